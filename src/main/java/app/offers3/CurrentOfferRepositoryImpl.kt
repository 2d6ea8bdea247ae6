/*
 * Fetches the current offer from OffersApi and keeps requesting it. Network retries go to
 * analytics through logNetworkRetry and repeat events through logRepeatEvent. The call is then
 * wrapped in FlowableRepeatWhen, which RepeatPolicy drives, guarded by RetryOnErrorTypes, and
 * given schedulerProvider.newThread(). The value 15 seeds the repeat delay, the error-retry delay
 * and getTimeout.
 */
package app.offers3

import analytics.event.LoadingStateEvent
import analytics4.Tracker
import app.analytics.offer.CurrentOfferRetryEvent
import app.api.OffersApi
import app.retry.RetryDelay as Retry
import app.retry.RetryAfterFunction
import app.retry.RetryOnErrorTypes
import app.retry.RetryWithCallback
import event.PeriodEvent as RepeatAfterEvent
import event.RepeatPolicy
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import lj.o_2
import ru.zennomex.api.offers.v1.model.CurrentOffer
import schedulers.SchedulerProvider
import io.reactivex.internal.operators.flowable.FlowableRepeatWhen
import xj.e0_2
import xj.z0_2

class CurrentOfferRepositoryImpl(
        private val offersApi: OffersApi,
        private val schedulerProvider: SchedulerProvider,
        private val analytics: Tracker
) : CurrentOfferRepository {

    /**
     * RepeatPolicy reads this in seconds, and getTimeout returns it unchanged, so callers get 15.
     */
    private val retryDelay = 15L

    override fun getCurrentOffer(): o_2<CurrentOffer> {
        // delay shared by the repeat-event handler and the repeat policy
        val repeatDelay = Ref.LongRef()
        // RetryAfterFunction and RepeatPolicy get the same LongRef instance, so any change one
        // makes to element is read by the other; it starts at 15.
        repeatDelay.element = retryDelay
        val currentOffer = offersApi.getCurrentOffer()
                .v(RetryWithCallback(::logNetworkRetry))
                .q(RetryAfterFunction(::logRepeatEvent, repeatDelay, retryDelay))
                .E() as lj.g_2<CurrentOffer>
        return z0_2(e0_2(FlowableRepeatWhen(currentOffer, RepeatPolicy(repeatDelay, TimeUnit.SECONDS, 0))),
                RetryOnErrorTypes(retryDelay, emptyList()))
                .m0(schedulerProvider.newThread())
    }

    override fun getTimeout(): Long {
        return retryDelay
    }

    private fun logNetworkRetry(retry: Retry) {
        analytics.dispatchEvent(CurrentOfferRetryEvent(retry))
    }

    /**
     * Stop and Start each track a fixed label, one for an empty response and one for an
     * unsuccessful response, while PeriodChanged sends a LoadingStateEvent carrying the new
     * period.
     */
    private fun logRepeatEvent(periodEvent: RepeatAfterEvent) {
        when (periodEvent) {
            RepeatAfterEvent.Stop -> analytics.trackEvent("CurrentOffer: пустой response")
            is RepeatAfterEvent.PeriodChanged -> analytics.dispatchEvent(LoadingStateEvent(periodEvent.newPeriod))
            RepeatAfterEvent.Start -> analytics.trackEvent("CurrentOffer: безуспешный ответ")
        }
    }
}
