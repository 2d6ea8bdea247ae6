package activeorder.domain

import io.reactivex.Completable

interface SetActiveOrderDestinationUseCase {
    fun execute(orderId: String, destinationHashId: String): Completable
}
