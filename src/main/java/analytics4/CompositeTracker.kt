/*
 * Fans every tracking call out to a fixed list of child trackers, in the order they were passed.
 * Plain Tracker calls go straight to each child. The hub exposes the same TrackerHub tree, and
 * each of its getters or sub-listeners builds a fresh object that looks up every child's own hub
 * when it runs. Before screens and events go out, shared values from the Tracker companion are
 * written into the event's mutable parameter map, so every child receives the same enriched event
 * object.
 */
package analytics4

import android.content.Intent
import app.common3.AppPermissions
import app.common3.NotificationChannelPermission
import app.common3.ScreenType

class CompositeTracker(vararg trackers: Tracker) : Tracker() {

    /**
     * Copied from the vararg once. With no trackers every forwarding call does nothing, though
     * dispatchScreen and dispatchEvent still write the common parameters.
     */
    val trackers: List<Tracker> = trackers.toList()

    /**
     * Returned by hub, so code holding the composite reaches the child hubs through it. The
     * forwarder classes are given this composite and read trackers when they run, not when they
     * are built.
     */
    private val groupHub = object : TrackerHub {
        override val session: TrackerHub.SessionListener
            get() = SessionForwarder(this@CompositeTracker)

        override fun onForeground() {
            trackers.forEach { it.hub.onForeground() }
        }

        override val state: TrackerHub.StateListener
            get() = StateForwarder(this@CompositeTracker)
        override val push: TrackerHub.PushListener
            get() = PushForwarder(this@CompositeTracker)

        override fun onStart() {
            trackers.forEach { it.hub.onStart() }
        }

        override val lifecycle: TrackerHub.LifecycleListener
            get() = LifecycleForwarder(this@CompositeTracker)

        override val error: TrackerHub.ErrorListener
            get() = ErrorForwarder(this@CompositeTracker)
        override val crash: TrackerHub.CrashListener
            get() = CrashForwarder(this@CompositeTracker)

        // Each call builds a new listener, and each of its methods asks every child hub for its
        // offer-timings listener again. For example, trackAccept(12) calls
        // child.hub.offerTimings().trackAccept(12) for each child in turn.
        override fun offerTimings() = object : TrackerHub.OfferTimingsListener {
            override fun trackAccept(seconds: Int) = trackers.forEach { it.hub.offerTimings().trackAccept(seconds) }
            override fun trackDecline(seconds: Int) = trackers.forEach { it.hub.offerTimings().trackDecline(seconds) }
            override fun trackTimeout() = trackers.forEach { it.hub.offerTimings().trackTimeout() }
        }
        override fun sendCabinetOpened() = trackers.forEach { it.hub.sendCabinetOpened() }
        override fun rateClient() = object : TrackerHub.RateClientListener {
            override fun sendPressed() = trackers.forEach { it.hub.rateClient().sendPressed() }
        }
        override fun finishStage() = object : TrackerHub.FinishStageListener {
            override fun trackClick() = trackers.forEach { it.hub.finishStage().trackClick() }
        }
        override fun orderStage() = object : TrackerHub.OrderStageListener {
            override fun trackReadyToCollect() = trackers.forEach { it.hub.orderStage().trackReadyToCollect() }
            override fun trackOnTheWay() = trackers.forEach { it.hub.orderStage().trackOnTheWay() }
        }
        override fun flush() = trackers.forEach { it.hub.flush() }
        // Same pattern as the methods above, but behind a property getter: every read of counters
        // yields a new fan-out object.
        override val counters: TrackerHub.CounterListener
            get() = object : TrackerHub.CounterListener {
                override fun increment() = trackers.forEach { it.hub.counters.increment() }
                override fun reset() = trackers.forEach { it.hub.counters.reset() }
            }
        override val timers: TrackerHub.TimerListener
            get() = object : TrackerHub.TimerListener {
                override fun stopAll() = trackers.forEach { it.hub.timers.stopAll() }
                override fun pauseAll() = trackers.forEach { it.hub.timers.pauseAll() }
                override fun setTimeout(value: Int) = trackers.forEach { it.hub.timers.setTimeout(value) }
                override fun setInterval(value: Int) = trackers.forEach { it.hub.timers.setInterval(value) }
            }
        override val payments: TrackerHub.PaymentListener
            get() = object : TrackerHub.PaymentListener {
                override fun submit() = trackers.forEach { it.hub.payments.submit() }
            }
        override val network: TrackerHub.NetworkListener
            get() = object : TrackerHub.NetworkListener {
                override fun sync() = trackers.forEach { it.hub.network.sync() }
            }
    }

