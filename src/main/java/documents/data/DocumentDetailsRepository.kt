package documents.data

import app.document.model.DocumentModel
import app.mappers.ResultMapper
import app.network.api.SelfEmployedApi
import lj.o_2
import paging.source.OrderDetailsSource

/** One document of the documents list (its page address, title and whether it is signed) from the V3 server. */
class DocumentDetailsRepository(private val api: SelfEmployedApi) : OrderDetailsSource {

    @Suppress("UNCHECKED_CAST")
    override fun observeDetails(orderId: String): o_2<DocumentModel> =
        api.getDocument(orderId).R(ResultMapper.MAP_DOCUMENT) as o_2<DocumentModel>
}
