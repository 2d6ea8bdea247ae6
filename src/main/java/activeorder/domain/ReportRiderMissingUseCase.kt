package activeorder.domain

import io.reactivex.Completable

/** Tells the server that the rider did not come out while the driver waited (the wait time ran out). */
interface ReportRiderMissingUseCase {
    fun execute(orderId: String): Completable
}
