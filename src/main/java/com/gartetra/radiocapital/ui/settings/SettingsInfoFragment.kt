/*
 * Shows the info screen. Its toolbar is set up against the navigation controller the same way as
 * the settings screen. It then fills a credits text from a string resource whose placeholders
 * take, in order, the app name, two literal version strings, the build year and a full
 * Italian-formatted build timestamp.
 */
package com.gartetra.radiocapital.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetra.radiocapital.BuildConfig
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.FragmentSettingsInfoBinding
import com.gartetra.radiocapital.ui.BaseTabFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SettingsInfoFragment : BaseTabFragment() {

    private lateinit var binding: FragmentSettingsInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //setup up indietro e toolbar
        val navController = findNavController()
        // Returning false from the fallback means a navigate-up with no parent destination does
        // nothing further.
        val appBarConfig = AppBarConfiguration.Builder(navController.graph)
            .setFallbackOnNavigateUpListener {
                false
            }.build()

        binding.settingsToolbar.setupWithNavController(navController, appBarConfig)

        //prepara dati sui crediti
        val calendar = Calendar.getInstance()
        // The Calendar is used only to extract the build year below.
        calendar.time = BuildConfig.BUILD_TIME
        // Gives full weekday name, unpadded day, full month name, four-digit year, the literal
        // word alle and 24-hour time. Locale.ITALIAN fixes the names regardless of device
        // language, but the default time zone still applies.
        val dateFormat = SimpleDateFormat("EEEE d MMMM yyyy 'alle' HH:mm", Locale.ITALIAN)
        val formattedDateBuild = dateFormat.format(BuildConfig.BUILD_TIME)

        // Arguments fill the resource's placeholders positionally, so reordering them here or in
        // the string resource changes which value appears where.
        binding.infoDescription.text = getString(
            R.string.credits_text,
            getString(R.string.app_name),
            "3.4.2",
            "239",
            calendar.get(Calendar.YEAR).toString(),
            formattedDateBuild
        )

    }
}
