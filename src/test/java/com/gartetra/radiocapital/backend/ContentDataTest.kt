/*
 * Checks what CapitalRepository returns for each screen against the sample data of the local
 * server. The class reads config.json from the app's assets, binds its APIPaginationPages entry to
 * RepoConfig, and builds the repository from Retrofit services on the configured base URLs. The
 * server is started once before the tests run. data() unwraps single results and fails on anything
 * but a Success. pages() drives a real AsyncPagingDataDiffer through every page of a flow. Tests
 * that change server state put it back: the schedule file is restored and the gateway binding is
 * removed.
 */
package com.gartetra.radiocapital.backend

import android.app.Application
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import com.gartetra.configurations.Configuration
import com.gartetra.radiocapital.LocalServer
import com.gartetra.radiocapital.backend.api.APIService
import com.gartetra.radiocapital.backend.api.RetrofitBuilder
import com.gartetra.radiocapital.backend.datasource.APIDataSource
import com.gartetra.radiocapital.backend.datasource.APNGatewayDataSource
import com.gartetra.radiocapital.backend.datasource.TritonAnalyticsDataSource
import com.gartetra.radiocapital.backend.model.apngateway.APNGatewayService
import com.gartetra.radiocapital.backend.model.apngateway.APNParams
import com.gartetra.radiocapital.backend.model.apngateway.BindToProfile
import com.gartetra.radiocapital.backend.model.apngateway.TritonAnalyticsService
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.home.HomeContent
import com.gartetra.radiocapital.backend.repository.CapitalRepository
import com.gartetra.radiocapital.backend.repository.RepoConfig
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.backend.utils.parseCommonDate
import com.google.gson.Gson
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * The data behind each screen, read from the local server on its sample data through the
 * repository built as AppManager builds it (RetrofitBuilder, the services, the data sources and the
 * RepoConfig of config.json's APIPaginationPages).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDataTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // LocalServer.start only starts the server once per JVM, so the later call in the
            // fault test just returns the data folder.
            LocalServer.start()
        }
    }

    /**
     * The !! fails the whole class if config.json has no config object. Its values are read below
     * by key.
     */
    private val config = ApplicationProvider.getApplicationContext<Application>().assets.open("config.json")
        .reader().use { Gson().fromJson(it, Configuration::class.java).config!! }
    /**
     * The untyped map value is turned back into JSON so Gson can bind it to RepoConfig fields such
     * as programsPageSize.
     */
    private val repoConfig = Gson().run { fromJson(toJson(config["APIPaginationPages"]), RepoConfig::class.java) }
    /**
     * Base for the now and playlist URLs in liveProgramAndAirplaySongs. The cast fails if the
     * value is not a string.
     */
    private val airplay = config["APIAirplayBaseURL"] as String
    /**
     * Each data source gets its own Retrofit instance. The third one uses a fixed host that is not
     * taken from config.json.
     */
    private val repository = CapitalRepository(
        APIDataSource(RetrofitBuilder.getRetrofit(config["APIBaseURL"] as String).create(APIService::class.java)),
        APNGatewayDataSource(RetrofitBuilder.getRetrofit(config["APNBaseURL"] as String).create(APNGatewayService::class.java)),
        TritonAnalyticsDataSource(RetrofitBuilder.getRetrofit("https://traffic.omny.fm/").create(TritonAnalyticsService::class.java)),
        repoConfig
    )

    /**
     * Error, NoContent or any other variant fails the test, and the result is printed in the
     * message.
     */
    private fun <T> Result<T>.data(): T = (this as? Result.Success<T>)?.data ?: throw AssertionError("not a success: $this")

    /**
     * Several tests call this to get real program, podcast and radio ids from the sample data.
     */
    private fun home(): HomeContent = runBlocking { repository.fetchHome().data() }

    /** Items the app's paging adapter holds after the first page, then after scrolling to the end. */
    private fun <T : Any> pages(flow: Flow<PagingData<T>>): Pair<List<T>, List<T>> = runBlocking {
        // One thread serves as the differ's main and worker dispatcher and as the collector's
        // context. All differ access is serialized on it, which is why every read below goes
        // through withContext(thread).
        val thread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // Plain equality is used for both identity and contents. The list callback ignores updates
        // because only the item count and snapshots are read.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, thread, thread)
        var states: CombinedLoadStates? = null
        // Holds the latest load states, both for the checks and for the failure message.
        differ.addLoadStateListener { states = it }
        // The collector keeps submitting pages until it is cancelled after the last read.
        val job = launch(thread) { flow.collectLatest { differ.submitData(it) } }
        // Polls up to 100 times at 100 ms intervals, about ten seconds in all, running check on
        // the differ thread. If check never holds, it throws with the last load states.
        suspend fun until(check: () -> Boolean) {
            repeat(100) { if (withContext(thread) { check() }) return; delay(100) }
            throw AssertionError("paging did not settle: $states")
        }
        // The first page counts as done when refresh is NotLoading and at least one item has
        // arrived; an empty result times out here.
        until { states?.refresh is LoadState.NotLoading && differ.itemCount > 0 }
        val first = withContext(thread) { differ.snapshot().items }
        // Keeps asking for pages until the append state reports the end of pagination.
        while (withContext(thread) { states?.append?.endOfPaginationReached != true }) {
            // Reading the last item makes the differ request the next page, as a list scrolled to
            // its end would. For example, with pages of 6 and 8 items, before is 6, the append
            // adds 2, and the next check sees the end.
            val before = withContext(thread) { differ.itemCount.also { differ.getItem(it - 1) } }
            until { differ.itemCount > before || states?.append?.endOfPaginationReached == true }
        }
        val all = withContext(thread) { differ.snapshot().items }
        // The collector is cancelled before the executor closes, so no work is sent to a closed
        // dispatcher.
        job.cancel()
        thread.close()
        first to all
    }

    @Test
    fun homeHoldsPodcastsWebRadiosAndFeaturedPrograms() {
        val home = home()
        assertEquals(listOf(201, 202, 203), home.podcasts.map { it.id })
        assertEquals(listOf(2011, 2012), home.podcasts[0].seasons.map { it.id })
        assertEquals(listOf("City Classic", "City Jazz Radio", "City Italia"), home.webRadios.map { it.title })
        assertEquals("City Jazz Radio", home.webRadios[1].webtrekkData?.wbTitle)
        assertEquals(listOf(101, 102, 103, 104), home.programs.map { it.id })
        assertEquals("morning-show", home.programs[0].slugName)
    }

    @Test
    fun programsComeInPagesOfTheConfiguredSizeUntilTheLastPage() {
        val (first, all) = pages(repository.getProgramsFlow())
        // This only holds while the sample data has more programmes than one page.
        assertEquals(repoConfig.programsPageSize, first.size)
        // 8 programmes: the second page holds 2, and is the last one asked for
        assertEquals(8, all.size)
        // The order across all pages must match a case-insensitive sort by name, so joining the
        // pages keeps that order.
        assertEquals(all.map { it.name!! }.sortedBy { it.lowercase() }, all.map { it.name })
    }

    @Test
    fun programDetailsSeasonAndMonthAudios() = runBlocking {
        val program = home().programs.first { it.id == 101 }
        val details = repository.fetchProgramDetails(program).data()
        // The number of audios equals the configured programLastAudios count, and each one belongs
        // to programme 101 and links to an mp3.
        assertEquals(repoConfig.programLastAudios, details.audios.size)
        assertTrue(details.audios.all { it.programReference?.id == 101 && it.audioLink()!!.endsWith(".mp3") })
        assertEquals(3, details.audios[0].durationSeconds)

        val season = repository.fetchProgramSeason(program.lastSeason().id).data()
        assertEquals(listOf("Anna Rossi", "Marco Bianchi"), season.speakers?.map { it.name })

        val today = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so +1 gives the month number the repository expects;
        // March gives 2 + 1 = 3.
        val month = repository.fetchProgramsMonthAudios(101, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1).data()
        assertTrue(month.isNotEmpty())
        // The !! fails on a missing or unparsable date. Only the month is compared, not the year.
        assertTrue(month.all {
            val day = Calendar.getInstance().apply { time = it.datePublished!!.parseCommonDate()!! }
            day.get(Calendar.MONTH) == today.get(Calendar.MONTH) && it.programReference?.id == 101
        })
    }

    @Test
    fun aDurationOfMinutesAndSecondsIsReadAsSuch() {
        val audio = Gson().fromJson("""{"id": 1, "duration": "45:00"}""", Audio::class.java)
        // "45:00" is read as minutes and seconds: 45 × 60 + 0 = 2700.
        assertEquals(2700, audio.durationSeconds)
    }

    @Test
    fun scheduleGroupsTheWeekByDay() = runBlocking {
        val week = repository.fetchSchedule().data()
        // One entry per weekday. Within each day, the start values must already be in ascending
        // order and must fall on that day.
        assertEquals(7, week.dailySchedules.size)
        week.dailySchedules.forEach { day ->
            val starts = day.programs!!.map { it!!.start!! }
            assertEquals(starts.sorted(), starts)
            assertTrue(day.programs!!.all { it!!.startDayOfWeek == day.dayOfWeek })
        }
    }

    @Test
    fun podcastSeasonAudiosArePaged() {
        val podcast = home().podcasts[0]
        // The second season holds seven audios spread over several pages. The first season holds
        // three.
        val (first, all) = pages(repository.getPodcastSeasonAudiosFlow(podcast.seasons[1].id))
        assertEquals(repoConfig.podcastAudiosPageSize, first.size)
        assertEquals(7, all.size)
        assertTrue(all.all { it.seriesSeasons?.id == 2012 && it.seriesReference?.name == podcast.name })
        assertEquals(3, pages(repository.getPodcastSeasonAudiosFlow(podcast.seasons[0].id)).second.size)
    }

    @Test
    fun webRadiosCarryTheirSongs() = runBlocking {
        val contents = repository.fetchWebRadiosContent(home().webRadios)
        // One content entry per web radio from home(), each with a current song and a five-song
        // playlist.
        assertEquals(3, contents.size)
        contents.forEach {
            assertNotNull(it.metadata?.songs?.now?.title)
            assertEquals(5, it.metadata?.songs?.playlist?.size)
        }
    }

    @Test
    fun liveProgramAndAirplaySongs() = runBlocking {
        val live = repository.fetchLive().data()
        // The current time in the chosen zone is formatted like live.start and live.end, so string
        // comparison follows time order. The start is inclusive and the end exclusive.
        val rome = LocalDateTime.now(ZoneId.of("Europe/Rome")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertTrue(live.start <= rome && rome < live.end)
        assertTrue(live.streamingUrlHLS.startsWith(LocalServer.BASE_URL + "audio/"))

        val now = repository.fetchNow("$airplay/now?format=json").data()
        val played = repository.fetchPlaylist("$airplay/playlist?format=json").data()
        assertTrue(played.isNotEmpty())
        // No song in the playlist may have been played after the current song.
        assertTrue(played.all { it.datePlay <= now.datePlay })
    }

    @Test
    fun searchFindsByTextWithItsCount() {
        val (_, all) = pages(repository.getSearchFlow("jazz"))
        // The count endpoint must agree with the number of items paging yields. A query with no
        // match returns NoContent rather than zero.
        assertEquals(runBlocking { repository.fetchSearchCount("jazz").data() }, all.size)
        assertEquals(4, all.size)
        // The text may match on the audio name, the programme name or the series name. A null part
        // becomes "null" in the joined string.
        assertTrue(all.all { (it.name + it.programReference?.name + it.seriesReference?.name).contains("Jazz") })
        assertEquals(Result.NoContent, runBlocking { repository.fetchSearchCount("nothing like this") })
    }

    @Test
    fun missingItemsAndServerFaultsComeBackAsErrors() = runBlocking {
        val missing = repository.fetchProgram(999)
        // The error message carries the HTTP status code as text.
        assertEquals("404", (missing as Result.Error).exception.message)
        assertTrue(repository.fetchProgramSeason(999) is Result.Error)
        assertTrue(repository.fetchMetadata(LocalServer.BASE_URL + "api/webradios/999/metadata") is Result.Error)

        // a broken data file makes the server answer 500
        val schedule = File(LocalServer.start(), "schedule.json")
        // The edited file is in the server's temp copy of the data. Its text is written back in
        // finally so later tests read a valid schedule.
        val saved = schedule.readText()
        schedule.writeText("{broken")
        try {
            assertEquals("500", (repository.fetchSchedule() as Result.Error).exception.message)
        } finally {
            schedule.writeText(saved)
        }
    }

    @Test
    fun gatewayBindsLogsInAndUnbindsADevice() = runBlocking {
        // Adding today's date gives a device id that changes from day to day.
        val device = "android-a-test-" + LocalDate.now()
        val profile = repository.bindDeviceToProfile(BindToProfile("239", device, "wifi", "gigya-1")).data().profile
        assertEquals("gigya-1", profile?.gigyaId)
        assertEquals(profile, repository.login(APNParams("239", device, "wifi")).data())
        repository.unbindDeviceToProfile(APNParams("239", device, "wifi")).data()
        // Once the device is unbound, login returns NoContent instead of a profile.
        assertEquals(Result.NoContent, repository.login(APNParams("239", device, "wifi")))
    }
}
