/*
 * Plays an on-demand media item received through navigation arguments and shows its episodes as a
 * tappable list. On view creation the fragment hands the media to its nested ViewModel, which
 * forwards play, pause, seek and track commands to the app-wide radio manager. The ViewModel turns
 * the manager's media, timing and ads-playing flows into LiveData. The fragment observes these
 * with the view lifecycle to redraw the cover, titles, progress and buttons. Static control
 * handlers are bound in onViewCreated and bound again on every ads-state emission.
 */
package com.gartetra.radiocapital.ui.profile

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.ElementTapPlayer
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.databinding.FragmentProfilePlayerBinding
import com.gartetra.radiocapital.databinding.ItemProfilePlayerReplayBinding
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.OnDemandMedia
import com.gartetra.radiocapital.player.PlayerTiming
import com.gartetra.radiocapital.profile.Episode
import com.gartetra.radiocapital.profile.PersonalReplay
import com.gartetra.radiocapital.ui.BasePlayerFragment
import com.gartetra.radiocapital.ui.widget.DividerItemDecorator
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadBlurred
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.setTextOrHide
import com.gartetra.radiocapital.utils.shareText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class ProfilePlayerFragment : BasePlayerFragment() {

    private lateinit var binding: FragmentProfilePlayerBinding

    private val viewModel: ViewModel by viewModels()
    private val args: ProfilePlayerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is not attached here because the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentProfilePlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.playerToolbar) {
            inflateMenu(R.menu.menu_player)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }

        // The episode from the argument is drawn right away, so the header is filled before
        // currentEpisode emits its first value.
        args.onDemand.let { media ->
            setEpisode(media.currentEpisode)
            viewModel.play(media)

            val replaysAdapter = ProfilePlayerReplaysAdapter()
            binding.profilePlayerReplays.apply {
                adapter = replaysAdapter
                addItemDecoration(decorator())
            }
            // The list keeps the order of media.episodes, so a row's position in currentList is
            // the track index passed to changeTrack.
            replaysAdapter.submitList(media.episodes.map { PersonalReplay(it) })
        }

        // Each read of currentEpisode builds a new LiveData, so this observer and the share
        // observer hold separate subscriptions.
        viewModel.currentEpisode.observe(viewLifecycleOwner) { episode ->
            setEpisode(episode)
        }

        initStaticPlayerControls()

        observeDynamicPlayerControls()

        // After toggling the view's enabled state, the static handlers are bound again on each
        // emission.
        viewModel.enablePlayerControls.observe(viewLifecycleOwner) { enabled ->
            binding.profilePlayerView.controlsEnabled = enabled
            initStaticPlayerControls()
        }
    }

    fun initStaticPlayerControls() {
        with(binding.profilePlayerView) {
            bindSeekListener(
                onSeekStart = viewModel::startSeeking,
                onSeekEnd = viewModel::seekTo
            )
            setFastForward(viewModel::fastForward)
            setFastRewind(viewModel::fastRewind)
            // Send and calendar get null handlers, the favourite status is fixed to true, and its
            // click handler does nothing.
            setSend(null)
            setFavoriteStatus(true)
            setFavourite {}
            setCalendar(null)
        }
    }

    fun observeDynamicPlayerControls() {
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            with(binding.profilePlayerView) {
                setProgress(progress)
                // isPlaying has already been forced false by the ViewModel unless on-demand is the
                // active source, so the button then offers play.
                setPlayButton(progress.isPlaying, viewModel::pause, viewModel::play)
                setNext(progress.hasNext) {
                    viewModel.next()
                    analytics.trackPlayerEvent(Screen.playlist_player, ElementTapPlayer.skip_next)
                }
                setPrevious(progress.hasPrevious) {
                    viewModel.previous()
                    analytics.trackPlayerEvent(
                        Screen.playlist_player,
                        ElementTapPlayer.skip_previous
                    )
                }
            }

        }

        // When the episode has no audio URL the share handler is null; otherwise it is a lambda
        // that shares that URL.
        viewModel.currentEpisode
            .observe(viewLifecycleOwner) { episode ->
                binding.profilePlayerView.setShare(episode.audio.url?.let { { shareText(it) } })
            }
    }

    private fun setEpisode(episode: Episode) {

        // The audio's own image is preferred, falling back to the show's large image; the same URL
        // feeds both the blurred background and the cover.
        val url = episode.audio.audioImage ?: episode.show.largeImageUrl
        // The blur load is queued on the view's message queue and skipped when neither image URL
        // exists.
        binding.playerBackground.post {
            url?.let { binding.playerBackground.loadBlurred(it) }
        }

        binding.profilePlayerView.apply {
            setCover(url)
            setTitle(episode.show.name)
            setSubtitle1(episode.audio.name)
            // Speaker names are joined with ", "; a null speaker list gives an empty subtitle.
            setSubtitle2(episode.audio.speakers?.joinToString(", ") { it.name.toString() } ?: "")
        }
    }

    private fun decorator() = DividerItemDecorator(
        ResourcesCompat.getDrawable(resources, R.drawable.item_decorator, activity?.theme)
    )

    /**
     * Always returns true, so every menu item counts as handled, but only the close action pops
     * the back stack.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean = true.also {
        when (item.itemId) {
            R.id.action_close -> findNavController().popBackStack()
        }
    }

    override fun onStart() {
        super.onStart()
        analytics.trackScreenViewed(Screen.playlist_player)
    }

    private inner class ProfilePlayerReplaysAdapter :
        ListAdapter<PersonalReplay, RecyclerView.ViewHolder>(ProfileReplayDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ItemProfilePlayerReplayBinding.inflate(parent.inflater(), parent, false)
                .let(::ProfilePlayerReplayViewHolder)

        /**
         * The cast holds because onCreateViewHolder only creates ProfilePlayerReplayViewHolder
         * instances.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = getItem(position).let {
            (holder as ProfilePlayerReplayViewHolder).bind(it)
        }

        /**
         * indexOf relies on PersonalReplay equality, so with equal items the first match's index
         * is used.
         */
        fun onItemClick(item: PersonalReplay) {
            viewModel.changeTrack(currentList.indexOf(item))
        }

        private inner class ProfilePlayerReplayViewHolder(
            private val binding: ItemProfilePlayerReplayBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                // The item is read from the binding at click time, so a recycled holder reports
                // its current row; a click before the first bind is ignored.
                binding.setOnClickListener { binding.replay?.let(::onItemClick) }
            }

            fun bind(item: PersonalReplay) {

                binding.replay = item

                binding.audioName.setTextOrHide(item.episode.audio.name)

                binding.showName.setTextOrHide(item.episode.show.name)

                binding.audioImage.loadRoundedSquare(item.episode.coverUrl())

                // Applies the binding at once so a recycled row does not show the previous item's
                // data for a frame.
                binding.executePendingBindings()
            }

        }
    }

    class ViewModel(val app: Application) : AndroidViewModel(app) {

        /**
         * Resolved on first use, not when the ViewModel is constructed.
         */
        private val radioManager by lazy { RadioCapitalApp.instance.appManager.radioManager }

        /**
         * A getter, so the manager's onDemandMedia flow is read again on each access.
         */
        private val _media get() = radioManager.onDemandMedia

        init {
            // Reports player-ready once, for the first non-null media; take(1) ends the
            // collection, and viewModelScope cancels it if the ViewModel is cleared first.
            viewModelScope.launch(Dispatchers.Default) {
                _media
                    .filterNotNull()
                    .take(1)
                    .collectLatest { media ->
                        analytics.trackPlayerReady(media)
                    }
            }
        }

        /**
         * Maps each non-null media to its current episode; a new LiveData is built on every read.
         */
        val currentEpisode: LiveData<Episode>
            get() = _media.filterNotNull().map { it.currentEpisode }.asLiveData()

        // Reported as playing only while on-demand media is the active source.
        val progress: LiveData<PlayerTiming>
            get() = radioManager.playerTiming.map { timing ->
                timing.apply {
                    // The emitted timing object is changed in place. For example, timing says
                    // playing while mediaToPlay is not ON_DEMAND, so the fragment receives
                    // isPlaying false.
                    isPlaying = radioManager.mediaToPlay == MediaType.ON_DEMAND && isPlaying
                }
            }.asLiveData()

        // Controls are disabled while ads are playing.
        val enablePlayerControls: LiveData<Boolean>
            get() = radioManager.adsPlaying.map { !it }.asLiveData()

        fun pause() = radioManager.pause()

        fun play() = radioManager.play()

        fun play(media: OnDemandMedia) = radioManager.playOnDemand(media)

        fun next() = radioManager.next()

        fun previous() = radioManager.previous()

        fun fastRewind() = radioManager.seekBack()

        fun fastForward() = radioManager.seekForward()

        /**
         * The seek bar's Int position is widened to the Long the manager takes.
         */
        fun seekTo(position: Int) = radioManager.seekTo(position.toLong())

        fun startSeeking() {
            radioManager.startManualSeeking()
        }

        /**
         * The index comes from the adapter's currentList position of the tapped replay.
         */
        fun changeTrack(index: Int) {
            radioManager.changeTrack(index)
        }
    }
}
