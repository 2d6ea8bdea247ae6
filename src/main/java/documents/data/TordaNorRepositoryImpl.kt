package documents.data

import app.features4.FeatureFlags
import documents.loader.DocumentsLoader

/**
 * The requested documents' repository as app.camera.ProviderFactory kind 14 builds it. Nothing calls a
 * member of it yet, so it holds none.
 */
class TordaNorRepositoryImpl(
    private val documentsLoader: DocumentsLoader,
    private val features: FeatureFlags
)
