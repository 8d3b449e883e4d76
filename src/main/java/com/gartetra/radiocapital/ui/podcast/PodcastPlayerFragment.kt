/*
 * Plays an on-demand podcast received through navigation arguments and shows its player screen.
 * The fragment asks its ViewModel to start playback, then observes LiveData built from
 * RadioManager flows. The current episode fills the subtitles and the share and favourite actions.
 * Player timing drives progress, play/pause, next and previous, and an ads-playing flag turns the
 * controls on or off. Taps go through the ViewModel, which forwards them to RadioManager and logs
 * skip and seek actions under the screen id the fragment sets.
 */
package com.gartetra.radiocapital.ui.podcast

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
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.ElementTapPlayer
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.databinding.FragmentPodcastPlayerBinding
import com.gartetra.radiocapital.loginManager
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.PlayerTiming
import com.gartetra.radiocapital.player.RadioManager
import com.gartetra.radiocapital.profile.Episode
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.profile.Show
import com.gartetra.radiocapital.profile.SimpleAudio
import com.gartetra.radiocapital.profile.Speaker
import com.gartetra.radiocapital.ui.BasePlayerFragment
import com.gartetra.radiocapital.utils.loadBlurred
import com.gartetra.radiocapital.utils.shareText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PodcastPlayerFragment : BasePlayerFragment() {
    private val viewModel: ViewModel by viewModels()
    private val args: PodcastPlayerFragmentArgs by navArgs()

    private lateinit var binding: FragmentPodcastPlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPodcastPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.playerToolbar.apply {
            inflateMenu(R.menu.menu_player)
            setOnMenuItemClickListener(this@PodcastPlayerFragment::onMenuItemSelected)
        }

        // This must be set before any control tap is tracked. The ViewModel defaults to
        // podcast_player, so a searched podcast would otherwise be logged under that screen.
        viewModel.analyticsScreenId = getAnalyticsScreenId()

        val media = args.podcast
        viewModel.play(media)

        media.largeImageUrl?.let { url ->
            binding.run {
                // Posting defers the blurred load until after the current layout pass, when the
                // background view has been measured.
                playerBackground.post { playerBackground.loadBlurred(url) }
            }
        }

        binding.podcastPlayerView.run {
            setCover(media.largeImageUrl)
            setTitle(media.name)
        }

        viewModel.currentEpisode.observe(viewLifecycleOwner) { episode ->
            binding.podcastPlayerView.run {
                // A null episode clears both subtitles instead of leaving old text. Speakers are
                // joined with ", ", so speakers "A" and "B" show as "A, B".
                setSubtitle1(episode?.name ?: "")
                setSubtitle2(episode?.speakers?.joinToString(", ") { it.name } ?: "")
            }
        }

        initStaticPlayerControls()
        observeDynamicPlayerControls()

        // The static listeners are bound again after each change to controlsEnabled. The first
        // emission comes after the initial binding, so they are bound at least twice per view.
        viewModel.enablePlayerControls.observe(viewLifecycleOwner) { enable ->
            binding.podcastPlayerView.run {
                controlsEnabled = enable
                initStaticPlayerControls()
            }
        }
    }

    /**
     * Send and calendar get null, so those actions have no handler on this screen.
     */
    private fun initStaticPlayerControls() {
        binding.podcastPlayerView.run {
            bindSeekListener(viewModel::startSeeking, viewModel::seekTo)
            setFastForward(viewModel::fastForward)
            setFastRewind(viewModel::fastRewind)
            setSend(null)
            setCalendar(null)
        }
    }

    private fun observeDynamicPlayerControls() {
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.podcastPlayerView.run {
                setProgress(it)

                // The playing flag comes from the ViewModel's progress mapping, which reports
                // false whenever non-content media is active.
                setPlayButton(it.isPlaying, viewModel::pause, viewModel::play)

                setNext(it.hasNext, viewModel::next)
                setPrevious(it.hasPrevious, viewModel::previous)
            }
        }

        // This second observer skips null episodes, so share and favourite keep their last state
        // while the subtitles are cleared.
        viewModel.currentEpisode.observe(viewLifecycleOwner) { episode ->
            episode ?: return@observe
            binding.podcastPlayerView.run {
                // The share handler is a lambda only when the episode has a URL; otherwise null is
                // passed.
                setShare(episode.url?.let { url -> { shareText(url) } })

                // Favourites are offered only while the login manager holds an account. The Show
                // takes its name and images from the navigation args, and its id, speakers and
                // season from the episode.
                if (loginManager.gigyaHelper.gigyaAccount != null) {
                    val show = Show(
                        id = episode.seriesReference?.id,
                        type = Show.Type.podcast,
                        name = args.podcast.name,
                        smallImageUrl = args.podcast.smallImageUrl,
                        largeImageUrl = args.podcast.largeImageUrl,
                        speakers = episode.speakers?.map { speaker ->
                            Speaker(
                                id = speaker.id,
                                name = speaker.name
                            )
                        },
                        seasonId = episode.seriesSeasons?.id
                    )
                    val episodeProfile = Episode(
                        audio = SimpleAudio(episode),
                        show = show
                    )
                    // The replay is rebuilt for each emitted episode, so the favourite handler
                    // always closes over the current one.
                    val replay = PersonalReplay(episodeProfile)
                    setFavourite { manageFavorite(this, episode, replay) }
                    setFavoriteStatus(isFavouriteReplay(episode))
                } else {
                    setFavoriteStatus(false)
                    setFavourite(null)
                }
            }
        }
    }

    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_close -> findNavController().popBackStack()
        }
        // Returning true consumes every menu click, including items that match no branch.
        return true
    }

    override fun onStart() {
        super.onStart()
        // Screen views are tracked on every onStart, so returning to this screen from the
        // background counts again.
        analytics.trackScreenViewed(getAnalyticsScreenId())
    }

    private fun getAnalyticsScreenId(): Screen {
        return if (args.podcast.isSearched) {
            Screen.search_player
        } else {
            Screen.podcast_player
        }
    }

    class ViewModel(val app: Application) : AndroidViewModel(app) {

        var analyticsScreenId: Screen = Screen.podcast_player

        /**
         * Lazy, so the app-wide radio manager is fetched only on first use.
         */
        private val radioManager: RadioManager by lazy {
            RadioCapitalApp.instance.appManager.radioManager
        }

        init {
            // Waits on the Default dispatcher for the first non-null content media and reports
            // player-ready. take(1) ends the collection, so later media changes are not reported.
            viewModelScope.launch(Dispatchers.Default) {
                _podcastMedia
                    .filterNotNull()
                    .take(1)
                    .collectLatest {
                        analytics.trackPlayerReady(it)
                    }
            }
        }

        private val _podcastMedia
            get() = radioManager.contentMedia

        /**
         * Each read of these getters builds a new LiveData. The fragment's two currentEpisode
         * observers therefore collect separate flows.
         */
        val podcastMedia
            get() = _podcastMedia.asLiveData()

        private val _currentEpisode
            get() = _podcastMedia.filterNotNull().map { (it.currentEpisode) }

        val currentEpisode
            get() = _currentEpisode.asLiveData()

        val progress: LiveData<PlayerTiming>
            get() {
                return radioManager.playerTiming
                    .map { playerTiming ->
                        // Playback only counts as playing while on-demand content is the active media
                        playerTiming.apply {
                            // apply changes the emitted PlayerTiming object itself and returns it.
                            // For example, a timing with isPlaying true while mediaToPlay is not
                            // CONTENT is passed on with isPlaying false.
                            isPlaying =
                                (radioManager.mediaToPlay == MediaType.CONTENT) && isPlaying
                        }
                    }
                    .asLiveData()
            }

        /**
         * Controls are enabled exactly when no ad is playing: an adsPlaying value of true emits
         * false.
         */
        val enablePlayerControls: LiveData<Boolean>
            get() {
                return radioManager
                    .adsPlaying
                    .map { adsPlaying -> !adsPlaying }
                    .asLiveData()
            }

        fun pause() = radioManager.pause()

        fun play() = radioManager.play()

        fun play(contentMedia: ContentMedia) = radioManager.playContentMedia(contentMedia)

        /**
         * Each skip, seek-step and seek call goes to the manager first, then is tracked under the
         * current analyticsScreenId.
         */
        fun next() {
            radioManager.next()
            analytics.trackPlayerEvent(analyticsScreenId, ElementTapPlayer.skip_next)
        }

        fun previous() {
            radioManager.previous()
            analytics.trackPlayerEvent(analyticsScreenId, ElementTapPlayer.skip_previous)
        }

        fun fastRewind() {
            radioManager.seekBack()
            analytics.trackPlayerEvent(analyticsScreenId, ElementTapPlayer.fifteen_back)
        }

        fun fastForward() {
            radioManager.seekForward()
            analytics.trackPlayerEvent(analyticsScreenId, ElementTapPlayer.fifteen_forth)
        }

        fun seekTo(position: Int) {
            // The Int position from the seek bar is widened to Long for the manager.
            radioManager.seekTo(position.toLong())
            analytics.trackPlayerEvent(analyticsScreenId, ElementTapPlayer.progress_bar)
        }

        /**
         * Starting a manual seek is not tracked; only the final seekTo is logged as a progress_bar
         * tap.
         */
        fun startSeeking() {
            radioManager.startManualSeeking()
        }
    }
}
