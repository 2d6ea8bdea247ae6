package activeorder.domain

import io.reactivex.Completable

interface PaidWaitingUseCase {
    fun waitTimeout(): Completable
}
