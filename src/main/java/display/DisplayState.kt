package display

import android.content.Context
import analytics4.Tracker
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import app.permission.flow.PermissionFlowHandler
import app.permissions.PendingPermissionRegistry
import app.update.UpdateEvent
import javax.inject.Provider
import lifecycle.DraftStore

/**
 * One class for the callers' five uses, each with its own constructor and reading only its own
 * members: an in-app update event as the action log shows it (AppUpdateManager); the formatter,
 * tracker and flags providers SheetViewFactory queries (FeatureComponent); the permission
 * requester's state (CoreComponentBuilder, PermissionRequester, SingletonProvider's context);
 * the start-up instance (TaskRunnable).
 */
class DisplayState private constructor(
    val subtitle: String = "",
    val params: Map<String, String> = emptyMap(),
    @JvmField val localizedFormatterProvider: Provider<LocalizedFormatter>? = null,
    @JvmField val trackerProvider: Provider<Tracker>? = null,
    @JvmField val featureFlagsProvider: Provider<FeatureFlags>? = null,
    // Held for the requester; no caller reads these yet.
    private val flowHandler: PermissionFlowHandler? = null,
    private val pendingPermissionRegistry: PendingPermissionRegistry? = null,
    private val routeProvider: DraftStore? = null,
    private val context: Context? = null
) {
    // The secondary constructors name subtitle = "" so that the call picks the primary one.

    /** The same title for every update event. */
    val title: String = "InAppUpdate"

    /** The event's name as subtitle, its parameters as params. */
    constructor(event: UpdateEvent) : this(subtitle = event.eventName, params = event.getParams())

    /** The providers are kept, not resolved: SheetViewFactory asks them on every call. */
    constructor(
        localizedFormatterProvider: Provider<LocalizedFormatter>,
        trackerProvider: Provider<Tracker>,
        featureFlagsProvider: Provider<FeatureFlags>
    ) : this(
        subtitle = "",
        localizedFormatterProvider = localizedFormatterProvider,
        trackerProvider = trackerProvider,
        featureFlagsProvider = featureFlagsProvider
    )

    constructor(
        flowHandler: PermissionFlowHandler,
        pendingPermissionRegistry: PendingPermissionRegistry,
        routeProvider: DraftStore
    ) : this(
        subtitle = "",
        flowHandler = flowHandler,
        pendingPermissionRegistry = pendingPermissionRegistry,
        routeProvider = routeProvider
    )

    constructor(context: Context) : this(context = context, subtitle = "")

    companion object {
        /** Set once at start-up (TaskRunnable); later runs keep it. */
        @JvmField
        var instance: DisplayState? = null
    }
}
