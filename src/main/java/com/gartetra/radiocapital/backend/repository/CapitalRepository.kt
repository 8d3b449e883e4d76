/*
 * Wraps the REST API, APN gateway and Triton analytics data sources behind suspend methods that
 * return Result, so callers get the inner model rather than the raw response envelope. An Error is
 * rebuilt around the same exception so that it fits the narrower result type. NoContent passes
 * through unchanged. A Success whose inner field is null, or whose success flag is false, becomes
 * NoContent. Several methods build on others: web radio content builds on fetchMetadata, program
 * details on fetchProgramLastAudios, and month audios on the month calendar. Page sizes and limits
 * come from repoConfig, and the paging flows come straight from the API data source.
 */
package com.gartetra.radiocapital.backend.repository

import androidx.paging.PagingData
import com.google.gson.GsonBuilder
import com.gartetra.radiocapital.backend.adapters.IntTypeAdapter
import com.gartetra.radiocapital.backend.datasource.APIDataSource
import com.gartetra.radiocapital.backend.datasource.APNGatewayDataSource
import com.gartetra.radiocapital.backend.datasource.TritonAnalyticsDataSource
import com.gartetra.radiocapital.backend.model.apngateway.APNParams
import com.gartetra.radiocapital.backend.model.apngateway.BindToProfile
import com.gartetra.radiocapital.backend.model.apngateway.LoginResponse
import com.gartetra.radiocapital.backend.model.apngateway.Profile
import com.gartetra.radiocapital.backend.model.apngateway.UnbindResponse
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.model.common.Speaker
import com.gartetra.radiocapital.backend.model.common.TritonAnalytics
import com.gartetra.radiocapital.backend.model.home.HomeContent
import com.gartetra.radiocapital.backend.model.live.Live
import com.gartetra.radiocapital.backend.model.live.Song
import com.gartetra.radiocapital.backend.model.program.DaySchedule
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.program.ProgramCalendar
import com.gartetra.radiocapital.backend.model.program.ProgramDetails
import com.gartetra.radiocapital.backend.model.program.Programs
import com.gartetra.radiocapital.backend.model.program.SeasonDetails
import com.gartetra.radiocapital.backend.model.program.WeekSchedule
import com.gartetra.radiocapital.backend.model.webradio.Metadata
import com.gartetra.radiocapital.backend.model.webradio.WebRadio
import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent
import com.gartetra.radiocapital.backend.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

