/*
 * Declares a source that yields a document model for an order id.
 */
package paging.source

import app.document.model.DocumentModel
import lj.o_2

interface OrderDetailsSource {
    fun observeDetails(orderId: String): o_2<DocumentModel>
}
