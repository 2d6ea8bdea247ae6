package documents.loader

import app.documents.DocumentsListInfoItem as InfoItem
import lj.o_2
import tordanor.model.RequestedTordaNorModel

/**
 * Signs all the given documents: asks for the SMS confirmation code that the signing screen then
 * takes (DocumentsListViewModel's sign-all use case).
 */
interface DocumentsFetcher {
    fun fetch(models: List<InfoItem>): o_2<RequestedTordaNorModel>
}
