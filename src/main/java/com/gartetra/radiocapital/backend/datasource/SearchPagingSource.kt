/*
 * Serves search results for one keyword to the Paging library, one page per load call by a 1-based
 * page number. Each fetch goes through handleRequest from BaseDataSource, and its results map to
 * Paging results as page keys. Items are filtered before a page is handed over.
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

class SearchPagingSource(
    private val pageSize: Int,
    private val keyword: String,
    private val apiService: APIService,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PagingSource<Int, Audio>(), BaseDataSource {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Audio> {
        // With no key, as on the first load, page 1 is fetched.
        val page = params.key ?: STARTING_PAGE_INDEX
        // the first parameter of fetchSearch keeps its default value
        return when (val response = handleRequest { apiService.fetchSearch(query = keyword, pagination = pageSize, page = page) }) {
            is Result.Success -> {
                val data = response.data
                // Audios without an audioLink are dropped, so a page can hold fewer than pageSize
                // items. nextKey still counts from the server's total, so with count 45 and
                // pageSize 20, pages 1 to 3 are requested even if filtering empties one of them.
                LoadResult.Page(
                    data = data.audios.filter { it.audioLink() != null },
                    prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                    nextKey = if (ceil(data.count.toFloat()/pageSize).toInt() <= page) null else page + 1
                )
            }
            is Result.NoContent -> {
                // NoContent yields an empty page that stops further appends.
                LoadResult.Page(
                    data = emptyList(),
                    prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                    null
                )
            }
            is Result.Error -> LoadResult.Error(response.exception)
        }
    }

    /**
     * Returns null when no anchor is known, so the refresh falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Audio>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
