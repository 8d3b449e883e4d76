/*
 * Shows the full-screen player for one web radio stream passed in through the navigation
 * arguments. Playback starts as soon as the view is created, and the cover, blurred background and
 * title come from the passed media. The current song, the upcoming and past song lists, the play
 * button and whether controls are enabled then follow LiveData from the nested ViewModel. That
 * ViewModel reads all of its state from the app-wide radio manager and forwards play and pause
 * calls to it. Analytics records screen views, share taps and the first web radio state received.
 */
package com.gartetra.radiocapital.ui.webradio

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
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.ElementTapPlayer
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.databinding.FragmentWebradioPlayerBinding
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.WebRadioMedia
import com.gartetra.radiocapital.ui.BasePlayerFragment
import com.gartetra.radiocapital.ui.widget.DividerItemDecorator
import com.gartetra.radiocapital.utils.loadBlurred
import com.gartetra.radiocapital.utils.shareText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class WebRadioPlayerFragment : BasePlayerFragment() {

    private val viewModel: ViewModel by viewModels()
    private val args: WebRadioPlayerFragmentArgs by navArgs()
    private lateinit var binding: FragmentWebradioPlayerBinding
    /**
     * One decorator instance is added to both song lists; the drawable is resolved on first use,
     * inside onViewCreated.
     */
    private val decorator by lazy {
        DividerItemDecorator(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.item_decorator,
                activity?.theme
            )
        )
    }


    class ViewModel(val app: Application) : AndroidViewModel(app) {

        private val radioManager by lazy {
            RadioCapitalApp.instance.appManager.radioManager
        }

        private val _webRadioContent: Flow<WebRadioMedia>
            get() = radioManager.webRadioState

        /**
         * Each read of this getter wraps the flow in a new LiveData, so it should be read once per
         * observer, as onViewCreated does.
         */
        val webRadioContent: LiveData<WebRadioMedia>
            get() = _webRadioContent.asLiveData()

        val playing: LiveData<Boolean>
            get() = radioManager.playerTiming
                .map {
                    // The flag is true only when the manager's current media is the web radio and
                    // the timing reports playing. If another media type is playing, the button
                    // shows paused.
                    radioManager.mediaToPlay == MediaType.WEB_RADIO
                            && it.isPlaying
                }
                .asLiveData()

        /**
         * Controls are disabled while ads play: adsPlaying true gives false.
         */
        val enablePlayerControls: LiveData<Boolean>
            get() = radioManager.adsPlaying
                .map { !it }
                .asLiveData()

        init {
            // Report "player ready" once, for the first web radio state received
            viewModelScope.launch(Dispatchers.Default) {
                // filterNotNull plus take(1) completes the flow after the first value, so the
                // event fires once per ViewModel instance, not once per view recreation.
                _webRadioContent
                    .filterNotNull()
                    .take(1)
                    .collectLatest {
                        analytics.trackPlayerReady(it)
                    }
            }
        }

        fun pause() {
            radioManager.pause()
        }

        fun play(webRadioMedia: WebRadioMedia) {
            radioManager.playWebRadio(webRadioMedia)
        }

        fun playSync() {
            radioManager.playSync()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebradioPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.playerToolbar.apply {
            inflateMenu(R.menu.menu_player)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }

        val comingAdapter = WebRadioSongAdapter()
        binding.webradioComingSongs.adapter = comingAdapter
        binding.webradioComingSongs.addItemDecoration(decorator)

        val playedAdapter = WebRadioSongAdapter()
        binding.webradioPastSongs.adapter = playedAdapter
        binding.webradioPastSongs.addItemDecoration(decorator)

        val media = args.media

        // Playback is requested every time the view is created, including when the view is rebuilt
        // for the same fragment.
        viewModel.play(media)

        val webradio = media.webRadioContent.webradio

        val picture = webradio.run {
            // The large square image is preferred and the small one is the fallback. With no
            // featured image this is null, so no background is loaded and the cover is set to
            // null.
            featuredImage?.images?.largeSquareImage ?: featuredImage?.images?.smallSquareImage
        }

        picture?.let { url ->
            binding.playerBackground.run {
                // Posting defers the blurred load to the view's message queue, after this setup
                // has finished.
                post {
                    loadBlurred(url)
                }
            }
        }

        binding.webradioPlayerView.apply {
            setCover(picture)
            setTitle(webradio.title)
            hideProgressBar()
        }

        viewModel.webRadioContent.observe(viewLifecycleOwner, { media ->
            val songs = media?.webRadioContent?.metadata?.songs
            // A null song list clears the subtitles but leaves both lists showing their previous
            // contents.
            if (songs != null) {
                songs.now?.let { song ->
                    binding.webradioPlayerView.apply {
                        setSubtitle1(song.title)
                        setSubtitle2(song.artist)
                    }
                }
                // The next songs fill the upcoming list, and the playlist fills the past list.
                comingAdapter.submitList(songs.next)
                playedAdapter.submitList(songs.playlist)
            } else {
                binding.webradioPlayerView.apply {
                    setSubtitle1("")
                    setSubtitle2("")
                }
            }
        })

        viewModel.playing.observe(viewLifecycleOwner, { playing ->
            binding.webradioPlayerView.setPlayButton(playing, viewModel::pause, viewModel::playSync)
        })


        // A web radio offers only play and share; every other control gets false or a null action.
        // Share is null too when the station has no permalink.
        binding.webradioPlayerView.apply {
            setNext(false, null)
            setPrevious(false, null)
            setFastForward(null)
            setFastRewind(null)
            setShare(args.media.webRadioContent.webradio.permalink?.let {
                shareWebRadioLink(it)
            })
            setSend(null)
            setFavourite(null)
            setCalendar(null)
        }

        viewModel.enablePlayerControls.observe(viewLifecycleOwner) { enabled ->
            binding.webradioPlayerView.controlsEnabled = enabled
        }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_close -> findNavController().popBackStack()
        }
        // Every menu item is reported as handled, even ids other than close.
        return true
    }

    /**
     * Returning a lambda defers sharing until the button is tapped, and each tap is tracked
     * separately.
     */
    private fun shareWebRadioLink(url: String): (() -> Unit) = {
        shareText(url)
        analytics.trackPlayerEvent(
            Screen.webradio_player,
            ElementTapPlayer.share
        )
    }

    override fun onStart() {
        super.onStart()
        // The screen view is tracked on every start, including each return from the background.
        analytics.trackScreenViewed(Screen.webradio_player)
    }

}
