/*
 * Declares Single-based reads of DocumentsListInfoItem lists, plus clear(). loadPage takes a from
 * and to pair, while loadRange takes a start and a count.
 */
package orders.history3

import app.documents.DocumentsListInfoItem as InfoItem
import io.reactivex.Single

interface OrdersRepository {
    fun loadPage(from: Int, to: Int): Single<List<InfoItem>>

    fun getCount(): Single<Int>

    fun getAll(): Single<List<InfoItem>>

    fun clear()

    fun loadRange(from: Int, count: Int): Single<List<InfoItem>>

    fun getLatest(): Single<List<InfoItem>>
}
