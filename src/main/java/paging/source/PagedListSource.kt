/*
 * Declares a list source exposing item count, current items, paged and filtered PagingData
 * streams, emptiness, and clearing.
 */
package paging.source

import androidx.paging.PagingData as u0_2
import app.documents.DocumentsListInfoItem as InfoItem
import lj.o_2
import lj.w_2

interface PagedListSource {
    fun clear()

    val itemsCount: w_2<Int>
    val currentItems: w_2<List<InfoItem>>

    val pagedItems: o_2<u0_2<InfoItem>>
    val pagedItemsFiltered: o_2<u0_2<InfoItem>>

    val isEmpty: w_2<Boolean>
}