class CapitalRepository(
  private val remoteDataSource: APIDataSource,
  private val apnGatewayDataSource: APNGatewayDataSource,
  private val tritonAnalyticsDataSource: TritonAnalyticsDataSource,
  private val repoConfig: RepoConfig,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepository {

  /**
   * Unwraps the profile from the gateway's login response, so a successful login whose profile is
   * null reaches callers as NoContent, never as a null Success.
   */
  suspend fun login(params: APNParams): Result<Profile> {
    return when (val response = apnGatewayDataSource.login(params)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> response.data.profile?.let {
        Result.Success(it)
      } ?: Result.NoContent
    }
  }

  suspend fun unbindDeviceToProfile(params: APNParams): Result<UnbindResponse> {
    return apnGatewayDataSource.unbindDeviceToProfile(params)
  }

  suspend fun bindDeviceToProfile(params: BindToProfile): Result<LoginResponse> {
    return apnGatewayDataSource.bindDeviceToProfile(params)
  }

  /**
   * Each successful call creates a new Gson with IntTypeAdapter registered for Int and passes it
   * to HomeContent together with the raw response data.
   */
  suspend fun fetchHome(): Result<HomeContent> {
    return when (val response = remoteDataSource.fetchHome()) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> Result.Success(
        HomeContent(
          response.data,
          GsonBuilder().registerTypeAdapter(Int::class.java, IntTypeAdapter()).create()
        )
      )
    }
  }

  /**
   * Only the onAir part of the live response is kept, and a missing onAir becomes NoContent.
   */
  suspend fun fetchLive(): Result<Live> {
    return when (val response = remoteDataSource.fetchLive()) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> response.data.onAir?.let {
        Result.Success(it)
      } ?: Result.NoContent
    }
  }

  suspend fun fetchNow(url: String): Result<Song> {
    return when (val response = remoteDataSource.fetchNowInfo(url)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> {
        // A response that arrives but has success set to false is treated the same as a missing
        // song: NoContent, not Error.
        if (response.data.success) {
          response.data.song?.let {
            Result.Success(it)
          } ?: Result.NoContent
        } else Result.NoContent
      }
    }
  }

  suspend fun fetchPlaylist(url: String): Result<List<Song>> {
    return when (val response = remoteDataSource.fetchPlaylist(url)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> {
        // Same rule as fetchNow: a false success flag or null songs gives NoContent, while an
        // empty song list is still a Success.
        if (response.data.success) {
          response.data.songs?.let {
            Result.Success(it)
          } ?: Result.NoContent
        } else Result.NoContent
      }
    }
  }

  suspend fun fetchMetadata(url: String): Result<Metadata> {
    return remoteDataSource.fetchWebRadio(url)
  }

  /**
   * This never fails. If the metadata call gives Error or NoContent, the station is still
   * returned, with null metadata.
   */
  suspend fun fetchWebRadioContent(webRadio: WebRadio): WebRadioContent {
    return when (val response = fetchMetadata(webRadio.metadataUrl)) {
      is Result.Success -> WebRadioContent(webRadio, response.data)
      else -> WebRadioContent(webRadio, null)
    }
  }

  /**
   * A null list yields an empty list. map calls the suspend fetch for one station after another,
   * so the stations are requested one at a time, in list order.
   */
  suspend fun fetchWebRadiosContent(webRadios: List<WebRadio>?): List<WebRadioContent> {
    if (webRadios == null) return listOf()
    return webRadios.map { webRadio -> fetchWebRadioContent(webRadio) }
  }

  suspend fun fetchPrograms(): Result<Programs> {
    return remoteDataSource.fetchPrograms()
  }

  /**
   * Unless the caller overrides them, the page size comes from repoConfig and the sort is "DESC".
   */
  suspend fun fetchPrograms(
    page: Int,
    pagination: Int = repoConfig.programsPageSize,
    sort: String = "DESC"
  ): Result<Programs> {
    return remoteDataSource.fetchPrograms(page, pagination, sort)
  }

  suspend fun fetchProgram(programId: Int): Result<Program> {
    return when (val response = remoteDataSource.fetchProgram(programId)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> Result.Success(response.data)
    }
  }

  suspend fun fetchProgramSeason(seasonId: Int): Result<SeasonDetails> {
    return when (val response = remoteDataSource.fetchProgramSeason(seasonId)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> Result.Success(response.data)
    }
  }

  /**
   * Reads speakers only from the season returned by program.lastSeason(), with one extra request
   * for that season. A season with null speakers gives NoContent.
   */
  suspend fun fetchProgramSpeakers(program: Program): Result<List<Speaker>> {
    return when (val response = fetchProgramSeason(program.lastSeason().id)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> {
        response.data.speakers?.let {
          Result.Success(it)
        } ?: Result.NoContent
      }
    }
  }

  /**
   * A null program list becomes empty, and null entries are dropped. Programs are sorted by their
   * start string, with a null start counted as "". groupBy keeps each key in the order it first
   * appears, so days come out in the order of their earliest sorted program, and each day's
   * programs keep the sorted order. Programs with a null startDayOfWeek form a group that
   * return@map null discards, and filterNotNull then removes it. Because the comparison is on
   * strings, it follows time order only when the start strings share one fixed-width format.
   */
  suspend fun fetchSchedule(): Result<WeekSchedule> {
    return when (val response = remoteDataSource.fetchSchedule()) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> {
        //Group by DayOfWeek
        Result.Success(
          WeekSchedule(
            response.data.programs.orEmpty()
              .filterNotNull()
              .sortedBy { it.start.orEmpty() }
              .groupBy { it.startDayOfWeek }
              .map { (dayOfWeek, programs) ->
                DaySchedule(
                  dayOfWeek = dayOfWeek ?: return@map null,
                  programs = programs
                )
              }
              .filterNotNull()
          )
        )
      }
    }
  }

  /**
   * Requests page 1, newest first, with the page size set to repoConfig.programLastAudios. It then
   * drops audios without an audioLink, so the result can be shorter than the limit, or even an
   * empty Success.
   */
  suspend fun fetchProgramLastAudios(programId: Int): Result<List<Audio>> {
    val limit = repoConfig.programLastAudios
    return when (val response = remoteDataSource.fetchProgramAudios(
      programId = programId,
      sort = "DESC",
      pageSize = limit,
      page = 1
    )) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> Result.Success(
        response.data.audios.filter {
          it.audioLink() != null
        }
      )
    }
  }

  suspend fun fetchProgramDetails(program: Program): Result<ProgramDetails> {
    // Details exist only when the audio fetch succeeds: its Error or NoContent is passed on
    // instead of returning a program with no audios.
    return when (val response = fetchProgramLastAudios(program.id)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> Result.Success(
        ProgramDetails(program, response.data)
      )
    }
  }

  suspend fun fetchProgramMonthCalendar(
    programId: Int,
    year: Int,
    month: Int
  ): Result<ProgramCalendar> {
    return remoteDataSource.fetchProgramMonthCalendar(
      programId = programId,
      month = month,
      year = year
    )
  }

  suspend fun fetchProgramsMonthAudios(
    programId: Int,
    year: Int,
    month: Int
  ): Result<List<Audio>> {
    return when (val response = fetchProgramMonthCalendar(programId, year, month)) {
      is Result.Error -> Result.Error(response.exception)
      Result.NoContent -> Result.NoContent
      is Result.Success -> {
        // The total number of items in the month sets how many audios to ask for, so one interval
        // request covers the whole month. For example, entries with (episodes 2, on-demand 1) and
        // (0, 3) give 6.
        val totalContents = response.data.entries.sumOf { it.countEpisode + it.countOnDemand }
        // Starts from today at midnight and sets the day to 1 before changing the month, so the
        // day stays valid in any month. The year is set last.
        val dateTime = DateTime().withTimeAtStartOfDay()
          .withDayOfMonth(1)
          .withMonthOfYear(month)
          .withYear(year)
        val firstDate = dateTime.toDate()
        // One month forward, then one day back, lands on the last day of the target month at
        // midnight. For month 2 of a leap year, that is the 29th.
        val lastDate = dateTime.plusMonths(1).minusDays(1).toDate()
        // A failed or empty interval fetch is passed on even though the calendar itself succeeded.
        when (val audiosResponse = remoteDataSource.fetchProgramAudiosByInterval(
          programId = programId,
          start = firstDate,
          end = lastDate,
          audiosCount = totalContents
        )) {
          is Result.Error -> Result.Error(audiosResponse.exception)
          Result.NoContent -> Result.NoContent
          is Result.Success -> Result.Success(audiosResponse.data.audios)
        }
      }
    }
  }

  /**
   * Each paging flow uses its own page size from repoConfig and is returned unchanged from the API
   * data source.
   */
  fun getProgramsFlow(): Flow<PagingData<Program>> {
    return remoteDataSource.getProgramsFlow(repoConfig.programsPageSize)
  }

  fun getPodcastSeasonAudiosFlow(seasonId: Int): Flow<PagingData<Audio>> {
    return remoteDataSource.getPodcastAudiosFlow(seasonId, repoConfig.podcastAudiosPageSize)
  }

  fun getSearchFlow(query: String): Flow<PagingData<Audio>> {
    return remoteDataSource.getSearchFlow(query, repoConfig.searchPageSize)
  }

  suspend fun fetchSearchCount(query: String): Result<Int> {
    return remoteDataSource.fetchSearchCount(query, 1)
  }

  suspend fun sendSession(
    request: TritonAnalytics.Request,
    utmSource: String
  ): Result<TritonAnalytics.Response> {
    // The request and utmSource are forwarded to the Triton analytics data source, and its result
    // is returned as it is.
    return tritonAnalyticsDataSource.sendSession(request, utmSource)
  }
}
