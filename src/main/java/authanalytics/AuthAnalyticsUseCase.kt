package authanalytics

import androidx.annotation.StringRes

/**
 * The sign-in screens' support log: each step is logged as an event named by a string resource
 * (or a plain name), with its parameters when it has some.
 */
interface AuthAnalyticsUseCase {

    fun trackEvent(eventName: String)

    fun trackEventWithParams(eventName: String, params: Map<String, Any?>?)

    fun trackResourceEvent(@StringRes id: Int)

    fun trackResourceEventWithParams(@StringRes id: Int, params: Map<String, Any?>?)
}
