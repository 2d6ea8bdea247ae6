/*
 * Declares a transformation from PagingData of ListItem subtypes to PagingData of ListItem.
 */
package paging.source

import androidx.paging.PagingData as u0_2
import app.documents.ListItem

interface PagingTransformer {
    fun transformPaging(paging: u0_2<out ListItem>): u0_2<ListItem>
}
