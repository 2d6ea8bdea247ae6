package app.orders.data

import androidx.paging.PagingSource.LoadResult
import dsat.paging.RatingPagingSource
import io.reactivex.functions.Function

/**
 * Turns a loaded list of ratings into a page of RatingPagingSource (kind 0 for the first source
 * type, 1 for the next): the source builds it, the next key being the current page advanced by the
 * limit's worth of 30-item pages.
 */
internal class LoadMapper private constructor(
    val kind: Int,
    val source: RatingPagingSource,
    val limit: Int
) : Function<List<Any>, LoadResult<Int, Any>> {

    constructor(source: RatingPagingSource, limit: Int) : this(0, source, limit)

    /** The marker only selects kind 1; its value is never read. */
    constructor(source: RatingPagingSource, limit: Int, marker: Any?) : this(1, source, limit)

    override fun apply(items: List<Any>): LoadResult<Int, Any> =
        source.buildPage(items, limit, source.retryCount)
}
