package documents.data

import dsat.paging.SourceDependencies
import orders.history3.OrdersRepository

/**
 * The documents repository as app.camera.ProviderFactory kind 13 builds it. Nothing calls a member of
 * it yet, so it holds none.
 */
internal class DocumentsRepositoryImpl(
    private val ordersRepository: OrdersRepository,
    private val sourceDependencies: SourceDependencies
)
