/*
 * Paging source over the orders repository whose pages carry no previous key and whose next key
 * comes from an item index and an offset. sourceType tells first-page instances from next-page
 * ones.
 */
package dsat.paging

import androidx.paging.PagingState
import app.paging.rx.RxPagingSource as a_2
import orders.history3.OrdersRepository
import schedulers.SchedulerProvider

internal class RatingPagingSource(
    val repository: OrdersRepository,
    val baseSchedulerProvider: SchedulerProvider,
    val sourceType: Int = SOURCE_TYPE_FIRST
) : a_2<Int, Any>() {

    companion object {
        const val SOURCE_TYPE_FIRST = 0
        const val SOURCE_TYPE_NEXT = 1
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition

    var retryCount = 0

    // A next page is requested only after a full page of 30 items
    fun buildPage(items: List<Any>, index: Int, offset: Int): LoadResult<Int, Any> {
        val nextPageIndex = if (items.isNotEmpty() && items.size >= 30) {
            // For example, 30 items with index 60 and offset 1 give next key 60 / 30 + 1 = 3,
            // while 29 items give null, so loading stops.
            index / 30 + offset
        } else null

        return LoadResult.Page(items, null, nextPageIndex)
    }
}
