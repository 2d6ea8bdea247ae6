/*
 * Sets an order's destination by linking the destination hash id to the order, then saving the
 * order id as changed.
 */
package activeorder.data

import activeorder.domain.SetActiveOrderDestinationUseCase
import app.store.ProfileRepository as ActiveOrderRouteRepository
import app.store.ListStore as ChangedOrdersIdsRepository
import io.reactivex.Completable

internal class ActiveOrderRouteUseCase(
    private val activeOrderRouteRepository: ActiveOrderRouteRepository,
    private val changedOrdersIdsRepository: ChangedOrdersIdsRepository
) : SetActiveOrderDestinationUseCase {
    /**
     * andThen starts saveList only after linkAccount completes, so a failed link saves nothing;
     * each call saves a one-element list.
     */
    override fun execute(orderId: String, destinationHashId: String): Completable =
        activeOrderRouteRepository.linkAccount(orderId, destinationHashId)
            .andThen(changedOrdersIdsRepository.saveList(listOf(orderId)))
}
