/*
 * Shows a month calendar of one program's audios and opens the player for a tapped audio. The
 * fragment reads the program from its navigation arguments, builds its ViewModel through a Factory
 * that passes in the program id, and hands the CalendarView that ViewModel as its loader and
 * itself as the media handler. When the calendar asks for a month, the ViewModel fetches that
 * month's audios on a background coroutine and always answers, with an empty list on failure.
 */
package com.gartetra.radiocapital.ui.program

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentProgramCalendarBinding
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.ui.widget.CalendarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgramCalendarFragment : BaseHomeFragment(), CalendarView.MediaHandler {

    class ViewModel(
        private val programId: Int,
        val app: Application
    ) : AndroidViewModel(app), CalendarView.CalendarLoader {

        val repository: CapitalRepository by lazy {
            RadioCapitalApp.instance.appManager.repository
        }

        /**
         * The repository call takes year before month, the reverse of this method's order. The
         * callback runs on a Default-dispatcher thread, not the main thread, and the work is
         * cancelled along with viewModelScope when the ViewModel is cleared.
         */
        override fun load(month: Int, year: Int, onLoaded: (List<Audio>) -> Unit) {
            viewModelScope.launch (Dispatchers.Default) {
                val result = repository.fetchProgramsMonthAudios(programId, year, month)

                // Any non-Success result becomes an empty list, so the calendar always gets a
                // callback but cannot tell a failed fetch from an empty month.
                if (result is Result.Success) {
                    onLoaded(result.data)
                } else {
                    onLoaded(listOf())
                }
            }
        }

        /**
         * Needed because ViewModel takes a programId constructor argument that a default factory
         * cannot supply; it ignores modelClass and returns this ViewModel whatever type is asked
         * for.
         */
        class Factory(
            private val programId: Int,
            private val app: Application
        ) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                return ViewModel(programId, app) as T
            }
        }
    }

    private val args: ProgramCalendarFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so args must already be readable then; the same instance is
     * kept across configuration changes.
     */
    private val viewModel: ViewModel by viewModels {
        ViewModel.Factory(args.program.id, RadioCapitalApp.instance)
    }

    private lateinit var binding: FragmentProgramCalendarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgramCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val program = args.program

        // Cover, handler and loader are all assigned before refresh() is called, so the refresh
        // sees all three.
        binding.programCalendar.apply {
            coverUrl = program.image
            this.mediaHandler = this@ProgramCalendarFragment
            calendarLoader = viewModel
            refresh()
        }
    }

    override fun onAudioClick(audio: Audio) {
        // The tapped audio becomes a one-item list starting at index 0, and this calendar screen
        // is popped off the back stack before the home fragment opens the player.
        val media = ContentMedia(args.program, listOf(audio), 0)
        findNavController().popBackStack()
        homeFragment.openProgramPlayer(media)
    }

}
