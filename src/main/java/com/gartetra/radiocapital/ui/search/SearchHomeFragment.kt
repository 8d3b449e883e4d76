/*
 * Runs a search screen: a query typed into the input field and confirmed with the IME Done action
 * is written into the view model's query state flow, and three streams are derived from it (paged
 * audio results, a result count and the query text itself) that drive the list, count label and
 * header. A load-state listener on the paging adapter switches between list, progress bar and
 * no-result hint. Tapping a result wraps that audio in a ContentMedia for either a program or a
 * podcast and hands it to homeFragment's matching player. The query starts as null, so nothing is
 * fetched until the first search.
 */
package com.gartetra.radiocapital.ui.search

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.common.SeasonRef
import com.gartetra.radiocapital.backend.model.common.ShowRef
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.backend.utils.parseCommonDate
import com.gartetra.radiocapital.databinding.FragmentSearchHomeBinding
import com.gartetra.radiocapital.databinding.ItemSearchBinding
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.player.ContentType
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.setTextOrHide
import com.gartetra.radiocapital.utils.toNiceDateString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SearchHomeFragment : BaseHomeFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, touching it before the view exists throws.
     */
    internal lateinit var binding: FragmentSearchHomeBinding

    private val viewModel: ViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = SearchAdapter()

        // Example: a refresh that finishes with zero items gives isListEmpty true, so the hint
        // shows and the list hides; a source error also shows the hint and hides the list, since
        // notLoadingLoadState is then false. Emptiness is judged on the combined refresh state,
        // the rest on the source state.
        adapter.addLoadStateListener { loadState ->
            val notLoading = loadState.refresh is LoadState.NotLoading
            val isListEmpty = notLoading && adapter.itemCount == 0
            val notLoadingLoadState = loadState.source.refresh is LoadState.NotLoading
            val loadingState = loadState.source.refresh is LoadState.Loading
            val isError = loadState.source.refresh is LoadState.Error

            // Only shows the list if refresh succeeds.
            binding.searchHintNoresult.isVisible =
                (isListEmpty || isError)

            binding.searhList.isVisible = notLoadingLoadState && !isListEmpty
            binding.searchProgress.isVisible = loadingState
        }

        binding.searhList.adapter = adapter

        // collectLatest hands each new PagingData to the adapter, which drops the previous
        // generation. The collector ends with this view, so a new view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.audiosFlow.collectLatest {
                adapter.submitData(it)
            }
        }

        // The initial null query keeps the quoted query and its header hidden until a first
        // search.
        viewModel.query.observe(viewLifecycleOwner) { query ->
            if (query != null) {
                binding.searchResultQuery.text = "\"$query\""
                binding.searchResultQuery.isVisible = true
                binding.searchResultHeader.isVisible = true
            } else {
                binding.searchResultQuery.text = ""
                binding.searchResultQuery.isVisible = false
                binding.searchResultHeader.isVisible = false
            }
        }


        // A zero count, a null query or a failed count fetch all arrive as null or 0 and hide the
        // label.
        viewModel.searchCount.observe(viewLifecycleOwner) { count: Int? ->
            binding.searchResultCount.setTextOrHide(
                if (count != null && count > 0)
                    getString(R.string.search_result_count, count) else null
            )

        }


        // Returning false for Done leaves the action unconsumed so the text view still runs its
        // default handling; any other action is reported as consumed. A blank query is still sent
        // to the view model, only the analytics call skips it.
        binding.searchInputEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val query = v.text.toString()
                viewModel.search(query)
                if (query.isNotBlank()) {
                    analytics.trackSearch(query)
                }
                return@setOnEditorActionListener false
            }
            true
        }


    }


    /**
     * A program reference takes precedence over series seasons; an audio with neither is ignored
     * on click.
     */
    private fun openSearchAudio(audio: Audio) {
        if (audio.programReference != null) {
            val program =
                makeProgramMedia(audio.programReference, audio)
            homeFragment.openProgramPlayer(program)
        } else if(audio.seriesSeasons != null) {
            val podcast = makePodcastMedia(
                audio.seriesReference,
                audio.seriesSeasons,
                audio
            )
            homeFragment.openPodcastPlayer(podcast)
        }

    }

    /**
     * The series may be null, giving a null id and an empty name; the large image falls back to
     * audioImage when images or its large square entry is missing.
     */
    private fun makePodcastMedia(
        series: ShowRef?,
        seasonRef: SeasonRef,
        audio: Audio
    ): ContentMedia {


        return ContentMedia(
            ContentType.PODCAST,
            series?.id,
            series?.name.orEmpty(),
            audio.images?.largeSquareImage ?: audio.audioImage,
            audio.images?.smallSquareImage ?: audio.audioImage,
            0,
            listOf(audio),
            true
        )
    }

    /**
     * Same layout as the podcast media but typed PROGRAM, with id and name taken from the non-null
     * program reference.
     */
    private fun makeProgramMedia(program: ShowRef, audio: Audio): ContentMedia {
        return ContentMedia(
            ContentType.PROGRAM,
            program.id,
            program.name,
            audio.images?.largeSquareImage ?: audio.audioImage,
            audio.images?.smallSquareImage ?: audio.audioImage,
            0,
            listOf(audio),
            true
        )
    }


    override fun onStart() {
        super.onStart()
        analytics.trackScreenViewed(Screen.search)
    }

    private inner class SearchViewHolder(private val binding: ItemSearchBinding):
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The click reads the audio stored by bind, so a holder that has not been bound yet
            // does nothing.
            binding.setClickListener { view ->
                binding.audio?.let { audio ->
                    onItemClick(view, audio)
                }
            }
        }

        fun bind(item: Audio) {
            binding.apply {
                audio = item

                // A series name wins over a program name; with neither, the header is hidden.
                val showTitle = item.seriesReference?.name ?: item.programReference?.name
                searchHeader.setTextOrHide(showTitle)
                searchTitle.setTextOrHide(item.name)

                // If the date is absent or does not parse, the chain yields null and the date row
                // is hidden.
                searchDate.setTextOrHide(
                    item.datePublished?.parseCommonDate()?.toNiceDateString()?.let {
                        getString(R.string.search_episode_date, it)
                    }
                )

                val imgUrl = item.images?.smallSquareImage ?: item.audioImage
                binding.searchImage.loadRoundedSquare(imgUrl)

                // Applies the data binding now instead of on the next frame, so a recycled row
                // does not briefly show the previous audio.
                executePendingBindings()
            }
        }
    }

    private fun onItemClick(view: View, item: Audio) {
        openSearchAudio(item)
    }


    inner class SearchAdapter : PagingDataAdapter<Audio, RecyclerView.ViewHolder>(SearchDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemSearchBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
            return SearchViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getItem returns null for placeholder positions, and the holder is then left with its
            // old content.
            getItem(position)?.let {
                (holder as SearchViewHolder).bind(it)
            }
        }

    }


    class ViewModel(val app: Application) : AndroidViewModel(app) {

        /**
         * Resolved on first use from the application singleton, not at view model construction.
         */
        internal val repository: CapitalRepository by lazy {
            RadioCapitalApp.instance.appManager.repository
        }

        private val _query = MutableStateFlow<String?>(null)

        /**
         * Each access builds a new LiveData; the fragment reads it once per view.
         */
        val query: LiveData<String?> get() = _query.asLiveData()

        /**
         * transformLatest cancels the previous query's paging flow when a new query arrives. A
         * null query emits nothing, so the adapter keeps whatever it last received.
         */
        val audiosFlow: Flow<PagingData<Audio>>
            get() = _query.transformLatest { query ->
                emitAll(query?.let { repository.getSearchFlow(it) } ?: emptyFlow())
            }

        /**
         * mapLatest cancels a count fetch still running for an older query; a non-success Result
         * maps to null.
         */
        val searchCount: LiveData<Int?> get() = _query.mapLatest { query ->
            if (query != null) {
                val result = repository.fetchSearchCount(query)
                if (result is Result.Success) result.data else null
            } else null
        }.asLiveData()

        /**
         * The state flow ignores a value equal to the current one, so searching the same word
         * twice triggers no reload and no new count fetch.
         */
        fun search(word: String) {
            _query.value = word
        }

    }

}
