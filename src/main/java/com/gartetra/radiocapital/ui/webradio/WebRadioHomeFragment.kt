/*
 * Shows a list of web radios with what each is currently playing, and opens a player when one is
 * tapped. The fragment observes the home result held by the parent home fragment's view model,
 * passes its web radio list to its own view model, and renders that view model's content list
 * through a list adapter. On every new list, the view model restarts a background loop that
 * fetches content from the repository and fetches it again every two minutes, so rows refresh with
 * no further input. Row clicks return through the fragment to the parent, which opens the player.
 */
package com.gartetra.radiocapital.ui.webradio

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.model.webradio.WebRadio
import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentWebradioHomeBinding
import com.gartetra.radiocapital.databinding.ItemWebradioBinding
import com.gartetra.radiocapital.player.WebRadioMedia
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.ui.main.HomeFragment
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.removeHTML
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class WebRadioHomeFragment : BaseHomeFragment() {

    private val viewModel: ViewModel by viewModels()
    private lateinit var homeViewModel: HomeFragment.ViewModel

    private lateinit var binding: FragmentWebradioHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebradioHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taken from the parent home fragment rather than created here, so this screen reads the
        // same home result the parent holds.
        homeViewModel = homeFragment.viewModel

        val adapter = WebRadioAdapter()
        binding.apply {
            webradioList.adapter = adapter
        }

        // Any result other than Result.Success becomes an empty list, which still restarts polling
        // with that empty list; the adapter is filled only from the view model's output, never
        // from this result directly.
        homeViewModel.getHome().observe(viewLifecycleOwner) { result ->
            val webRadios = if (result is Result.Success) {
                result.data.webRadios
            } else {
                emptyList()
            }
            viewModel.updateContent(webRadios)
        }
        // Lists arrive from the polling loop; submitList compares them with the adapter's diff
        // callback before updating rows.
        viewModel.webRadioContents.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

    }

    /**
     * Wraps the tapped content in a media object and lets the parent home fragment show the
     * player.
     */
    fun openWebRadio(webRadioContent: WebRadioContent) {
        val webRadioMedia = WebRadioMedia(webRadioContent)
        homeFragment.openWebRadioPlayer(webRadioMedia)
    }

    /**
     * Tracked on every start, so coming back to the screen counts as a new view.
     */
    override fun onStart() {
        super.onStart()
        analytics.trackScreenViewed(Screen.webradio)
    }

    class ViewModel(val app: Application): AndroidViewModel(app) {

        private val repository: CapitalRepository by lazy {
            RadioCapitalApp.instance.appManager.repository
        }


        private val _webRadioContents = MutableStateFlow<List<WebRadioContent>>(emptyList())
        /**
         * Each read of this getter builds a new LiveData over the same state flow; the flow starts
         * with an empty list, so observers first see no rows.
         */
        val webRadioContents: LiveData<List<WebRadioContent>>
            get() = _webRadioContents.asLiveData()
        /**
         * Holds the running loop so the next updateContent can cancel it; null until the first
         * call.
         */
        private var polling: Job? = null

        fun updateContent(webRadios: List<WebRadio>) {

            // Refreshes the web radio contents periodically
            polling?.cancel()
            polling = viewModelScope.launch(Dispatchers.Default) {
                // Loops until the next call cancels it or viewModelScope is cancelled when this
                // ViewModel is cleared, so only the latest list is polled.
                while(true) {
                    // StateFlow can be set from the background dispatcher, and a list equal to the
                    // current one is not emitted again.
                    _webRadioContents.value = repository.fetchWebRadiosContent(webRadios)
                    delay(POLLING_MILLIS)
                }
            }
        }

        companion object {
            /**
             * 2 * 60 * 1000 = 120000 ms, that is two minutes between fetches.
             */
            private const val POLLING_MILLIS = 2 * 60 * 1000L
        }
    }


    private inner class WebRadioAdapter:
        ListAdapter<WebRadioContent, RecyclerView.ViewHolder>(WebRadioDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return WebRadioViewHolder(
                ItemWebradioBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates WebRadioViewHolder, so this cast always
            // succeeds.
            val item = getItem(position)
            (holder as WebRadioViewHolder).bind(item)
        }
    }

    private inner class WebRadioViewHolder(private val binding: ItemWebradioBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder and reads the bound content at click time, so a recycled holder
         * opens the item it shows now; a click before any bind does nothing.
         */
        init {
            binding.clickListener = View.OnClickListener {
                binding.webRadioContent?.let { webradio ->
                    onItemClick(it, webradio)
                }
            }
        }

        fun bind(item: WebRadioContent) {
            binding.webRadioContent = item

            binding.webRadioName.text = item.webradio.title
            binding.webRadioDescription.text = item.webradio.content?.removeHTML()

            binding.webRadioImage.loadRoundedSquare(
                item.webradio.featuredImage?.images?.smallSquareImage ?:
                    item.webradio.featuredImage?.images?.largeSquareImage
            )

            val now = item.metadata?.songs?.now
            // Both branches set visibility because holders are recycled; without the else, a
            // previous row's now-playing line would carry over.
            if (now != null) {
                binding.webRadioNow.isVisible = true
                // Title and artist are formatted into the string resource, lowercased, then each
                // space-separated word gets its first letter capitalised, so "HELLO world" becomes
                // "Hello World"; repeated spaces survive as empty words.
                binding.webRadioNow.text =
                    binding.webRadioNow.context.getString(
                        R.string.webradio_live,
                        now.title,
                        now.artist
                    )
                        .lowercase()
                        .split(' ')
                        .joinToString(" ") { word ->
                            word.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                            }
                        }
            } else {
                binding.webRadioNow.isVisible = false
            }

            // Applies pending data binding values such as webRadioContent and clickListener now,
            // not at the next frame.
            binding.executePendingBindings()
        }

        private fun onItemClick(v: View, item: WebRadioContent) {
            openWebRadio(item)
        }

    }


}
