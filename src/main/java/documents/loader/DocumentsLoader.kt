package documents.loader

import lj.o_2
import tordanor.model.RequestedTordaNorModel

/** Requests the documents with the given uuids for the signed-in driver (TordaNorInteractor). */
interface DocumentsLoader {
    fun load(uuids: List<String>, fillNow: Boolean): o_2<RequestedTordaNorModel>
}
