package documents.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData as u0_2
import app.documents.DocumentsListInfoItem as InfoItem
import dsat.paging.FirstPageSourceFactory
import dsat.paging.NextPageSourceFactory
import dsat.paging.SourceDependencies
import kotlinx.coroutines.rx2.asObservable
import lj.o_2
import lj.w_2
import orders.history3.OrdersRepository
import paging.source.PagedListSource

/**
 * The documents list's pages as app.camera.ProviderFactory kind 13 builds it, over the documents list repository
 * (selfemployed.documents.DocumentsListRepository): the signed documents' pages come from the first-page source
 * (the repository's signed list), the documents to sign from the next-page source (its list to sign), 30 a page.
 */
internal class DocumentsRepositoryImpl(
    private val ordersRepository: OrdersRepository,
    private val sourceDependencies: SourceDependencies
) : PagedListSource {

    override fun clear() = ordersRepository.clear()

    /** Loads the first page of both lists again: the number of documents. */
    override val itemsCount: w_2<Int> get() = w_2.of(ordersRepository.getCount())

    /** The documents to sign loaded so far. */
    override val currentItems: w_2<List<InfoItem>> get() = w_2.of(ordersRepository.getLatest())

    @Suppress("UNCHECKED_CAST")
    override val pagedItems: o_2<u0_2<InfoItem>>
        get() = o_2.of(Pager(PagingConfig(PAGE_SIZE), null, FirstPageSourceFactory(sourceDependencies)).flow.asObservable())
            as o_2<u0_2<InfoItem>>

    @Suppress("UNCHECKED_CAST")
    override val pagedItemsFiltered: o_2<u0_2<InfoItem>>
        get() = o_2.of(Pager(PagingConfig(PAGE_SIZE), null, NextPageSourceFactory(sourceDependencies)).flow.asObservable())
            as o_2<u0_2<InfoItem>>

    /** Whether neither list holds a loaded document yet (the list then counts them first). */
    override val isEmpty: w_2<Boolean>
        get() = w_2.H(ordersRepository.getAll(), ordersRepository.getLatest()) { signed: List<InfoItem>, toSign: List<InfoItem> ->
            signed.isEmpty() && toSign.isEmpty()
        }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
