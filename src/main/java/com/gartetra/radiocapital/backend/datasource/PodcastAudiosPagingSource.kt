/*
 * Feeds one season's audios to the Paging library a page at a time. Each load asks
 * fetchSeasonAudios for pageSize items sorted "DESC" at the page number given as the key, and the
 * request goes through handleRequest. Error maps to LoadResult.Error, and NoContent maps to an
 * empty page with no next key. Success sets prevKey to null on the first page and nextKey to null
 * once the reported count is used up.
 */
package com.gartetra.radiocapital.backend.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.gartetra.radiocapital.backend.api.APIService
import com.gartetra.radiocapital.backend.model.common.Audio
import com.gartetra.radiocapital.backend.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.math.ceil

private const val STARTING_PAGE_INDEX = 1

class PodcastAudiosPagingSource(
    private val pageSize: Int, private val seasonId: Int, private val apiService: APIService,
    override val  ioDispatcher: CoroutineDispatcher = Dispatchers.IO
): PagingSource<Int, Audio>(), BaseDataSource {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Audio> {
        // A null key marks the initial load, so paging starts at page 1.
        val pageIndex = params.key ?: STARTING_PAGE_INDEX

        return when(val result = handleRequest {
            apiService.fetchSeasonAudios(seasonId = seasonId, sort = "DESC", pagination = pageSize, page = pageIndex)
        }) {
            is Result.Error -> LoadResult.Error(result.exception)
            is Result.NoContent -> LoadResult.Page(data = emptyList(), prevKey = if (pageIndex == STARTING_PAGE_INDEX) null else pageIndex - 1, nextKey = null)
            is Result.Success -> {
                val audios = result.data.audios
                // The last page is reached when the page count derived from the total is at most this
                // index. For example, count 45 with pageSize 20 gives ceil(2.25) = 3, so page 3
                // sets nextKey to null.
                val lastPage = ceil(result.data.count.toFloat() / pageSize).toInt() <= pageIndex
                LoadResult.Page(data = audios,
                    prevKey = if(pageIndex == STARTING_PAGE_INDEX) null else pageIndex - 1,
                    nextKey = if (lastPage) null else pageIndex.plus(1))
            }
        }
    }

    /**
     * Either neighbour key gives back the closest page's own index, so a page with prevKey 2
     * returns 3. With no anchor it returns null and the reload starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Audio>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
