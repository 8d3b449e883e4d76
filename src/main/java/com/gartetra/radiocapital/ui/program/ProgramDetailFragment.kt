/*
 * Shows one radio program from a navigation argument: a header and speakers bound to a ViewModel,
 * a list of its audios, a calendar button, and a player opened on an audio tap. onViewCreated
 * hands the program to updateProgram, which starts two background fetches: one for details, one
 * for the latest season's speakers. The layout and the adapter observe LiveData views of these
 * results. A tapped row goes through openProgram, which waits for details and builds ContentMedia
 * from the audio's position. onStart logs a screen view tagged with the program slug.
 */
package com.gartetra.radiocapital.ui.program

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.getAnalytics
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.program.ProgramDetails
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentProgramDetailBinding
import com.gartetra.radiocapital.databinding.ItemProgramAudioBinding
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.ui.BaseHomeFragment
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.isNotNullOrBlank
import com.gartetra.radiocapital.utils.loadRoundedSquare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProgramDetailFragment : BaseHomeFragment() {

    class ViewModel(val app: Application) : AndroidViewModel(app) {

        private val _program = MutableLiveData<Program>()
        fun getProgram(): LiveData<Program> = _program
        private val _loading = MutableStateFlow(false)
        fun getLoading(): LiveData<Boolean> = _loading.asLiveData()

        private val repository by lazy {
            RadioCapitalApp.instance.appManager.repository
        }

        /**
         * Starts as Result.NoContent, so getDetails emits nothing and getErrorDetails emits false
         * until the fetch ends. Each getDetails call builds a new LiveData, and since a StateFlow
         * replays its current value, a fresh observer gets the latest Success at once.
         */
        private val _details = MutableStateFlow<Result<ProgramDetails>>(Result.NoContent)
        fun getDetails(): LiveData<ProgramDetails> = _details
            .filter { it is Result.Success }
            .map { (it as Result.Success).data }
            .asLiveData()

        fun getErrorDetails(): LiveData<Boolean> = _details
            .map { it is Result.Error }
            .asLiveData()

        /**
         * The program is posted before either fetch, so the header shows straight away. The two
         * coroutines run independently and may finish in either order; loading tracks only the
         * details fetch.
         */
        fun updateProgram(program: Program) {
            _program.postValue(program)
            _loading.value = true
            viewModelScope.launch(Dispatchers.Default) {
                val details = repository.fetchProgramDetails(program)
                _details.value = details
                _loading.value = false
            }
            // Speakers come from the latest season and are merged into the program afterwards
            viewModelScope.launch(Dispatchers.Default) {
                val season =
                    repository.fetchProgramSeason(program.lastSeason().id)
                if (season is Result.Success) {
                    // Mutates the passed Program in place and reposts it, so getSpeakers
                    // recomputes; on a failed season fetch the speakers stay as they were.
                    program.speakers = season.data.speakers
                    _program.postValue(program)
                }
            }
        }

        /**
         * Speakers named A and B give "A, B"; null speakers give null, so getHasSpeakers is false,
         * while an empty list gives "" and getHasSpeakers true.
         */
        fun getSpeakers(): LiveData<String?> = getProgram().map {
            it.speakers?.joinToString(", ") { dj -> dj.name }
        }

        fun getHasSpeakers(): LiveData<Boolean> = getSpeakers().map { it != null }
    }

    private lateinit var binding: FragmentProgramDetailBinding
    private val viewModel by viewModels<ViewModel>()
    private val args: ProgramDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentProgramDetailBinding.inflate(inflater, container, false).also { b ->
        binding = b
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Runs on every view creation, including a return from the back stack, so details and
        // season are fetched again each time.
        viewModel.updateProgram(args.program)
        val programAudioAdapter = ProgramAudioAdapter()
        binding.programAudiosList.adapter = programAudioAdapter
        viewModel.getDetails().observe(viewLifecycleOwner) { details ->
            details.audios.forEach {
                // Audios without an image take the program image before the list is submitted;
                // this changes the Audio objects held inside the details.
                if (it.image == null) {
                    it.image = args.program.programImage
                }
            }
            programAudioAdapter.submitList(details.audios)
        }
        binding.programDetailCslendarButton.setOnClickListener {
            ProgramDetailFragmentDirections.actionProgramDetailToCalendar(args.program).also { action ->
                findNavController().navigate(action)
            }
        }
    }

    private fun openProgram(selectedAudio: Audio) {
        // Each tap observes a LiveData of its own and lets it go on the first details, so a later
        // emission does not open the player again.
        val detailsData = viewModel.getDetails()
        detailsData.observe(viewLifecycleOwner) { details ->
            detailsData.removeObservers(viewLifecycleOwner)
            // indexOf matches by equality; an audio absent from these details yields -1, which
            // goes to ContentMedia unchanged.
            val selectedAudioIndex = details.audios.indexOf(selectedAudio)
            val contentMedia = ContentMedia(details, selectedAudioIndex)
            homeFragment.openProgramPlayer(contentMedia)
        }
    }

    /**
     * Inner so rows can reach args for the fallback image and openProgram for taps.
     */
    inner class ProgramAudioAdapter : ListAdapter<Audio, RecyclerView.ViewHolder>(AudioDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ProgramAudioViewHolder(
                ItemProgramAudioBinding.inflate(parent.inflater(), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            (holder as ProgramAudioViewHolder).bind(item)
        }

        private inner class ProgramAudioViewHolder(private val binding: ItemProgramAudioBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // Set once per holder and reads binding.audio at click time, so a recycled row
                // opens whichever audio it currently shows; a row with no audio bound ignores
                // taps.
                binding.setClickListener { view ->
                    binding.audio?.let { audio -> onItemClick(view, audio) }
                }
            }

            fun bind(item: Audio) {
                binding.audio = item
                binding.programAudioTitle.text = item.name
                // A null or blank audioImage falls back to the program image, e.g. "" loads
                // programImage.
                binding.programAudioImage.loadRoundedSquare(item.audioImage?.takeIf { it.isNotNullOrBlank() }
                    ?: args.program.programImage)
                // Applies the data-binding changes now, so a recycled row does not briefly show
                // the previous audio.
                binding.executePendingBindings()
            }

            private fun onItemClick(view: View, item: Audio) {
                openProgram(item)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        getAnalytics().trackScreenViewed(
            Screen.program_detail.apply {
                this.slugName = args.program.slugName.orEmpty()
            }
        )
    }
}
