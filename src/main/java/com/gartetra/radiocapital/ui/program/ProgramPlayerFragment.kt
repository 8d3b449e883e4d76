/*
 * Shows a player screen for one program passed through navigation, starting its playback and
 * keeping the cover, title, episode subtitles and control buttons in step with the app's radio
 * manager. The nested ViewModel forwards each control command to the radio manager, logs analytics
 * events for taps, and turns the manager's flows for the current media, playback timing and ad
 * state into LiveData. The fragment starts playback before it binds its observers. Play, skip,
 * share and favourite controls are rebound from each timing or episode update. Seek and calendar
 * listeners are rebound whenever the ad state changes.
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.ElementTapPlayer
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.databinding.FragmentProgramPlayerBinding
import com.gartetra.radiocapital.loginManager
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.PlayerTiming
import com.gartetra.radiocapital.profile.Episode
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.profile.Show
import com.gartetra.radiocapital.profile.SimpleAudio
import com.gartetra.radiocapital.profile.Speaker
import com.gartetra.radiocapital.ui.BasePlayerFragment
import com.gartetra.radiocapital.utils.getNavigationResult
import com.gartetra.radiocapital.utils.loadBlurred
import com.gartetra.radiocapital.utils.shareText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ProgramPlayerFragment: BasePlayerFragment() {
    private val viewModel: ViewModel by viewModels()
    private val args: ProgramPlayerFragmentArgs by navArgs()
    private lateinit var binding: FragmentProgramPlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgramPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because this screen is registered as a top-level destination, the toolbar shows no Up
        // arrow here, and the menu's close item pops the back stack instead.
        val topLevelDestinations = setOf(R.id.program_player_fragment)
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.playerToolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding.playerToolbar.inflateMenu(R.menu.menu_player)
        binding.playerToolbar.setOnMenuItemClickListener(this::onMenuItemSelected)

        // A program handed back as a navigation result takes over only when it differs from the
        // argument. The screen id is copied to the ViewModel only on the path without a result.
        val program = getNavigationResult<ContentMedia>()?.value
        if (program != null) {
            if (program != args.program) initMedia(program)
        } else {
            viewModel.analyticsScreenId = analyticsScreenId
            initMedia(args.program)
        }
    }

    private fun initMedia(program: ContentMedia) {
        // Playback starts first, and the views are filled from the program directly rather than
        // waiting for the radio manager to emit it.
        viewModel.play(program)

        val imageUrl = program.largeImageUrl
        // The blurred background loads after the current layout pass, and a null image URL leaves
        // the background as it is.
        binding.playerBackground.post {
            if (imageUrl != null)
                binding.playerBackground.loadBlurred(imageUrl)
        }
        binding.programPlayerView.apply {
            setCover(imageUrl)
            setTitle(program.name)
        }
        // Speakers are joined with ", ", so speakers A and B show "A, B". A null episode or a null
        // speaker list clears the subtitle to an empty string.
        viewModel.currentEpisode.observe(viewLifecycleOwner, { episode ->
            binding.programPlayerView.apply {
                setSubtitle1(episode?.name ?: "")
                setSubtitle2(episode?.speakers?.joinToString(", ") { it.name } ?: "")
            }
        })

        initStaticPlayerControls()
        observeDynamicPlayerControls()
        // When ads start or stop, this enables or disables the controls and binds the static
        // listeners again.
        viewModel.enablePlayerControls.observe(viewLifecycleOwner, { enable ->
            binding.programPlayerView.controlsEnabled = enable
            initStaticPlayerControls()
        })
    }

    private fun initStaticPlayerControls() {
        binding.programPlayerView.apply {
            // The start of a drag calls startSeeking, and the released position goes to seekTo.
            bindSeekListener(viewModel::startSeeking, viewModel::seekTo)
            setFastForward {  viewModel.fastForward()  }
            setFastRewind(viewModel::fastRewind)
            // The send button is given no handler here.
            setSend(null)
            setCalendar(this@ProgramPlayerFragment::openCalendar)
        }
    }

    private fun observeDynamicPlayerControls() {
        // Each timing update refreshes the progress and rebinds play/pause, next and previous
        // using the flags carried by that update.
        viewModel.progress.observe(viewLifecycleOwner, {
            binding.programPlayerView.setProgress(it)
            binding.programPlayerView.setPlayButton(it.isPlaying, viewModel::pause, viewModel::play)
            binding.programPlayerView.setNext(it.hasNext, viewModel::next)
            binding.programPlayerView.setPrevious(it.hasPrevious, viewModel::previous)
        })

        // Null episodes are skipped here, so the previous share and favourite handlers stay in
        // place until a non-null episode arrives.
        viewModel.currentEpisode.observe(viewLifecycleOwner, { episode ->
            if (episode == null) return@observe
            val view = binding.programPlayerView

            // A share handler is set only when the episode has a URL; otherwise null is passed.
            view.setShare(episode.url?.let { url -> { shareText(url)} })

            // Without a logged-in account, the favourite button gets no handler and always shows
            // as not favourite.
            if (loginManager.gigyaHelper.gigyaAccount == null) {
                view.setFavourite(null)
                view.setFavoriteStatus(false)
            } else {
                // The replay uses the show's name and images from the navigation argument. The
                // show id, speakers and season come from the episode itself.
                val replay = PersonalReplay(Episode(SimpleAudio(episode), Show(
                    id = episode.programReference?.id,
                    type = Show.Type.program,
                    name = args.program.name,
                    smallImageUrl = args.program.smallImageUrl,
                    largeImageUrl = args.program.largeImageUrl,
                    speakers = episode.speakers?.map { Speaker(it.id, it.name) },
                    seasonId = episode.seriesSeasons?.id,
                )))
                view.setFavourite { manageFavorite(view, episode, replay) }
                view.setFavoriteStatus(isFavouriteReplay(episode))
            }
        })
    }

    private fun openCalendar() {
        // Navigates to the calendar only when the program and its id are both non-null, and passes
        // the id together with the large image URL.
        args.program?.id?.let { id ->
            args.program?.let {
                val action =
                    ProgramPlayerFragmentDirections.actionProgramPlayerToCalendar(id, it.largeImageUrl)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Only the close item triggers an action, but every item is reported as handled by returning
     * true.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> findNavController().popBackStack()
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // The screen view is tracked on every onStart, so returning from another screen logs it
        // again.
        analytics.trackScreenViewed(analyticsScreenId)
    }

    private val analyticsScreenId: Screen
        get() = if (args.program.isSearched) Screen.search_player else Screen.program_player

    class ViewModel(
        val app: Application
    ) : AndroidViewModel(app) {
        /**
         * The manager is resolved from the application singleton on first use, not when the
         * ViewModel is built.
         */
        private val radioManager by lazy { RadioCapitalApp.instance.appManager.radioManager }

        /**
         * Tags every player event sent below. It defaults to the program player screen until the
         * fragment copies its own value in.
         */
        var analyticsScreenId: Screen = Screen.program_player

        init {
            // Reports player-ready once, for the first non-null media the manager holds; take(1)
            // then ends the collection.
            viewModelScope.launch(Dispatchers.Default) {
                programMediaFlow.filterNotNull()
                    .take(count = 1) // once
                    .collectLatest {
                        analytics.trackPlayerReady(it)
                    }
            }
        }

        fun pause() {
            radioManager.pause()
        }

        fun play() {
            radioManager.play()
        }

        /**
         * Starts the given media, while the overload without arguments resumes whatever the
         * manager has loaded.
         */
        fun play(programMedia: ContentMedia) {
            radioManager.playContentMedia(programMedia)
        }

        fun next() {
            radioManager.next()
            analytics.trackPlayerEvent(analyticsScreenId, element = ElementTapPlayer.skip_next)
        }

        fun previous() {
            radioManager.previous()
            analytics.trackPlayerEvent(analyticsScreenId, element = ElementTapPlayer.skip_previous)
        }

        fun fastRewind() {
            radioManager.seekBack()
            analytics.trackPlayerEvent(analyticsScreenId, element = ElementTapPlayer.fifteen_back)
        }

        fun fastForward() {
            radioManager.seekForward()
            analytics.trackPlayerEvent(analyticsScreenId, element = ElementTapPlayer.fifteen_forth)
        }

        fun seekTo(position: Int) {
            // Converts the seek bar's Int position to the Long the manager expects.
            radioManager.seekTo(position.toLong())
            analytics.trackPlayerEvent(analyticsScreenId, element = ElementTapPlayer.progress_bar)
        }

        fun startSeeking() {
            radioManager.startManualSeeking()
        }

        private val programMediaFlow: MutableStateFlow<ContentMedia?>
            get() = radioManager.contentMedia

        val programMedia: LiveData<ContentMedia?>
            get() = programMediaFlow.asLiveData()

        private val currentEpisodeFlow: Flow<Audio?>
            get() = programMediaFlow.filterNotNull().map { it.currentEpisode }

        val currentEpisode: LiveData<Audio?>
            get() = currentEpisodeFlow.asLiveData()

        val progress: LiveData<PlayerTiming>
            get() = radioManager.playerTiming.map {
                it.apply {
                    // Mutates each timing object in place. The play state counts only while the
                    // manager is playing content: if isPlaying is true but mediaToPlay is not
                    // CONTENT, the button shows as paused.
                    isPlaying = radioManager.mediaToPlay == MediaType.CONTENT && isPlaying
                }
            }.asLiveData()

        val enablePlayerControls: LiveData<Boolean>
            get() = radioManager.adsPlaying.map { !it }.asLiveData()
    }
}
