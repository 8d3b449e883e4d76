/*
 * Drives the live radio tab: a fragment binds a player view to state exposed by its nested
 * AndroidViewModel, which derives everything from the app-wide RadioManager. On-air state, player
 * timing and ad playback flows are converted to LiveData that the fragment observes with the view
 * lifecycle. Taps on the player view call back into ViewModel methods that forward to RadioManager
 * and log an analytics event. The home fragment's ViewModel must be fetched before the observers
 * are registered, because the program observer uses it to load the shared background.
 */
package com.gartetra.radiocapital.ui.live

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.ElementTapPlayer
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.model.live.Song
import com.gartetra.radiocapital.config.ConfigKey
import com.gartetra.radiocapital.databinding.FragmentLiveTabBinding
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.OnAir
import com.gartetra.radiocapital.player.ProgramInfo
import com.gartetra.radiocapital.player.RadioManager
import com.gartetra.radiocapital.ui.BaseTabFragment
import com.gartetra.radiocapital.ui.main.HomeFragment
import com.gartetra.radiocapital.utils.openWhatsappChat
import com.gartetra.radiocapital.utils.shareText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class LiveTabFragment : BaseTabFragment() {

    private val viewModel: ViewModel by viewModels()

    private lateinit var binding: FragmentLiveTabBinding

    private lateinit var homeViewModel: HomeFragment.ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before any observer below is registered, since the program observer calls
        // loadBackground on it.
        homeViewModel = homeFragment.viewModel

        setToolbarStyle(
            context = view.context,
            toolbar = binding.liveToolbar.toolbar,
            title = binding.liveToolbar.toolbarTitle,
            isDark = true
        )
        setMenu(toolbar = binding.liveToolbar.toolbar)

        viewModel.song.observe(viewLifecycleOwner) { song ->
            binding.livePlayerView.setSubtitle1(song?.title.orEmpty())
            binding.livePlayerView.setSubtitle2(song?.artist.orEmpty())
        }

        viewModel.program.observe(viewLifecycleOwner) { programInfo ->
            binding.livePlayerView.setTitle(programInfo?.programName.orEmpty())
            binding.livePlayerView.setCover(url = programInfo?.coverURL)
            homeViewModel.loadBackground(programInfo?.coverURL)
        }

        viewModel.playing.observe(viewLifecycleOwner) { playing ->
            binding.livePlayerView.setPlayButton(
                isPlaying = playing,
                onClickPause = viewModel::pause,
                onClickPlay = viewModel::play
            )
            // playing is true only when the live stream is the selected media and the timing
            // reports playback, so with live paused or other media playing both seek callbacks
            // become null.
            binding.livePlayerView.setFastForward(
                when {
                    playing -> viewModel::fastForward
                    else -> null
                }
            )
            binding.livePlayerView.setFastRewind(
                when {
                    playing -> viewModel::fastRewind
                    else -> null
                }
            )
        }

        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.livePlayerView.setProgress(progress.timings)
        }

        // A null permalink yields a null share action; otherwise the lambda captures that
        // permalink, so each new URL replaces the handler.
        viewModel.shareUrl.observe(viewLifecycleOwner) {
            binding.livePlayerView.setShare(
                it?.let { onAirLink -> shareOnAirLink(onAirLink) }
            )
        }

        initStaticPlayerControls()

        // initStaticPlayerControls runs once above and again on every ad-state emission, right
        // after controlsEnabled is updated.
        viewModel.enablePlayerControls.observe(viewLifecycleOwner) {
            binding.livePlayerView.controlsEnabled = it
            initStaticPlayerControls()
        }
    }

    /**
     * Yields null, doing nothing and tracking nothing, when the configuration has no WhatsApp
     * value; the analytics event is sent only after a chat was opened.
     */
    private fun openWhatsappChat(): Unit? =
        RadioCapitalApp.instance
            .getConfigurationValue<String>(ConfigKey.Whatsapp)
            ?.let { number ->
                openWhatsappChat(number = number)
                analytics.trackPlayerEvent(
                    starterScreen = Screen.live,
                    element = ElementTapPlayer.send
                )
            }

    /**
     * Returns a closure rather than sharing immediately, so sharing and its analytics event happen
     * only when the user taps, not when the URL is observed.
     */
    private fun shareOnAirLink(onAirLink: String): () -> Unit =
        {
            shareText(onAirLink)
            analytics.trackPlayerEvent(
                starterScreen = Screen.live,
                element = ElementTapPlayer.share
            )
        }

    /**
     * Next, previous, favourite and calendar are always cleared here, while send and the seek
     * listener are always bound.
     */
    private fun initStaticPlayerControls() {
        binding.livePlayerView.run {
            bindSeekListener(
                onSeekStart = viewModel::startSeeking,
                onSeekEnd = viewModel::seekTo
            )
            setNext(false, null)
            setPrevious(false, null)
            setSend(onClickSend = { openWhatsappChat() })
            setFavourite(null)
            setCalendar(null)
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.trackScreenViewed(screen = Screen.live)
    }

    class ViewModel(val app: Application) : AndroidViewModel(app) {

        /**
         * Resolved on first access, which in practice is the init block below, so the ViewModel
         * reads the app's manager at construction.
         */
        internal val radioManager: RadioManager by lazy {
            RadioCapitalApp.instance.appManager.radioManager
        }

        /**
         * A getter, so each read goes back to radioManager.onAirState rather than caching a flow.
         */
        private val _onAirState: Flow<OnAir?>
            get() = radioManager.onAirState

        init {
            // Reports the first available on-air state to analytics
            viewModelScope.launch(Dispatchers.Default) {
                // Null states are skipped and take(1) ends collection after the first real state,
                // so trackPlayerReady fires at most once per ViewModel.
                _onAirState.filterNotNull()
                    .take(count = 1)
                    .collectLatest { onAir -> analytics.trackPlayerReady(onAir) }
            }
        }

        val onAirState: LiveData<OnAir?>
            get() = _onAirState.asLiveData()

        /**
         * mediaToPlay is read only when playerTiming emits, so switching media without a timing
         * update does not change this value.
         */
        val playing: LiveData<Boolean>
            get() = radioManager.playerTiming
                .map { playerTiming ->
                    radioManager.mediaToPlay == MediaType.ON_AIR && playerTiming.isPlaying
                }
                .asLiveData()

        /**
         * Each access of this getter builds a new LiveData; nulls are dropped, so observers keep
         * the last progress when the on-air state becomes null.
         */
        val progress: LiveData<OnAir.Progress>
            get() = _onAirState
                .filterNotNull()
                .map { onAir -> onAir.progress }
                .asLiveData()

        /**
         * Calls the progress getter, so song and program each collect the on-air flow through
         * their own LiveData.
         */
        val song: LiveData<Song?>
            get() = progress.map { it.song }

        val program: LiveData<ProgramInfo?>
            get() = progress.map { it.program }

        /**
         * Unlike progress, null states pass through, so the share action is cleared whenever there
         * is no on-air media or permalink.
         */
        val shareUrl: LiveData<String?>
            get() = _onAirState
                .map { onAir -> onAir?.media?.permalink }
                .asLiveData()

        /**
         * Inverted: controls are enabled exactly while no ad is playing.
         */
        val enablePlayerControls: LiveData<Boolean>
            get() = radioManager.adsPlaying.map { !it }.asLiveData()

        fun play() {
            radioManager.playLive()
        }

        fun pause() {
            radioManager.pauseLive()
        }

        fun fastRewind() {
            radioManager.seekBack()
            analytics.trackPlayerEvent(
                starterScreen = Screen.live,
                element = ElementTapPlayer.fifteen_back
            )
        }

        fun fastForward() {
            radioManager.seekForward()
            analytics.trackPlayerEvent(
                starterScreen = Screen.live,
                element = ElementTapPlayer.fifteen_forth
            )
        }

        /**
         * Bound as the seek bar's end callback, paired with startSeeking at the start of a drag;
         * the position is passed to seekInLive unchanged.
         */
        fun seekTo(toProgress: Int) {
            radioManager.seekInLive(toProgress)
            analytics.trackPlayerEvent(
                starterScreen = Screen.live,
                element = ElementTapPlayer.dvr_rewind
            )
        }

        fun startSeeking() {
            radioManager.startManualSeeking()
            analytics.trackPlayerEvent(
                starterScreen = Screen.live,
                element = ElementTapPlayer.progress_bar
            )
        }

        fun syncLive() {
            radioManager.seekDefault()
        }
    }
}
