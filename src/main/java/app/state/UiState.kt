package app.state

import android.app.Activity

/**
 * Application UI state
 *
 * @property activities open activities
 * @property isNightModeEnabled night/dark mode state
 * @property isForegroundLocationPermissionGranted whether the foreground location permission is granted
 */
data class UiState(
    val activities: MutableList<Activity>,
    val isNightModeEnabled: Boolean,
    @JvmField val isForegroundLocationPermissionGranted: Boolean,
) {
    /** Current activity: the last one in [activities]. */
    fun getCurrentActivity(): Activity {
        // Throws NoSuchElementException when activities is empty, as it is in the store's initial
        // state.
        return activities.last()
    }

    /** The last started activity still open, or null when none is (ActivityLifecycleTracker). */
    fun topActivity(): Activity? = activities.lastOrNull()
}
