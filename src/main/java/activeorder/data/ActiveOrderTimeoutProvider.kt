/*
 * Completes once, 20 seconds after subscription, giving a fixed paid waiting timeout.
 */
package activeorder.data

import activeorder.domain.PaidWaitingUseCase
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class ActiveOrderTimeoutProvider : PaidWaitingUseCase {

    override fun waitTimeout(): Completable = Completable.timer(20, TimeUnit.SECONDS)
}