    override val hub: TrackerHub
        get() = groupHub

    /**
     * Calls each child's onForeground directly, skipping the shared inForeground check that
     * Tracker.setInForeground applies.
     */
    override fun onForeground() {
        trackers.forEach { it.onForeground() }
    }

    /**
     * The composite's own appMinimized is neither checked nor changed here; each child's start
     * applies its own guard.
     */
    override fun start(channels: List<NotificationChannelPermission>?,
                       permission: AppPermissions?) {
        trackers.forEach { it.start(channels, permission) }
    }

    override fun stop() {
        trackers.forEach { it.stop() }
    }

    override fun setPhone2(phone: String) {
        trackers.forEach { it.setPhone2(phone) }
    }

    override fun onNewIntent(intent: Intent?) {
        trackers.forEach { it.onNewIntent(intent) }
    }

    override fun logEvent(eventName: String,
                          eventParams: Map<String, Any?>) {
        trackers.forEach { it.logEvent(eventName, eventParams) }
    }

    override fun onDeepLink(intent: Intent?) {
        trackers.forEach { it.onDeepLink(intent) }
    }

    override fun onScreenChanged(newScreen: String?) {
        trackers.forEach { it.onScreenChanged(newScreen) }
    }

    override fun setOrientation(orientation: Int) {
        trackers.forEach { it.setOrientation(orientation) }
    }

    override fun logScreen(screen: ScreenType) {
        trackers.forEach { it.logScreen(screen) }
    }

    /**
     * The shared companion userId is assigned once before each child call, so with an empty list
     * it keeps its old value.
     */
    override fun setUserId(userId: String?) {
        trackers.forEach {
            Tracker.userId = userId
            it.setUserId(userId)
        }
    }

    /**
     * Params are written first so every child sees them. For a VersionedEvent, eventParameters is
     * the same map that its parameters getter returns.
     */
    override fun dispatchScreen(event: VersionedEvent) {
        addCommonEventParams(event.eventParameters, event.name)
        trackers.forEach { it.dispatchScreen(event) }
    }

    /**
     * Enriches the given event in place, so the caller's Event2 still has the common keys
     * afterwards. A trackEvent call on the composite ends here and then in each child's
     * dispatchEvent, not in the child's trackEvent.
     */
    override fun dispatchEvent(event: Event2) {
        addCommonEventParams(event.parameters, event.name)
        trackers.forEach { it.dispatchEvent(event) }
    }

    /**
     * Writes only shared state: app_minimized is this composite's own field, and the rest come
     * from the Tracker companion. A key that is already present, such as a caller-supplied
     * user_id, ends up with the shared value. Nulls are stored as null entries.
     */
    fun addCommonEventParams(params: MutableMap<String, Any?>,
                             eventName: String) {
        // Common values always overwrite those already present
        params["app_minimized"] = appMinimized
        params["user_id"] = userId
        params["id_order"] = orderId
        params["id_device"] = deviceId
        params["active_robot"] = activeRobot
        params["is_blocked"] = isBlocked
        params["is_debug_build"] = isDebugBuild
        params["is_allowed"] = isAllowed
        params["app_version"] = appVersion
        params["id_locality"] = localityId
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["active_order"] = activeOrder
        // The shared orientation is written by Tracker.setOrientation, which each child runs
        // unless it overrides that method.
        params["device_orientation"] = orientation.orientation

        // Device info (cached from Tracker companion)
        params["device_name"] = deviceName
        params["device_brand"] = deviceBrand
        params["device_model"] = deviceModel
        params["os_version"] = osVersion
        params["os_api"] = osApi
    }
}
