/*
 * Retrofit turns each suspend method here into a GET request whose relative path is resolved
 * against the base URL given to Retrofit, with @Query and @Path arguments filled into the URL.
 * Results come wrapped in Response, so callers check the status and body themselves and HTTP error
 * codes do not raise exceptions. Methods that take @Url request an absolute address and do not use
 * the base path.
 */
package com.gartetra.radiocapital.backend.api

import com.gartetra.radiocapital.backend.model.common.Audios
import com.gartetra.radiocapital.backend.model.home.HomeRaw
import com.gartetra.radiocapital.backend.model.live.LiveResponse
import com.gartetra.radiocapital.backend.model.live.Now
import com.gartetra.radiocapital.backend.model.live.Playlist
import com.gartetra.radiocapital.backend.model.podcast.PodcastDetails
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.model.program.ProgramCalendar
import com.gartetra.radiocapital.backend.model.program.Programs
import com.gartetra.radiocapital.backend.model.program.Schedule
import com.gartetra.radiocapital.backend.model.program.SeasonDetails
import com.gartetra.radiocapital.backend.model.webradio.Metadata
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface APIService {

    @GET("home/capital")
    suspend fun fetchHome(): Response<HomeRaw>

    @GET("schedule/capital")
    suspend fun fetchSchedule(): Response<Schedule>

    @Headers("Cache-Control: max-age=0,no-cache")
    @GET("onair/capital")
    suspend fun fetchLive(): Response<LiveResponse>

    @GET("programs")
    suspend fun fetchPrograms(): Response<Programs>

    /**
     * Paged overload of the parameterless fetchPrograms; page, row count and sort order go out as
     * query parameters.
     */
    @GET("programs")
    suspend fun fetchPrograms(
        @Query("page") page: Int,
        @Query("pagination_rows") pagination: Int,
        @Query("sort") sort: String
    ): Response<Programs>

    @GET("programs/{program_id}")
    suspend fun fetchProgram(@Path(PROGRAM_ID) programId: Int): Response<Program>

    /**
     * Kotlin callers that omit brand send "capital"; keyword, row count and page number are
     * required.
     */
    @GET("search")
    suspend fun fetchSearch(
        @Query("brand_ids") brand: String = "capital",
        @Query("keyword") query: String,
        @Query("pagination_rows") pagination: Int,
        @Query("page") page: Int
    ): Response<Audios>

    @GET("audios")
    suspend fun fetchSeasonAudios(
        @Query("brand_ids") brand: String = "capital",
        @Query("season_id") seasonId: Int,
        @Query("sort") sort: String,
        @Query("pagination_rows") pagination: Int,
        @Query("page") page: Int,
        @Query("format") format: String = "json"
    ): Response<Audios>

    @GET("program-seasons/{season_id}")
    suspend fun fetchProgramSeason(
        @Path(SEASON_ID) seasonId: Int
    ): Response<SeasonDetails>

    @GET("audios")
    suspend fun fetchProgramAudios(
        @Query("brand_ids") brand: String = "capital",
        @Query("program_id") programId: Int,
        @Query("sort") sort: String,
        @Query("pagination_rows") pagination: Int,
        @Query("page") page: Int
    ): Response<Audios>

    /**
     * Uses the same search endpoint as fetchSearch but narrows the results by program and by a
     * start/end window passed as plain strings.
     */
    @GET("search")
    suspend fun fetchProgramAudiosByInterval(
        @Query("brand_ids") brand: String = "capital",
        @Query("program_id") programId: Int,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("pagination_rows") pagination: Int,
        @Query("page") page: Int
    ): Response<Audios>

    @GET("serie-seasons/{podcast_id}")
    suspend fun fetchPodcastSeasons(
        @Path(PODCAST_ID) podcastId: Int
    ): Response<PodcastDetails.Season>

    /**
     * Month comes before year in the path, so swapping the two arguments still forms a valid URL
     * but asks for a different calendar.
     */
    @GET("calendar/capital/{program_id}/{month}/{year}")
    suspend fun fetchProgramMonthCalendar(
        @Path(PROGRAM_ID) programId: Int,
        @Path(MONTH) month: Int,
        @Path(YEAR) year: Int
    ): Response<ProgramCalendar>

    /**
     * The complete URL is supplied at call time, so these requests ignore the base URL.
     */
    @Headers("Cache-Control: max-age=0,no-cache")
    @GET
    suspend fun fetchWebRadioMetadata(@Url url: String): Response<Metadata>

    @Headers("Cache-Control: max-age=0,no-cache")
    @GET
    suspend fun fetchNowInfo(@Url url: String): Response<Now>

    @Headers("Cache-Control: max-age=0,no-cache")
    @GET
    suspend fun fetchPlaylist(@Url url: String): Response<Playlist>

    companion object {
        private const val PODCAST_ID = "podcast_id"
        private const val PROGRAM_ID = "program_id"
        private const val SEASON_ID = "season_id"
        private const val MONTH = "month"
        private const val YEAR = "year"
    }
}
