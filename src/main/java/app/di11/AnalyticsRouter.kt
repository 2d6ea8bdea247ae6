package app.di11

import analytics4.Event2
import analytics4.Tracker
import analytics4.VersionedEvent
import android.content.Intent
import app.ErrorLogConsumer
import app.common3.ScreenType
import app.dispatch3.BooleanActionRunnable
import app.session.wiring.ActionRunnable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import schedulers.SchedulerProvider

/**
 * The Tracker the graph hands out: each call goes, on the I/O scheduler, to [analytics], the
 * tracker that the source yields. Calls wait until it has been handed over; a failure is logged
 * as "Failed sending to analytics".
 */
class AnalyticsRouter(source: Single<Tracker>, private val schedulerProvider: SchedulerProvider) : Tracker() {

    lateinit var analytics: Tracker

    private val ready: Completable = source.doOnSuccess { analytics = it }.ignoreElement().cache()

    private fun send(action: Action) {
        ready.andThen(Completable.fromAction(action))
            .subscribeOn(schedulerProvider.io())
            .subscribe(Functions.EMPTY_ACTION, ErrorLogConsumer.ANALYTICS_SEND_ERROR)
    }

    override fun stop() = send(AnalyticsRunnable(this, 0))

    override fun setInForeground(inForeground: Boolean) = send(BooleanActionRunnable(this, inForeground))

    override fun setOrientation(orientation: Int) = send(AnalyticsIntRunnable(this, orientation, 0))

    override fun onScreenChanged(newScreen: String?) = send(AnalyticsStringRunnable(this, newScreen, 0))

    override fun setPhone2(phone: String) = send(AnalyticsStringRunnable(this, phone, 1))

    override fun setUserId(userId: String?) = send(AnalyticsStringRunnable(this, userId, 2))

    override fun onNewIntent(intent: Intent?) = send(AnalyticsIntentRunnable(this, intent, 0))

    override fun onDeepLink(intent: Intent?) = send(AnalyticsIntentRunnable(this, intent, 1))

    override fun dispatchScreen(event: VersionedEvent) = send(ActionRunnable(this, event))

    override fun dispatchEvent(event: Event2) = send(ActionRunnable(this, event))

    override fun logScreen(screen: ScreenType) = send(ActionRunnable(this, screen))

    companion object {
        const val INITIAL_STATE = 0
        const val DEFAULT_REQUEST_CODE = 0
    }
}
