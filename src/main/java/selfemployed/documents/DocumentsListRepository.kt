/*
 * Serves the self-employed user's documents from the API in pages. A true or false flag selects
 * which of two document groups a page comes from. Each page passes through a fixed chain of
 * mappers. The count sums the sizes of the first 30 of each group. Two sets of
 * DocumentsListInfoItem belong to the repository; clear and getCount empty both.
 */
package selfemployed.documents

import app.background.DispatchCallable
import app.documents.DocumentsListInfoItem as InfoItem
import app.driver.gateway.TaskCallable
import app.mappers.IndexedMapper
import app.network.api.SelfEmployedApi
import lj.w_2
import oj.c_2
import orders.history3.OrdersRepository
import app.map.demand.DispatchingMapper
import selfemployed.listitems.DocumentItemMapper
import documents.loader.ProgressSource as DocumentsUpdateInteractor
import yj.b_2
import yj.k_2
import java.math.BigDecimal
import java.util.concurrent.Callable

class DocumentsListRepository(
    val selfEmployedApi: SelfEmployedApi,
    val unsignedDocumentsNumberUpdateInteractor: DocumentsUpdateInteractor,
    val documentsListItemMapper: DocumentItemMapper
) : OrdersRepository {

    val signedDocuments = mutableSetOf<InfoItem>()

    val unsignedDocuments = mutableSetOf<InfoItem>()

    /**
     * Adds the sizes of its two lists. For example, 30 items and 12 items give 42.
     */
    class SizeSumCombiner :
        c_2<List<InfoItem>, List<InfoItem>, Int> {
        override fun a(t: List<InfoItem>, u: List<InfoItem>): Int =
            u.size + t.size
    }

    /**
     * loadPage asks for the group with the flag true, and loadRange asks for the group with the
     * flag false.
     */
    override fun loadPage(offset: Int, limit: Int): w_2<List<InfoItem>> =
        loadDocumentsPage(true, offset, limit)

    /**
     * Both sets are emptied before the two first-page loads start. The loads and SizeSumCombiner
     * are then passed to w_2.H.
     */
    override fun getCount(): w_2<Int> {
        unsignedDocuments.clear()
        signedDocuments.clear()
        return w_2.H(
            loadRange(0, 30),
            loadPage(0, 30),
            SizeSumCombiner()
        )
    }

    override fun getAll(): w_2<List<InfoItem>> =
        b_2(DispatchCallable(this) as Callable<List<InfoItem>>, 1)

    override fun clear() {
        unsignedDocuments.clear()
        signedDocuments.clear()
    }

    override fun loadRange(offset: Int, limit: Int): w_2<List<InfoItem>> =
        loadDocumentsPage(false, offset, limit)

    override fun getLatest(): w_2<List<InfoItem>> =
        b_2(TaskCallable(this) as Callable<List<InfoItem>>, 1)

    /**
     * The API takes limit before offset, both as BigDecimal; offset 0 and limit 30 pass 30 and
     * then 0. The result goes through DocumentsPageMapper with 0, then
     * IndexedMapper.documentsMapper, then DispatchingMapper, then DocumentsPageMapper with 1.
     */
    private fun loadDocumentsPage(
        isActual: Boolean,
        offset: Int,
        limit: Int
    ): w_2<List<InfoItem>> =
        k_2(
            k_2(
                selfEmployedApi
                    .getDocuments(isActual, BigDecimal(limit), BigDecimal(offset))
                    .E(),
                DocumentsPageMapper(
                    isActual,
                    this,
                    0
                )
            )
                .q(IndexedMapper.documentsMapper)
                .q(DispatchingMapper(this)) as w_2<List<InfoItem>>,
            DocumentsPageMapper(isActual, this, 1)
        )

}
