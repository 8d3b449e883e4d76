/*
 * Wraps each APIService endpoint in BaseDataSource's handleRequest so that callers get a Result
 * instead of a raw response, and builds Paging flows for the program list, podcast season audios
 * and search. The one-shot fetches are suspend functions that pass their arguments straight to the
 * matching service method. The paged lists instead give the service to a paging source, which a
 * Pager creates through its factory. The only state is the injected service and the dispatcher
 * that BaseDataSource sees as ioDispatcher.
 */
package com.gartetra.radiocapital.backend.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.gartetra.radiocapital.backend.api.APIService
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
import com.gartetra.radiocapital.backend.utils.Result
import com.gartetra.radiocapital.backend.utils.toDateString

import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * ioDispatcher overrides the BaseDataSource property and defaults to Dispatchers.IO, so tests can
 * pass their own dispatcher without changing any call site.
 */
class APIDataSource(
        private val apiService: APIService,
        override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): BaseDataSource {

    suspend fun fetchHome(): Result<HomeRaw> {
        return handleRequest {
            apiService.fetchHome()
        }
    }

    suspend fun fetchLive(): Result<LiveResponse> {
        return handleRequest {
            apiService.fetchLive()
        }
    }

    suspend fun fetchNowInfo(url: String): Result<Now> {
        return handleRequest {
            apiService.fetchNowInfo(url)
        }
    }

    suspend fun fetchPlaylist(url: String): Result<Playlist> {
        return handleRequest {
            apiService.fetchPlaylist(url)
        }
    }

    suspend fun fetchPodcastSeasons(podcastId: Int): Result<PodcastDetails.Season> {
        return handleRequest {
            apiService.fetchPodcastSeasons(podcastId)
        }
    }

    /**
     * pagination is the page size, passed to the API as pagination_rows.
     */
    suspend fun fetchPodcastAudioBySeason(
        seasonId: Int,
        sort: String,
        pagination: Int,
        page: Int
    ): Result<Audios> {
        return handleRequest {
            apiService.fetchSeasonAudios(
                seasonId = seasonId,
                sort = sort,
                pagination = pagination,
                page = page
            )
        }
    }

    suspend fun fetchWebRadio(url: String): Result<Metadata> {
        return handleRequest {
            apiService.fetchWebRadioMetadata(url)
        }
    }

    suspend fun fetchPrograms(): Result<Programs> {
        return handleRequest {
            apiService.fetchPrograms()
        }
    }

    /**
     * This overload asks for a single sorted page of programs, while the no-argument fetchPrograms
     * above sends no paging parameters at all; both return the same Programs type.
     */
    suspend fun fetchPrograms(
        page: Int,
        pagination: Int,
        sort: String
    ): Result<Programs> {
        return handleRequest {
            apiService.fetchPrograms(page, pagination, sort)
        }
    }

    suspend fun fetchProgram(programId: Int): Result<Program> {
        return handleRequest {
            apiService.fetchProgram(programId)
        }
    }

    suspend fun fetchProgramSeason(seasonId: Int): Result<SeasonDetails> {
        return handleRequest {
            apiService.fetchProgramSeason(seasonId)
        }
    }

    suspend fun fetchSchedule(): Result<Schedule> {
        return handleRequest {
            apiService.fetchSchedule()
        }
    }

    /**
     * pageSize goes to the service's pagination argument, the same page-size parameter that
     * fetchPodcastAudioBySeason passes as pagination.
     */
    suspend fun fetchProgramAudios(programId: Int, sort: String, pageSize: Int, page: Int): Result<Audios> {
        return handleRequest {
            apiService.fetchProgramAudios(
                    programId = programId,
                    sort = sort,
                    pagination = pageSize,
                    page = page
            )
        }
    }

    suspend fun fetchProgramMonthCalendar(programId: Int, month: Int, year: Int): Result<ProgramCalendar> {
        return handleRequest {
            apiService.fetchProgramMonthCalendar(
                    programId = programId,
                    month = month,
                    year = year
            )
        }
    }

    /**
     * Both dates are turned into strings with toDateString and then force-unwrapped, and only page
     * 1 is requested. For example, audiosCount = 20 returns at most the first 20 audios in the
     * interval, with no way to read any further pages.
     */
    suspend fun fetchProgramAudiosByInterval(programId: Int, start: Date, end: Date, audiosCount: Int): Result<Audios> {
        return handleRequest {
            apiService.fetchProgramAudiosByInterval(
                    programId = programId,
                    start = start.toDateString()!!,
                    end = end.toDateString()!!,
                    pagination = audiosCount,
                    page = 1
            )
        }
    }

    /**
     * Paging needs a new PagingSource each time the data is invalidated, so the factory lambda
     * builds a fresh ProgramsPagingSource instead of reusing one. Placeholders are off, so the
     * list grows only as pages arrive. The same pageSize sets both the Pager's load size and the
     * source's request size.
     */
    fun getProgramsFlow(pageSize: Int) = Pager(
            PagingConfig(
                    pageSize = pageSize,
                    enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ProgramsPagingSource(pageSize = pageSize, apiService)
            }
    ).flow

    /**
     * This follows the same pattern as getProgramsFlow, but each new PodcastAudiosPagingSource is
     * bound to the given seasonId.
     */
    fun getPodcastAudiosFlow(seasonId: Int, pageSize: Int) = Pager(
        PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            PodcastAudiosPagingSource(pageSize = pageSize, seasonId, apiService)
        }
    ).flow

    /**
     * The query is captured in the factory, so searching for a different string needs a new call
     * and a new flow, not an invalidation of this one.
     */
    fun getSearchFlow(query: String, pageSize: Int) = Pager(
        PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            SearchPagingSource(pageSize = pageSize, query, apiService)
        }
    ).flow

    /**
     * Only page 1 is requested, and the response is used just for its count field, not for the
     * returned items.
     */
    suspend fun fetchSearchCount(query: String, pageSize: Int): Result<Int> {
        val result = handleRequest {
            apiService.fetchSearch(
                query = query,
                pagination = pageSize,
                page = 1
            )
        }
        // Any non-Success result is collapsed into NoContent, so a caller can't tell a failed
        // request from one with nothing to report.
        return if (result is Result.Success)
            Result.Success(result.data.count)
        else
            Result.NoContent
    }
}
