/*
 * Emits dashboard events, motivation changed or order finished, as an RxJava Observable.
 */
package app.dashboard.di2

import io.reactivex.Observable

interface MotivationEvents {
    enum class DashboardEvent { MOTIVATION_CHANGED, ORDER_FINISHED }

    fun getEvents(): Observable<DashboardEvent>
}
