package documents.data

import app.documents.DocumentsListInfoItem as InfoItem
import app.features4.FeatureFlags
import documents.loader.DocumentsFetcher
import documents.loader.DocumentsLoader
import lj.o_2
import tordanor.model.RequestedTordaNorModel

/**
 * Signing all the documents to sign, as app.camera.ProviderFactory kind 14 builds it: asks for one SMS code for the
 * given documents, with the server told to sign all of them when the signAllDocumentsByFlag toggle is on.
 */
class TordaNorRepositoryImpl(
    private val documentsLoader: DocumentsLoader,
    private val features: FeatureFlags
) : DocumentsFetcher {

    override fun fetch(models: List<InfoItem>): o_2<RequestedTordaNorModel> =
        documentsLoader.load(models.map { it.id }, features.signAllDocumentsByFlag.value)
}
