/*
 * Packs three Rx mapping functions into one class: the constructor used fixes kind and stores its
 * arguments in owner, value and limit, which apply casts back by kind. For kind 0, a batch of 20
 * or more support log messages is tracked, sent through the remote gateway and removed locally by
 * timestamp. For kinds 1 and 2, a list longer than the stored offset goes to l_2; otherwise the
 * next page or range is loaded from the data source's repository.
 */
package app.issues

import androidx.paging.PagingSource as c1_2
import dsat.paging.RatingPagingSource as DocumentsDataSource
import app.data.OrderDomainApi as SupportLogLocalGateway
import app.data.OrderActions as SupportLogRemoteGateway
import analytics.event.AnimationEvent as SupportLogEvent
import marker.OverloadMarker
import mk.q_2
import oj.i_2
import ru.zennomex.driver.domain.ErrorReport as SupportLogMessage
import yj.l_2
import java.util.ArrayList

// kind 0 handles support log messages, kinds 1 and 2 handle loaded document pages
class IssueMessagesFunction constructor(
    val kind: Int,
    val owner: Any,
    val value: Any,
    val limit: Int
) : i_2<Any, Any> {

    /**
     * Kind 1: offset becomes limit, the data source becomes owner and the load params become
     * value.
     */
    internal constructor(offset: Int, source: DocumentsDataSource, params: c1_2.LoadParams<*>) : this(1, source, params, offset)

    /**
     * Kind 2; marker only selects this overload and is not stored.
     */
    internal constructor(offset: Int, source: DocumentsDataSource, params: c1_2.LoadParams<*>, marker: OverloadMarker?) :
        this(2, source, params, offset)

    /**
     * Kind 0: the total count goes to value and the last count to limit.
     */
    constructor(owner: SupportLogDependencies, totalMessagesCount: Int, lastMessagesCount: Int) :
        this(0, owner, totalMessagesCount, lastMessagesCount)

    /**
     * Any kind other than 0 or 1 takes the else branch; an input of the wrong type throws
     * ClassCastException at the casts.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> applyMessages(o as List<SupportLogMessage>)
            1 -> {
                val list = o as List<*>
                val owner = owner as DocumentsDataSource
                val params = value as c1_2.LoadParams<*>
                val count = limit
                // The comparison is strict: with offset 40, a 50-item list goes to l_2, while 40
                // or 30 items trigger loadPage(40, loadSize).
                if (list.size > count) l_2(list) else owner.repository.loadPage(count, params.loadSize)
            }
            else -> {
                val list = o as List<*>
                val owner = owner as DocumentsDataSource
                val params = value as c1_2.LoadParams<*>
                val count = limit
                if (list.size > count) l_2(list) else owner.repository.loadRange(count, params.loadSize)
            }
        }
    }

    private fun applyMessages(list: List<SupportLogMessage>): Any {
        val repo = owner as SupportLogDependencies
        val totalMessagesCount = value as Int
        val lastMessagesCount = limit
        // 19 messages take the tj.i_2.a result, while 20 or more run the tracking and sync below.
        val result: lj.a_2 = if (list.size < 20) {
            tj.i_2.a
        } else {
            // The list has at least 20 items here, so first is non-null, but its id extra may
            // still be null and is tracked as is.
            val first = list.firstOrNull() as SupportLogMessage?
            val id = first?.extras?.get("id")
            repo.analytics.track(SupportLogEvent(totalMessagesCount, id, lastMessagesCount))
            val actions: SupportLogRemoteGateway = repo.supportLogRemoteGateway
            val arr = list.toTypedArray()
            // The remote chain passes tag 0 to ReloadRunnable and ErrorConsumer; the local chain
            // below passes 1.
            val remote = actions.applyOrders(*arr).o(ReloadRunnable(repo, 0)).p(ErrorConsumer(repo, 0))
            val local: SupportLogLocalGateway = repo.supportLogLocalGateway
            // Collects one timestamp per message, in list order, as the ids handed to
            // cancelOrders.
            val ids = ArrayList<Long>(q_2.b0(list, 10))
            for (item in list) {
                ids.add(item.timestamp)
            }
            remote.f(local.cancelOrders(ids).o(ReloadRunnable(repo, 1)).p(ErrorConsumer(repo, 1)))
        }
        // Both branches end by calling h on the chosen result with l_2(list).
        return result.h(l_2(list))
    }
}
