/*
 * Shows a month calendar of one program's audio episodes and hands a picked episode back to the
 * previous screen. The fragment wires the calendar widget to itself as the click handler and to
 * its view model as the loader, then asks it to refresh. The view model fetches each requested
 * month from the repository in a background coroutine. Tapping an episode stores a ContentMedia as
 * the navigation result and pops back, while the close menu item pops back to the home
 * destination.
 */
package com.gartetra.radiocapital.ui.program

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentProgramPlayerCalendarBinding
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.player.ContentType
import com.gartetra.radiocapital.ui.BaseTabFragment
import com.gartetra.radiocapital.ui.widget.CalendarView
import com.gartetra.radiocapital.utils.loadBlurred
import com.gartetra.radiocapital.utils.setNavigationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgramPlayerCalendarFragment
    : BaseTabFragment(), CalendarView.MediaHandler {

    class ViewModel(private val programId: Int, val app: Application) : AndroidViewModel(app), CalendarView.CalendarLoader {

        /**
         * Needed because the view model takes constructor arguments; it ignores modelClass and
         * always builds this ViewModel.
         */
        class Factory(private val programId: Int, private val app: Application) : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                return ViewModel(programId, app) as T
            }
        }

        val repository: CapitalRepository by lazy {
            RadioCapitalApp.instance.appManager.repository
        }

        /**
         * Any non-success result is reported as an empty list, so the calendar cannot tell a
         * failed fetch from a month with no episodes. onLoaded is called from a
         * Dispatchers.Default thread, not the main thread.
         */
        override fun load(month: Int, year: Int, onLoaded: (audios: List<Audio>) -> Unit) {
            viewModelScope.launch(Dispatchers.Default) {
                // The repository takes year before month, the reverse of this method's parameters.
                val result = repository.fetchProgramsMonthAudios(programId, year, month)
                if (result is Result.Success) {
                    onLoaded(result.data)
                } else {
                    onLoaded(emptyList())
                }
            }
        }

    }

    private lateinit var binding: FragmentProgramPlayerCalendarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProgramPlayerCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val args: ProgramPlayerCalendarFragmentArgs by navArgs()

    // Created on first access, which is in onViewCreated, so the navigation args are already
    // available to the factory.
    private val viewModel: ViewModel by viewModels {
        ViewModel.Factory(args.programId, RadioCapitalApp.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only program_player_fragment is treated as top level, and the fallback returns false, so
        // up does nothing when the controller cannot navigate further.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.program_player_fragment))
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        
        val toolbar = binding.playerToolbar
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        toolbar.inflateMenu(R.menu.menu_player)
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected)

        // Posting defers the load until the view has been through layout.
        binding.playerBackground.post {
            // Load blurred background image
            args.programImage?.let { binding.playerBackground.loadBlurred(it) }
        }

        binding.programPlayerCalendar.coverUrl = args.programImage
        binding.programPlayerCalendar.mediaHandler = this
        binding.programPlayerCalendar.calendarLoader = viewModel
        // The loader and handler are assigned first so that refresh runs with both in place.
        binding.programPlayerCalendar.refresh()
    }

    override fun onAudioClick(audio: Audio) {
        // Each image falls back from the episode's square image to its audioImage to the program
        // image; an episode with only an audioImage uses it for both sizes.
        val media = ContentMedia(
            ContentType.PROGRAM,
            args.programId,
            audio.programReference?.name,
            audio.images?.largeSquareImage ?: audio.audioImage ?: args.programImage,
            audio.images?.smallSquareImage ?: audio.audioImage ?: args.programImage,
            0,
            episodes = listOf(audio)
        )
        // The result is stored before popping so the previous destination can read it when it
        // returns.
        setNavigationResult(media)
        findNavController().popBackStack()
    }


    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            findNavController().popBackStack(R.id.home_fragment, false)
        }
        // Every item is reported as handled, including items other than close.
        return true
    }
}
