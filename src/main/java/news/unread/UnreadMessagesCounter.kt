package news.unread

import api.response2.ApiResponseParser
import app.auth2.AuthDataSource
import javax.inject.Provider
import schedulers.SchedulerProvider

/**
 * The driver's unread news, as app.core2.ComponentFactory kind 7 builds it; nothing reads it yet,
 * so it holds only what the factory hands in.
 */
class UnreadMessagesCounter(
    private val apiProvider: Provider<*>,
    private val authDataSource: AuthDataSource,
    private val responseParser: ApiResponseParser,
    private val schedulerProvider: SchedulerProvider
)
