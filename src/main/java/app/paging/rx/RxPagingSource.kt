/*
 * Implements Paging's suspend load on top of an Rx Single for sources that are RatingPagingSource
 * instances. It turns the page key into an offset and limit, picks a repository query by
 * sourceType, and maps the results through helper functions before awaiting the Single. Failures
 * become a load result through ResultMapper instead of being thrown.
 */
package app.paging.rx

import androidx.paging.PagingSource
import app.issues.IssueMessagesFunction
import kotlinx.coroutines.rx2.await
import app.orders.data.LoadMapper
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import dsat.paging.RatingPagingSource
import app.mapper.common.ResultMapper

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>()  {

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        // Any subclass that is not a RatingPagingSource fails here with a ClassCastException.
        return (this as RatingPagingSource).run {
            val page = (params.key as Int?) ?: retryCount
            // A null key, as on the first load, falls back to retryCount, and the page is stored
            // back so the next null-key load starts from it.
            retryCount = page

            // Pages hold 30 items; the first page always asks for 30
            val offset: Int
            val limit: Int
            if (page == 0) {
                offset = 0
                limit = 30
            } else {
                // For page 2 with a loadSize of 20, offset is 60 and limit is 20.
                offset = page * 30
                limit = params.loadSize
            }

            val rxSingle = when (sourceType) {
                0 -> repository
                    .getAll()
                    .flatMap(IssueMessagesFunction(offset = offset, source = this, params = params) as Function<Any, SingleSource<List<Any>>>)
                    .subscribeOn(baseSchedulerProvider.newThread())
                    .map(LoadMapper(source = this, limit = limit))
                    .onErrorReturn(ResultMapper.errorToFailure as Function<Throwable, LoadResult<Int, Any>>)

                else -> repository
                    .getLatest()
                    .flatMap(IssueMessagesFunction(offset = offset, source = this, params = params, null) as Function<Any, SingleSource<List<Any>>>)
                    .subscribeOn(baseSchedulerProvider.newThread())
                    .map(LoadMapper(source = this, limit = limit, null))
                    .onErrorReturn(ResultMapper.errorToFailure as Function<Throwable, LoadResult<Int, Any>>)
            }

            rxSingle.await() as LoadResult<Key, Value>
        }
    }
}
