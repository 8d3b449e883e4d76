/*
 * Runs the settings screen: a fragment-scoped view model holding three toggle values is bound to
 * the layout, filled from stored settings when the view is created, and saved back on every pause.
 * The toolbar is tied to the navigation controller, and three text links go to the info screen,
 * open the privacy page in the browser, or open the consent preferences. Before opening consent
 * preferences it records the current consent state and registers a one-shot change listener. That
 * listener unregisters itself and resets the radio player if consent flipped. Any still-pending
 * listener is removed in onDestroyView.
 */
package com.gartetra.radiocapital.ui.settings

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.config.ConfigKey
import com.gartetra.radiocapital.databinding.FragmentSettingsBinding
import com.gartetra.radiocapital.radioManager
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import com.gartetra.radiocapital.settings.Settings
import com.gartetra.radiocapital.settingsManager
import com.gartetra.radiocapital.ui.BaseTabFragment
import com.gartetra.radiocapital.utils.BrowserUtils

class SettingsFragment : BaseTabFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Scoped to this fragment by viewModels(), so the toggle values survive configuration changes.
     */
    private val viewModel: ViewModel by viewModels()

    /**
     * Non-null only while a consent listener is registered, from openConsentPreferences until the
     * first change callback or onDestroyView.
     */
    private var gartetroListener: GartetroCMPChangeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        // Using the view's lifecycle rather than the fragment's lets the layout observe LiveData
        // only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        //setup up indietro e toolbar
        val navController = findNavController()
        // The fallback returns false, so when navigateUp cannot go further up the graph nothing
        // else happens.
        val appBarConfig = AppBarConfiguration.Builder(navController.graph).setFallbackOnNavigateUpListener { false }.build()
        binding.settingsToolbar.setupWithNavController(navController, appBarConfig)

        //recupera impostazioni salvate
        val context = view.context
        // If settingsManager is null or load returns null, the view model keeps its defaults:
        // autoplay true and both download options false.
        settingsManager?.load(context)?.let {
            // update uses postValue, so the new values reach the LiveData asynchronously rather
            // than immediately.
            viewModel.update(it)
        }

        //link a informativa
        binding.settingaInfoText.setOnClickListener {
            val action = SettingsFragmentDirections.actionSettingsToInfo()
            findNavController().navigate(action)
        }

        //link a sito informativa privacy
        binding.settingaPrivacyInfoText.setOnClickListener {
            openPrivacyInfo(context)
        }

        //mostra preferenze consenso
        binding.settingaPrivacyText.setOnClickListener {
            openConsentPreferences(context)
        }
    }

    private fun openPrivacyInfo(context: Context) {
        // The cast throws if the configuration yields null or a non-String, so InfoPrivacy must be
        // configured with a string.
        val url = RadioCapitalApp.instance.getConfigurationValue<String>(ConfigKey.InfoPrivacy) as String
        BrowserUtils.openInDefaultBrowser(context, url)
    }

    private fun openConsentPreferences(context: Context) {
        // Snapshot taken before the preferences open, so the listener can tell whether the user's
        // choice changed consent.
        val hasConsent = GartetroUtils.hasConsent()

        gartetroListener = GartetroCMPChangeListener {
            // Removes itself on the first callback, so each opening of the preferences triggers at
            // most one check.
            unregisterConsentPreferencesListener()
            //controlla se ci sono stati cambiamenti
            if (hasConsent != GartetroUtils.hasConsent()) {
                //resetta il player
                radioManager?.reset()
            }
        }

        // Registration comes before openPreferences so the listener is in place before the
        // preferences UI can report a change.
        gartetroListener?.let {
            //registra listener per l'apertura delle preferenze del consenso
            GartetroCMP.registerChangeListener(it)
            GartetroCMP.openPreferences(context)
        }
    }

    /**
     * Does nothing when no listener is pending, so both the callback and onDestroyView can call
     * it.
     */
    private fun unregisterConsentPreferencesListener() {
        gartetroListener?.let {
            GartetroCMP.unregisterChangeListener(it)
            gartetroListener = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a pending listener so that a consent change reported after the view is gone no
        // longer runs the reset check.
        unregisterConsentPreferencesListener()
    }

    override fun onPause() {
        // Saved on every pause using the application context, so values toggled in the layout are
        // written without a separate save action.
        super.onPause()

        //salva impostazioni cumulando tutti i valori della view model
        settingsManager?.save(appContext, viewModel.getSettings())
    }

    override fun onStart() {
        super.onStart()

        //analytics
        analytics.trackScreenViewed(Screen.settings)
    }

    /**
     * Holds the three settings as LiveData for data binding. enabledWifiSwitch exposes
     * downloadContent unchanged as read-only LiveData, and getSettings rebuilds a Settings object
     * from the current values.
     */
    class ViewModel(val app: Application) : AndroidViewModel(app) {

        val autoPlay = MutableLiveData<Boolean>(true)
        val downloadContent = MutableLiveData<Boolean>(false)
        val downloadContentOnWifi = MutableLiveData<Boolean>(false)
        /**
         * An identity map; as a LiveData transformation it only tracks downloadContent while it
         * has an active observer.
         */
        val enabledWifiSwitch: LiveData<Boolean> = downloadContent.map { it }

        fun update(settings: Settings) {
            autoPlay.postValue(settings.autoplay)
            downloadContent.postValue(settings.downloadContent)
            downloadContentOnWifi.postValue(settings.downloadContentOnWifi)
        }

        /**
         * A null value falls back to the same default used at construction, so this always returns
         * a complete Settings.
         */
        fun getSettings() = Settings(
                autoplay = autoPlay.value ?: true,
                downloadContent = downloadContent.value ?: false,
                downloadContentOnWifi = downloadContentOnWifi.value ?: false
        )
    }
}
