/*
 * Routes tracker hub callbacks to named notification events sent through notificationApi. Each
 * listener property getter and each new* factory builds a fresh listener object on every call, so
 * a listener keeps nothing beyond its link to this source. The inner listener classes reach
 * notificationApi through the outer instance, while OfferEvents gets it from the sender passed to
 * it.
 */
package app.notification2

import analytics4.NoOpTracker
import analytics4.TrackerHub
import app.notify.NotifyApi

class OrderEventSource(
    val notificationApi: NotifyApi
) : NoOpTracker() {

    override val state: TrackerHub.StateListener
        get() = OfferEvents(this)

    override val push: TrackerHub.PushListener
        get() = PaymentEvents()

    override val lifecycle: TrackerHub.LifecycleListener
        get() = TripStatusEvents()

    override val error: TrackerHub.ErrorListener
        get() = FinishEvents()

    override val crash: TrackerHub.CrashListener
        get() = RatingEvents()

    override fun newLifecycle(): NoOpTracker.NoOpLifecycleListener {
        return TripStatusEvents();
    }

    override fun newPush(): NoOpTracker.NoOpPushListener {
        return PaymentEvents()
    }

    override fun newCrash(): NoOpTracker.NoOpCrashListener {
        return RatingEvents()
    }

    override fun newError(): NoOpTracker.NoOpErrorListener {
        return FinishEvents()
    }

    inner class TripStatusEvents : NoOpTracker.NoOpLifecycleListener() {

        /**
         * Lifecycle mapping: start sends the arrived event, stop sends the reject-order event and
         * foreground sends the on-way event.
         */
        override fun onStart() {
            notificationApi.collectEvent("cm_driver_arrived")
        }

        override fun onStop() {
            notificationApi.collectEvent("cm_driver_reject_order")
        }

        override fun onForeground() {
            notificationApi.collectEvent("cm_driver_on_way")
        }
    }

    /**
     * Each of the remaining listeners overrides one callback and sends one fixed event.
     */
    inner class PaymentEvents : NoOpTracker.NoOpPushListener() {
        override fun onPush() {
            notificationApi.collectEvent("cm_driver_accept_payment")
        }
    }

    inner class RatingEvents : NoOpTracker.NoOpCrashListener() {
        override fun onCrash() {
            notificationApi.collectEvent("cm_driver_rate_client")
        }
    }

    inner class FinishEvents : NoOpTracker.NoOpErrorListener() {
        override fun onError() {
            notificationApi.collectEvent("cm_driver_finish_order")
        }
    }
}
