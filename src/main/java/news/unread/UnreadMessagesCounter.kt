package news.unread

import api.response2.ApiResponseParser
import app.api2.NotificationCountersApi
import app.auth2.AuthDataSource
import app.belvivan.BelviVanSource
import app.chat.NotificationCountersSource
import io.reactivex.Observable
import javax.inject.Provider
import lj.o_2
import schedulers.SchedulerProvider

/**
 * The driver's unread news, as app.core2.ComponentFactory kind 7 builds it: the bottom navigation's news
 * indicator (BottomNavigationViewModel's news repository) shows while the count is above 0. The count is the
 * server's news counter (the V3 notifications/counters), read again each time an auth token is set.
 */
class UnreadMessagesCounter(
    private val apiProvider: Provider<NotificationCountersApi>,
    private val authDataSource: AuthDataSource,
    private val responseParser: ApiResponseParser,
    private val schedulerProvider: SchedulerProvider
) : BelviVanSource {

    override fun observeTimerSeconds(): o_2<Int> = o_2.of(authDataSource.observeToken()
        .filter { it.present }
        .switchMap { NotificationCountersSource(apiProvider.get(), responseParser).getNotificationCounters() }
        .map { it.news?.unreadCount ?: 0 }
        .subscribeOn(schedulerProvider.io()))

    /** Nothing in the tree reads a second news figure, and the counters hold none: it never emits. */
    override fun observeWaitSeconds(): o_2<Int> = o_2.of(Observable.never())
}
