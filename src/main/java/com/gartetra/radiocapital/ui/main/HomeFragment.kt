/*
 * Hosts the home screen: a bottom navigation bar that drives a nested tab NavController, a mini
 * player preview tied to the media now playing, a blurred background image and an error dialog for
 * a failed home load. The nested ViewModel fetches home content and the week schedule as soon as
 * it is created, and exposes its StateFlows as LiveData that onViewCreated observes. Each tab
 * change recolors the navigation bar, updates the preview's visibility and reports a navigation
 * analytics event. Every change after the first also fires tabNavResetEvent. onViewCreated also
 * starts replay downloads, asks for consent, wires the ad manager to the ad container and may
 * route to the feedback screen.
 */
package com.gartetra.radiocapital.ui.main

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.IMAManager
import com.gartetra.radiocapital.RadioCapitalApp
import com.gartetra.radiocapital.analytics
import com.gartetra.radiocapital.analytics.ElementTapNavigation
import com.gartetra.radiocapital.analytics.Screen
import com.gartetra.radiocapital.appContext
import com.gartetra.radiocapital.appManager
import com.gartetra.radiocapital.backend.model.home.HomeContent
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.program.WeekSchedule
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.databinding.FragmentHomeBinding
import com.gartetra.radiocapital.parseManager
import com.gartetra.radiocapital.persistance.LocalStorage
import com.gartetra.radiocapital.player.ContentMedia
import com.gartetra.radiocapital.player.ContentType
import com.gartetra.radiocapital.player.IPlayerMedia
import com.gartetra.radiocapital.player.MediaType
import com.gartetra.radiocapital.player.OnAir
import com.gartetra.radiocapital.player.OnDemandMedia
import com.gartetra.radiocapital.player.RadioManager
import com.gartetra.radiocapital.player.WebRadioMedia
import com.gartetra.radiocapital.radioManager
import com.gartetra.radiocapital.sdk.gartetro.GartetroUtils
import com.gartetra.radiocapital.sdk.webtrekk.WebTrekkEvents
import com.gartetra.radiocapital.ui.BaseFragment
import com.gartetra.radiocapital.utils.SingleLiveData
import com.gartetra.radiocapital.utils.loadBlurred
import com.gartetra.radiocapital.utils.loadRoundedSquare
import com.gartetra.radiocapital.utils.removeImage
import com.gartetra.radiocapital.utils.setDestinationChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class HomeFragment : BaseFragment() {
    lateinit var binding: FragmentHomeBinding
    val viewModel: ViewModel by viewModels()
    /**
     * Lives on the fragment instance, not the view, so the feedback screen opens at most once per
     * fragment even if its view is recreated.
     */
    private var feedbackRequestedInCurrentLaunch = false

    /**
     * Retry calls loadHome, which first resets _home to NoContent; getError then emits false and
     * the observer dismisses the dialog before the new result arrives. Cancel closes the dialog
     * and finishes the hosting activity.
     */
    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(R.string.home_error_header)
            .setMessage(R.string.home_error_messsage)
            .setPositiveButton(R.string.home_action_retry) { dialog, which -> viewModel.loadHome() }
            .setNeutralButton(R.string.home_action_cancel) { dialog, which ->
                dialog.dismiss()
                activity?.finish()
            }
            .create()
    }

    /**
     * Applied on every tab except the live tab: dark selectable item colors over the white1
     * background.
     */
    private val lightTheme: Theme by lazy {
        Theme(requireContext(), R.color.color_selectable_dark, R.color.brand_white1)
    }

    /**
     * Applied only on the live tab, where the blurred background image shows through the
     * transparent dark bar.
     */
    private val darkTheme: Theme by lazy {
        Theme(
            requireContext(),
            R.color.color_selectable_light,
            R.color.brand_dark_transparent
        )
    }

    /**
     * A single drawable instance that setTheme retints on each tab switch instead of building a
     * new one.
     */
    private val navigationBarBackground: Drawable? by lazy {
        AppCompatResources.getDrawable(requireContext(), R.drawable.background_navigation)
    }

    //region getters

    private fun getTabsNavController(): NavController {
        // The cast throws if the nav_host_home container does not hold a NavHostFragment.
        val fragment = childFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment
        return fragment.navController
    }

    //endregion

    //region fragment lefecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navView.setupWithNavController(getTabsNavController())
        // Captured by the listener below and null until the first callback. The initial
        // destination therefore reports no analytics (no previous screen) and fires no reset. A
        // later switch, for example live_tab to program_tab, tracks live→program and fires the
        // reset.
        var lastTabId: Int? = null

        getTabsNavController().setDestinationChangeListener { _, destination, _ ->
            updateTheme(destination)
            updatePlayerPreviewOnTabChange(destination)

            trackNavigationAnalytics(lastTabId, destination.id)

            if (lastTabId != null) {
                viewModel.tabNavResetEvent.call()
            }

            lastTabId = destination.id
        }

        viewModel.getBackgroundImageUrl().observe(viewLifecycleOwner) {
            // The load is posted to the container's message queue rather than run inside the
            // observer. A null URL leaves whatever image is shown; a failed load clears it.
            binding.containerImage.post {
                if (it != null) {
                    binding.containerImage.loadBlurred(it) { success ->
                        if (!success) binding.containerImage.removeImage()
                    }
                }
            }
        }

        // Error is true only while _home holds Result.Error, and the isShowing checks keep
        // repeated emissions from stacking dialogs.
        viewModel.getError().observe(viewLifecycleOwner) { error ->
            if (error) {
                if (!errorDialog.isShowing) {
                    errorDialog.show()
                }
            } else if (errorDialog.isShowing) {
                errorDialog.dismiss()
            }
        }

        viewModel.getCurrentMedia().observe(viewLifecycleOwner) { media ->
            onPlayerPreviewChange(media)
        }

        viewModel.tryToDownloadReplay()
        GartetroUtils.askConsent(view.context)

        // The ad container setup, the autonext tracking and the live autoplay below all happen
        // only when IMAManager is non-null.
        IMAManager?.run {

            this.viewContainer = binding.adContainer
            this.initContainer()
            // Each track change is reported as an audio play event tagged "autonext".
            this.onTrackChanged = {
                WebTrekkEvents.trackEvent(WebTrekkEvents.TrackingEvent.AUDIO_PLAY, "autonext")
            }
            radioManager?.autoPlayLiveIfPossible(appContext)
        }

        checkFeedback(view.context)
    }

    override fun onResume() {
        super.onResume()

        // Forwards the fragment lifecycle to the ad manager.
        IMAManager?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The ad manager is destroyed with the fragment, not with its view.
        IMAManager?.destroy()
    }

    //endregion

    //region Player Preview

    private fun onPlayerPreviewChange(media: IPlayerMedia?) {
        // No media: hide the preview and drop its click listener. updatePlayerPreviewOnTabChange
        // treats the missing listener as "nothing to show".
        if (media == null) {
            binding.playerLauncher.visibility = View.GONE
            binding.playerLauncher.setOnClickListener(null)
            return
        }

        // Live media is hidden on the live tab, but still bound, so other tabs show it.
        binding.playerLauncher.visibility =
            if (media is OnAir && binding.navView.selectedItemId == R.id.live_tab) View.GONE else View.VISIBLE

        // If toPlayerPreview returns null, all three texts are cleared and the cover loader
        // receives null.
        val playerPreview = media.toPlayerPreview()
        binding.playerPreviewTitle.text = playerPreview?.text1
        binding.playerPreviewSubtext1.text = playerPreview?.text2
        binding.playerPreviewSubtext2.text = playerPreview?.text3
        binding.playerPreviewImage.loadRoundedSquare(playerPreview?.coverUrl)

        // The listener captures this media instance and is replaced on every new emission of
        // current media.
        binding.playerLauncher.setOnClickListener {
            // A ContentMedia whose type is neither PROGRAM nor PODCAST does nothing when tapped.
            when (media) {
                is OnAir -> selectOnAirTab()
                is ContentMedia -> when (media.contentType) {
                    ContentType.PROGRAM -> openProgramPlayer(media)
                    ContentType.PODCAST -> openPodcastPlayer(media)
                    else -> {}
                }
                is WebRadioMedia -> openWebRadioPlayer(media)
                is OnDemandMedia -> openOnDemandPlayer(media)
            }
        }
    }

    /**
     * Show or hide the player preview based on the mediaToPlay and the selected tab:
     *
     * - MediaType.ON_AIR -> (live tab) -> Hidden
     * - MediaType.ON_AIR -> (other tabs) -> Visible
     * - MediaType.CONTENT, MediaType.WEB_RADIO, MediaType.ON_DEMAND -> Visible
     * - MediaType.NONE -> Hidden
     */
    private fun updatePlayerPreviewOnTabChange(dest: NavDestination) {
        // With no listener bound there is no current media, so the preview stays hidden whatever
        // the tab.
        if (!binding.playerLauncher.hasOnClickListeners()) return

        // Uses the top-level radioManager, not the ViewModel's property. If it is null, the else
        // branch leaves visibility unchanged.
        when (radioManager?.mediaToPlay) {
            MediaType.ON_AIR ->
                binding.playerLauncher.visibility =
                    if (dest.id == R.id.live_tab) View.GONE else View.VISIBLE
            MediaType.CONTENT, MediaType.WEB_RADIO, MediaType.ON_DEMAND ->
                binding.playerLauncher.visibility = View.VISIBLE
            MediaType.NONE ->
                binding.playerLauncher.visibility = View.GONE
            else -> {}
        }
    }

    private fun selectOnAirTab() {
        // Through setupWithNavController, selecting the item navigates the tab graph; the
        // destination listener then hides the preview on the live tab.
        binding.navView.selectedItemId = R.id.live_tab
    }

    //endregion

    //region Navigation

    fun openWebRadioPlayer(webRadioMedia: WebRadioMedia) {
        // Uses this fragment's own NavController, not the nested tab controller, so the player
        // opens over the whole home screen.
        findNavController().navigate(HomeFragmentDirections.actionHomeToWebradioPlayer(webRadioMedia))
    }

    fun openPodcastPlayer(media: ContentMedia) {
        findNavController().navigate(HomeFragmentDirections.actionHomeToPodcastPlayer(media))
    }

    fun openProgramPlayer(media: ContentMedia) {
        findNavController().navigate(HomeFragmentDirections.actionHomeToProgramPlayer(media))
    }

    fun openOnDemandPlayer(media: OnDemandMedia) {
        findNavController().navigate(HomeFragmentDirections.actionHomeToOndemandPlayer(media))
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        // destinationId is only used for analytics; unknown items give null and therefore no
        // event. The method returns true for every item, handled or not.
        val destinationId = when (item.itemId) {
            R.id.action_profile -> {
                findNavController().navigate(HomeFragmentDirections.actionHomeToRegistration())
                R.id.profile_registration_fragment
            }
            R.id.action_settings -> {
                findNavController().navigate(HomeFragmentDirections.actionHomeToSettings())
                R.id.settings_fragment
            }
            else -> null
        }

        // The current tab serves as the previous screen, so opening settings from the live tab
        // tracks live→menu_settings.
        trackNavigationAnalytics(getTabsNavController().currentDestination?.id, destinationId)
        return true
    }

    //endregion

    //region Theme

    private fun updateTheme(dest: NavDestination) {
        // Only the live tab shows the blurred background. INVISIBLE keeps the container's layout
        // space on the other tabs.
        when (dest.id) {
            R.id.live_tab -> {
                setTheme(darkTheme)
                binding.containerImage.visibility = View.VISIBLE
            }
            else -> {
                binding.containerImage.visibility = View.INVISIBLE
                setTheme(lightTheme)
            }
        }
    }

    /**
     * Resolves the color resource ids once, at construction, through the lazy theme properties,
     * rather than on every tab switch.
     */
    private class Theme(
        context: Context,
        @ColorRes bottomNavigationItemColor: Int,
        @ColorRes bottomNavigationBackgroundColor: Int
    ) {
        val bottomNavigationBackgroundColor: Int =
            ContextCompat.getColor(context, bottomNavigationBackgroundColor)
        val bottomNavigationItemColor: ColorStateList? =
            ContextCompat.getColorStateList(context, bottomNavigationItemColor)
    }

    /**
     * Runs as a coroutine on Main within lifecycleScope. Text and icons share one color state
     * list.
     */
    private fun setTheme(theme: Theme) = lifecycleScope.launch(Dispatchers.Main) {
        binding.navView.let {
            it.itemTextColor = theme.bottomNavigationItemColor
            it.itemIconTintList = theme.bottomNavigationItemColor
            navigationBarBackground?.let { drawable ->
                drawable.setTint(theme.bottomNavigationBackgroundColor)
                it.background = drawable
            }
        }
    }

    //endregion

    //region Analytics

    private fun trackNavigationAnalytics(currentId: Int?, destinationId: Int?) {
        try {
            // Returns when both ids match, including when both are null.
            if (currentId == destinationId) return

            val prevScreen = when (currentId) {
                R.id.live_tab -> Screen.live
                R.id.program_tab -> Screen.program
                R.id.podcast_tab -> Screen.podcast
                R.id.webradio_tab -> Screen.webradio
                R.id.search_tab -> Screen.search
                else -> null
            }

            val navigation = when (destinationId) {
                // tabScreen is set on the ElementTapNavigation.tab value itself, so the value
                // passed carries the tab chosen most recently.
                R.id.live_tab -> ElementTapNavigation.tab.apply { tabScreen = Screen.live }
                R.id.program_tab -> ElementTapNavigation.tab.apply { tabScreen = Screen.program }
                R.id.podcast_tab -> ElementTapNavigation.tab.apply { tabScreen = Screen.podcast }
                R.id.webradio_tab -> ElementTapNavigation.tab.apply { tabScreen = Screen.webradio }
                R.id.search_tab -> ElementTapNavigation.tab.apply { tabScreen = Screen.search }
                R.id.settings_fragment -> ElementTapNavigation.menu_settings
                R.id.profile_registration_fragment -> ElementTapNavigation.menu_profilo
                else -> null
            }

            // An event is sent only when both sides map to known screens; any exception raised
            // here is discarded.
            if (prevScreen != null && navigation != null) {
                analytics.trackNavigationEvent(prevScreen, navigation)
            }
        } catch (e: Exception) {
        }
    }

    //endregion

    //region Feedback

    private fun checkFeedback(context: Context) {
        val localStorage = LocalStorage(context)
        val launchesCount = localStorage.getFeedbackRequestsCount()
        val feedbackSubmitted = localStorage.hasGivenFeedback()

        // For example, a count of 3 or 5 with no feedback given opens the feedback screen. A count
        // of 4, or feedback already given, does nothing.
        if ((launchesCount == 3 || launchesCount == 5) && !feedbackSubmitted &&
            !feedbackRequestedInCurrentLaunch
        ) {
            feedbackRequestedInCurrentLaunch = true
            findNavController().navigate(HomeFragmentDirections.actionHomeToFeedback())
        }
    }

    //endregion

    //region ViewModel
    class ViewModel(val app: Application) : AndroidViewModel(app) {
        /**
         * Resolved on first use, which is the loadHome coroutine started from init.
         */
        private val repository: CapitalRepository by lazy {
            RadioCapitalApp.instance.appManager.repository
        }
        /**
         * NoContent is both the initial value and the marker loadHome sets while a fetch is in
         * flight.
         */
        private val _home: MutableStateFlow<Result<HomeContent>> =
            MutableStateFlow(Result.NoContent)
        private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
        private val _backgroundImageUrl = MutableStateFlow<String?>(null)
        val radioManager: RadioManager by lazy { RadioCapitalApp.instance.appManager.radioManager }
        private val _schedule: MutableStateFlow<Result<WeekSchedule>> =
            MutableStateFlow(Result.NoContent)
        private val _programsLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

        /**
         * Reflects only the schedule fetch; home loading has its own _loading flow.
         */
        val programsLoading: LiveData<Boolean> = _programsLoading.asLiveData()
        /**
         * The fragment calls this on every tab destination change after the first.
         */
        val tabNavResetEvent: SingleLiveData<Any> = SingleLiveData()

        /**
         * Both fetches start at construction, before any observer attaches; the StateFlows hold
         * the results until then.
         */
        init {
            loadHome()
            loadSchedule()
        }

        fun getHome(): LiveData<Result<HomeContent>> = _home.asLiveData()
        /**
         * Maps every home result to a flag; each call builds a new LiveData.
         */
        fun getError(): LiveData<Boolean> = _home.map { it is Result.Error }.asLiveData()
        fun getLoading(): LiveData<Boolean> = _loading.asLiveData()
        fun getBackgroundImageUrl(): LiveData<String?> = _backgroundImageUrl.asLiveData()
        fun getCurrentMedia(): LiveData<IPlayerMedia?> = radioManager.currentMedia.asLiveData()
        /**
         * Each call requests a new flow from the repository; cachedIn keeps its pages for as long
         * as viewModelScope lives.
         */
        fun getPrograms(): Flow<PagingData<Program>> =
            repository.getProgramsFlow().cachedIn(viewModelScope)

        fun getSchedule(): LiveData<Result<WeekSchedule>> = _schedule.asLiveData()

        /**
         * Order matters: loading on, NoContent to clear any error, then the fetched result, then
         * loading off. Returns the launched Job.
         */
        fun loadHome() = viewModelScope.launch(Dispatchers.Default) {
            _loading.value = true
            _home.value = Result.NoContent
            _home.value = repository.fetchHome()
            _loading.value = false
        }

        private fun loadSchedule() {
            viewModelScope.launch(Dispatchers.Default) {
                _programsLoading.value = true
                // programsLoading turns false just before the schedule is published, so an
                // observer can briefly see not-loading alongside the previous schedule.
                val schedule = repository.fetchSchedule()
                _programsLoading.value = false
                _schedule.value = schedule
            }
        }

        fun tryToDownloadReplay() {
            Timber.d("tryToDownloadReplay()")
            // Runs on IO. Nothing happens if parseManager is null or the user is not logged in.
            // Replays without an mp3 URL are skipped.
            viewModelScope.launch(Dispatchers.IO) {
                parseManager?.run {
                    if (isLogged()) getFavouriteContents()?.replays?.forEach { replay ->
                        replay.episode.audio.mp3URL?.let {
                            appManager.downloadManager.tryToDownload(it)
                        }
                    }
                }
            }
        }

        /**
         * Feeds getBackgroundImageUrl. A null URL keeps the current image, because the fragment's
         * observer ignores null.
         */
        fun loadBackground(imageUrl: String?) {
            _backgroundImageUrl.value = imageUrl
        }
    }
    //endregion
}
