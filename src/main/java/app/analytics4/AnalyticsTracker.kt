/*
 * Connects the app's Tracker hooks to the MyTracker SDK: the constructor configures and starts the
 * SDK, and every event built here goes through dispatchEvent. logScreen only records the current
 * screen. The stop, foreground and start hooks then report that screen as events. dispatchEvent
 * adds an event_time stamp and turns every parameter into a string before calling
 * MyTracker.trackEvent. Deep links resolved by the SDK are pushed into mutableDeepLink.
 */
package app.analytics4

import analytics.event.AnalyticsScreenEvent
import analytics.event.AnalyticsScreenOpenEvent
import android.app.Application
import android.content.Intent
import analytics4.Event2
import analytics4.Tracker
import analytics4.VersionedEvent
import app.camera2.TaskDispatcher
import app.common.ValueSetter
import app.common3.AppPermissions
import app.common3.NotificationChannelPermission
import app.common3.ScreenType
import app.definition.buildAppOpenEvent
import com.my.tracker.MyTracker
import com.my.tracker.campaign.CampaignReceiver
import java.util.Date

class AnalyticsTracker(
    val application: Application,
    val mutableDeepLink: ValueSetter<String>,
    trackerId: String,
    debugMode: Boolean
) : Tracker() {
    companion object {
        const val UNSET_MODE = 0
    }

    /**
     * Set only by logScreen and UNDEFINED until then. Read by the lifecycle hooks and by
     * getLocality.
     */
    var screen: ScreenType = ScreenType.UNDEFINED

    /**
     * Debug mode, the attribution listener and both config periods are applied before initTracker
     * receives the tracker id and application.
     */
    init {
        MyTracker.setDebugMode(debugMode)
        MyTracker.setAttributionListener(TaskDispatcher(this))
        MyTracker.getTrackerConfig().setForcingPeriod(300)
        MyTracker.getTrackerConfig().setBufferingPeriod(5)
        MyTracker.initTracker(trackerId, application)
    }

    override fun onStop() {
        dispatchEvent(AnalyticsScreenEvent(screen.screen))
    }

    override fun onForeground() {
        dispatchEvent(AnalyticsScreenOpenEvent(screen.screen, UNSET_MODE))
    }

    override fun onStart(notificationPermissions: List<NotificationChannelPermission>?, appPermissions: AppPermissions?) {
        // A null notification list is sent as empty. A null appPermissions makes onStart return
        // without dispatching any event.
        dispatchEvent(
            buildAppOpenEvent(
                screen.screen,
                notificationPermissions.orEmpty(),
                appPermissions ?: return
            )
        )
    }

    override fun setPhone2(phone: String) {
        MyTracker.getTrackerParams().setPhone(phone)
    }

    override fun getLocality(): String {
        return screen.screen
    }

    override fun onNewIntent(intent: Intent?) {
        val deepLink: String? = MyTracker.handleDeeplink(intent)
        t11.a_2.a.a("Received deep link [%s]", deepLink)
        // Only a non-null result is written, so a previously published deep link stays in
        // mutableDeepLink otherwise.
        if (deepLink != null) {
            mutableDeepLink.setValue(deepLink)
        }
    }

    override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
        val event = VersionedEvent(eventName, parameters.toMutableMap())
        dispatchEvent(event)
    }

    override fun onDeepLink(intent: Intent?) {
        // The intent goes to the SDK's campaign receiver first. With a null intent, extras and
        // referrer are both logged as null.
        CampaignReceiver().onReceive(application, intent)
        val extras = intent?.extras
        val referrer = extras?.getString("referrer")
        t11.a_2.a.a(
            "referrer : %s, \n extras : %s, \n install referrer intent: %s",
            referrer, extras, intent
        )
    }

    override fun logScreen(screen: ScreenType) {
        this.screen = screen
    }

    override fun setUserId(userId: String?) {
        // The shared userId is updated even for null, but the SDK's custom user id is only set,
        // and flushed, for a non-null id.
        Tracker.userId = userId
        if (userId != null) {
            MyTracker.getTrackerParams().setCustomUserId(userId)
            MyTracker.flush()

        }
    }

    override fun dispatchEvent(event: Event2) {
        val allParams = LinkedHashMap<String, Any?>()
        allParams.putAll(event.parameters)
        // Written after the event's own parameters, so it replaces any event_time they carry; the
        // value is milliseconds since the epoch.
        allParams["event_time"] = Date().time
        // Every value, nullable ones included, goes through toLoggableString, giving the SDK a
        // String-to-String map.
        val stringParams = allParams.map { (key, value) -> key to value.toLoggableString() }.toMap()
        MyTracker.trackEvent(event.name, stringParams)
        t11.a_2.a.a("MyTracker event: %s, parameters: %s", event.name, stringParams)
    }
}
