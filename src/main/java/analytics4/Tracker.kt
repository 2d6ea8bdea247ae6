package analytics4

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import app.common3.AppPermissions
import app.common3.NotificationChannelPermission
import app.common3.ScreenOrientation
import app.common3.ScreenType

/**
 * Base tracker. Subclasses override the on* hooks and dispatch methods, whose defaults do nothing.
 */
abstract class Tracker {

    /**
     *  Structured hub for subsystem callbacks.
     *  Default is a no-op implementation.
     */
    open val hub: TrackerHub = NoOpTracker()

    /**
     * Starts true so the first start() runs onStart. After that, start and stop act only on a
     * change, so repeated calls do nothing.
     */
    var appMinimized= true

    /** Turned on by DriverSessionManager once the driver's data has been saved. */
    var isEnabled = false
    open fun getLocality() : String? = null

    /**
     * Companion values are shared by every Tracker instance. CompositeTracker reads them when
     * adding common event parameters.
     */
    companion object {
        var orderId: String? = null
        @JvmField var deviceId: String? = null
        @JvmField var isDebugBuild: Boolean = false
        @JvmField var appVersion: String? = null

        var userId: String? = null

        @JvmField var localityId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        @JvmField var activeOrder: Boolean = false
        var isAllowed: Boolean = false
        var isBlocked: Boolean = true
        var activeRobot: String? = null
        @JvmField var lastCount: Int? = null

        var orientation: ScreenOrientation = ScreenOrientation.ORIENTATION_UNDEFINED

        val deviceName: String = Build.DEVICE
        val deviceBrand: String = Build.MANUFACTURER
        val deviceModel: String = Build.MODEL
        val osVersion: String = Build.VERSION.RELEASE
        val osApi: Int = Build.VERSION.SDK_INT

        /**
         * Shared across instances. Once any tracker sets it, setInForeground(true) on another
         * tracker won't call onForeground until false is passed.
         */
        var inForeground = false
    }

    open fun start(channels: List<NotificationChannelPermission>?,
                   permission: AppPermissions?) {
        if (appMinimized) {
            onStart(channels, permission)
            appMinimized = false
        }
    }

    open fun onStart(channels: List<NotificationChannelPermission>?,
                     permission: AppPermissions?) {}

    open fun stop() {
        if (!appMinimized) {
            onStop()
            appMinimized = true
        }
    }

    open fun onStop() {}

    open fun setInForeground(inForeground: Boolean) {
        // onForeground fires only on a change from false to true.
        if (!Tracker.inForeground && inForeground) {
            onForeground()
            Tracker.inForeground = true
        }

        // Going to the background only clears the flag; no hook runs.
        if (!inForeground) {
            Tracker.inForeground = false
        }
    }

    open fun onForeground() {}

    open fun setPhone2(phone: String) {

    }

    open fun onNewIntent(intent: Intent?) {

    }

    open fun logEvent(eventName: String,
                      eventParams : Map<String, Any?> = mutableMapOf()){

    }

    /** An error worth reporting, sent to the trackers as an "error" event with its message. */
    open fun logError(message: String) {
        logEvent("error", mapOf("message" to message))
    }

    open fun onDeepLink(intent: Intent?) {

    }

    /**
     * Arrays and IntArrays print their contents, e.g. intArrayOf(1, 2) gives "[1, 2]". Null stays
     * null instead of becoming "null".
     */
    fun Any?.toLoggableString(): String? = when (this) {
        is Array<*> -> contentToString()
        is IntArray -> contentToString()
        null -> null
        else -> toString()
    }

    open fun onScreenChanged(newScreen: String?) {

    }

    open fun setOrientation(orientation: Int) {
        // Any value other than portrait or landscape maps to undefined.
        Tracker.orientation = when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                ScreenOrientation.ORIENTATION_PORTRAIT
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                ScreenOrientation.ORIENTATION_LANDSCAPE
            }

            else -> {
                ScreenOrientation.ORIENTATION_UNDEFINED
            }
        }
    }

    open fun setUserId(userId: String?) {
        Tracker.userId = userId
    }

    open fun trackScreen(screenName: String) {
        // The new event gets "version" = 1 in its parameters.
        val event = VersionedEvent(screenName)
        dispatchScreen(event)
    }

    open fun logScreen(screen: ScreenType) {

    }

    open fun dispatchScreen(event: VersionedEvent) {

    }

    open fun trackEvent(eventName: String) {
        val event = Event2(eventName)
        dispatchEvent(event)
    }

    /** Sends a ready-made event, as trackEvent does for a name. */
    fun track(event: Event2) = dispatchEvent(event)

    open fun dispatchEvent(event: Event2) {

    }
}
