/*
 * Serves pages of programs to the Paging library, fetching one page per load call by a 1-based
 * page number and a fixed pageSize. Each fetch goes through handleRequest from BaseDataSource. Its
 * Success, NoContent and Error results become a data page, an empty last page or a load error.
 */
package com.gartetra.radiocapital.backend.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.gartetra.radiocapital.backend.api.APIService
import com.gartetra.radiocapital.backend.model.program.Program
import com.gartetra.radiocapital.backend.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import kotlin.math.ceil

private const val STARTING_PAGE_INDEX = 1

class ProgramsPagingSource(
    private val pageSize: Int,
    private val apiService: APIService,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PagingSource<Int, Program>(), BaseDataSource {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Program> {
        // A null key comes on the first load or on a refresh with no anchor, so loading begins at
        // page 1.
        val page = params.key ?: STARTING_PAGE_INDEX
        return when (val response = handleRequest { apiService.fetchPrograms(page, pageSize, "ASC") }) {
            is Result.Success -> {
                val program = response.data
                // The last page is the first one at or past ceil(count / pageSize); with count 45 and
                // pageSize 20 that is page 3, where nextKey becomes null and appending stops.
                LoadResult.Page(
                    data = program.results,
                    prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                    nextKey = if (ceil(program.count.toFloat()/pageSize).toInt() <= page) null else page + 1
                )
            }
            is Result.NoContent -> {
                // An empty page with a null nextKey stops appending, while prevKey still lets
                // earlier pages load.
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
     * Rebuilds the anchor page's own key from its neighbours: prevKey 2 gives page 3, and on the
     * first page, where prevKey is null, nextKey 2 gives page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Program>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
