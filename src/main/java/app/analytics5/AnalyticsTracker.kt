/*
 * Sends the app's lifecycle and analytics events to an EventLogger sink, tagging start, foreground
 * and stop events with the last screen given to logScreen. Screen events go out at ANALYTICS level
 * and all other events at DEBUG. Each dispatch adds an event_time, turns the values into strings
 * and sorts the parameters by key before sending. A sticky event goes out at most once per event
 * class for each tracker instance.
 */
package app.analytics5

import analytics.event.AnalyticsScreenEvent
import analytics.event.AnalyticsScreenOpenEvent
import analytics4.Event2
import analytics4.Tracker
import analytics4.VersionedEvent
import app.common3.AppPermissions
import app.common3.NotificationChannelPermission
import app.common3.ScreenType
import app.definition.buildAppOpenEvent
import driver.logging.EventLogger
import mk.g0_2
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.domain.LogLevel as LogLevel2
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import kotlin.reflect.KClass

class AnalyticsTracker(
    private val sink: EventLogger
) : Tracker() {

    /**
     * This is a synchronized set, so the check-and-insert done by add is atomic across threads;
     * add returns false when the class is already present.
     */
    private val loggedEventClasses = Collections.synchronizedSet(
        mutableSetOf<KClass<out Event2>>()
    )
    /**
     * The value stays UNDEFINED until logScreen is first called, and getLocality reports it as
     * well.
     */
    private var currentScreen: ScreenType = ScreenType.UNDEFINED

    override fun onStart(notifChannelsPermissions: List<NotificationChannelPermission>?, appPermissions: AppPermissions?) {
        // A null appPermissions returns without sending anything, while null channel permissions
        // become an empty list.
        val openEvent = buildAppOpenEvent(currentScreen.screen, notifChannelsPermissions.orEmpty(), appPermissions ?: return)
        dispatchScreen(openEvent)
    }

    override fun onForeground() {
        val enterForegroundEvent = AnalyticsScreenOpenEvent(currentScreen.screen, 0)
        dispatchScreen(enterForegroundEvent)
    }

    override fun onStop() {
        val event = AnalyticsScreenEvent(currentScreen.screen)
        dispatchScreen(event)
    }

    override fun logScreen(screen: ScreenType) {
        // This only records the screen, and later lifecycle events report it; nothing is sent
        // here.
        currentScreen = screen
    }

    override fun getLocality(): String =
        currentScreen.screen

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
        val event = VersionedEvent(eventName, g0_2.k0(parameters))
        dispatchEvent(LogLevel2.DEBUG, event)
    }

    override fun dispatchScreen(event: VersionedEvent) {
        dispatchEvent(LogLevel2.ANALYTICS, event)
    }

    override fun dispatchEvent(event: Event2) {
        dispatchEvent(LogLevel2.DEBUG, event)
    }

    private fun dispatchEvent(logLevel: LogLevel2, event: Event2) {
        // Sticky events are sent only once per event class
        if (event.isSticky && !loggedEventClasses.add(event::class)) return
        t11.a_2.a.a("SupportLog Tech Analytic event: %s, parameters: %s", event.name, event.parameters)
        val parameters = LinkedHashMap<String, Any?>().apply {
            putAll(event.parameters)
            // This is put after putAll, so it replaces any event_time the event already carries,
            // for example with epoch milliseconds such as 1700000000000.
            put("event_time", Date().time)
        }
        // Null loggable strings become "", and toSortedMap orders the keys alphabetically, for
        // example {b=1, a=x} becomes {a=x, b=1}.
        sink.sendEvent(
            event.name,
            parameters
                .mapValues { it.value.toLoggableString().orEmpty() }
                .toSortedMap(),
            ErrorReport.ErrorSource.APP,
            logLevel
        )
    }
}
