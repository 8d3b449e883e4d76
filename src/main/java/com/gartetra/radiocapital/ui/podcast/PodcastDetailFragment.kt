/*
 * Shows one podcast's detail screen: its info, a spinner of seasons and a paged list of the
 * selected season's episodes, opening the player when an episode is tapped. The podcast from the
 * navigation arguments is pushed into the nested ViewModel in onViewCreated. The ViewModel joins
 * it with the spinner's selected index to get the current season, then swaps in that season's
 * paged episode flow from the repository. The fragment submits that flow to a PagingDataAdapter. A
 * loading flag is raised by setPodcast and changeSeason and lowered once the adapter presents
 * pages or inserts items, and a tap builds the player queue from the episodes already loaded.
 */
package com.gartetra.radiocapital.ui.podcast

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingDataAdapter
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.common.SeasonRef
import com.gartetra.radiocapital.backend.model.podcast.Podcast
import com.gartetra.radiocapital.backend.model.podcast.PodcastDetails
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.parseCommonDate
import com.gartetra.radiocapital.databinding.FragmentPodcastDetailBinding
import com.gartetra.radiocapital.databinding.ItemPodcastEpisodeBinding
import com.gartetra.radiocapital.getAnalytics
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.isNotNullOrBlank
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.setTextOrHide
import com.gartetra.radiocapital.utils.toNiceDateString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class PodcastDetailFragment : BaseHomeFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Holds the podcast, the selected season index and the loading flag as state flows. Every
     * public LiveData or flow is a getter, so each read builds a fresh chain over the same shared
     * state.
     */
    class ViewModel(val app: Application) : AndroidViewModel(app) {

        /**
         * Resolved on first use, which is when the episodes flow is first collected, not when the
         * ViewModel is built.
         */
        private val repository: CapitalRepository by lazy {
            RadioCapitalApp.getInstance().appManager.repository
        }

        private val _podcast = MutableStateFlow<Podcast?>(null)
        /**
         * filterNotNull keeps observers silent until setPodcast has run.
         */
        val podcast get() = _podcast.filterNotNull().asLiveData()

        /**
         * A null speakers list maps to null, and two speakers named A and B give "A, B". Authors
         * below follow the same rule.
         */
        val speakers get() = _podcast.filterNotNull().map { it.speakers?.joinToString(", ") { it.name } }.asLiveData()

        val authors get() = _podcast.filterNotNull().map { it.authors?.joinToString(", ") { it.name } }.asLiveData()

        /**
         * Index 0 makes the first season the current one before the spinner reports any selection.
         */
        private val _selectedSeason = MutableStateFlow<Int>(0)

        // Season of the current podcast at the selected index, or null if the index is out of range
        private val _currentSeason get() =
            _podcast.filterNotNull().transformLatest { podcast -> emitAll(_selectedSeason.map { selectedSeason -> podcast.seasons.getOrNull(selectedSeason) }) }

        /**
         * Emits null when the index is out of range. For example, index 5 on a podcast with 3
         * seasons gives null.
         */
        val season get() = _currentSeason.asLiveData()

        /**
         * Null seasons are dropped, so an out-of-range index keeps the previous list.
         * transformLatest cancels the old season's paging flow as soon as another season arrives,
         * and cachedIn lets the paged data outlive a single collector within viewModelScope.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        val episodes get() =
            _currentSeason.filterNotNull().transformLatest { emitAll(repository.getPodcastSeasonAudiosFlow(it.id)) }.cachedIn(viewModelScope)

        private val _loading = MutableStateFlow(false)
        val loading get() = _loading.asLiveData()

        /**
         * Raises the loading flag before the podcast changes, so the pages that result can lower
         * it.
         */
        fun setPodcast(podcast: Podcast) {
            _loading.value = true
            _podcast.value = podcast
        }

        /**
         * position is a spinner index, which matches podcast.seasons because the spinner labels
         * come from the same list.
         */
        fun changeSeason(position: Int) {
            _loading.value = true
            _selectedSeason.value = position
        }

        fun loadingDone() {
            _loading.value = false
        }

    }

    private lateinit var binding: FragmentPodcastDetailBinding

    private val viewModel: ViewModel by viewModels()

    private val args: PodcastDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is first set here, so onViewCreated and the view holders may use
        // it only after this has run.
        binding = FragmentPodcastDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    inner class PodcastEpisodeAdapter : PagingDataAdapter<Audio, ViewHolder>(PodcastEpisodeDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            PodcastEpisodeViewHolder(ItemPodcastEpisodeBinding.inflate(parent.inflater(), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            (holder as PodcastEpisodeViewHolder).bind(getItem(position))
    }

    // The loading flag is cleared when pages are presented, even a season with no episodes or the
    // same episodes again. Registered once, as the adapter lives as long as this fragment.
    internal val adapter = PodcastEpisodeAdapter().apply { addOnPagesUpdatedListener { viewModel.loadingDone() } }

    private var presentedAudios: List<Audio> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // vm and lifecycleOwner let the layout's data bindings observe the ViewModel's LiveData
        // for as long as the view lives.
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.setPodcast(args.podcast)

        setupDropdownMenu(view.context, args.podcast.seasons)

        // presentedAudios is refreshed from the snapshot, which excludes unloaded placeholders, so
        // it holds only the loaded episodes.
        adapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // This clears loading alongside the pages-updated listener, covering pages that
                // first show up as inserted items.
                viewModel.loadingDone()
                presentedAudios = adapter.snapshot().items
            }
        })

        binding.podcastEpisodesList.adapter = adapter

        // collectLatest cancels a pending submitData when a new season's PagingData arrives, so
        // only the latest season is presented.
        fragmentScope.launch(Dispatchers.Main) {
            viewModel.episodes.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun setupDropdownMenu(context: Context, seasons: List<SeasonRef>) {
        // Labels come from positions alone. Index 0 becomes the season string formatted with 1,
        // and the SeasonRef contents are not read.
        val items = seasons.mapIndexed { index, _ ->
            getString(R.string.podcaast_season, index + 1)
        }
        binding.podcastSeasonsSpinner.apply {
            adapter = ArrayAdapter(context, R.layout.view_spinner, items).apply {
                setDropDownViewResource(R.layout.item_spinner_dropdown)
            }
            // The fragment itself receives selections and forwards them to changeSeason.
            onItemSelectedListener = this@PodcastDetailFragment
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.changeSeason(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private inner class PodcastEpisodeViewHolder(private val binding: ItemPodcastEpisodeBinding) :
        ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads binding.episode when clicked, so it
            // follows whichever item was bound last. A null placeholder does nothing.
            binding.clickListener = View.OnClickListener { view ->
                binding.episode?.let {
                    onItemClick(view, it)
                }
            }
        }

        /**
         * item is null for placeholders that have not loaded yet. Each field is then given null,
         * and the image falls back to the podcast's own image.
         */
        fun bind(item: Audio?) {
            binding.episode = item
            binding.episodeTitle.setTextOrHide(item?.name)
            // A missing or unparsable date yields null, so the date view gets null too.
            binding.episodeDate.setTextOrHide(
                item?.datePublished
                    ?.parseCommonDate()
                    ?.let { itemView.context.getString(R.string.podcaast_episode_date, it.toNiceDateString()) }
            )
            // A null or blank episode image, such as an empty string, uses
            // args.podcast.podcastImage instead.
            binding.episodeImage.loadRoundedSquare(item?.audioImage.takeIf { it.isNotNullOrBlank() }
                ?: args.podcast.podcastImage)
            // This applies the data-binding changes right away, so the recycled row shows the new
            // episode before it is laid out.
            binding.executePendingBindings()
        }

        private fun onItemClick(view: View, item: Audio) {
            openPodcast(item)
        }
    }

    private fun openPodcast(selectedAudio: Audio) {
        // This waits for the current season before opening the player. The queue is the loaded
        // episodes, starting at the clicked one. If that episode is not among them, nothing opens.
        // Each click observes a LiveData of its own and lets it go on the first season, so a later
        // season does not open the player for this click.
        val seasonData = viewModel.season
        seasonData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            seasonData.removeObservers(viewLifecycleOwner)
            homeFragment.openPodcastPlayer(
                ContentMedia(
                    PodcastDetails(
                        podcast = args.podcast,
                        season = PodcastDetails.Season(
                            id = it.id,
                            episodes = presentedAudios
                        )
                    ),
                    presentedAudios.indexOf(selectedAudio).takeIf { it != -1 } ?: return@observe
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // A podcast without a slug reports an empty string as its slugName.
        getAnalytics().trackScreenViewed(Screen.podcast_detail.also {
            it.slugName = args.podcast.slugName ?: ""
        })
    }

}
