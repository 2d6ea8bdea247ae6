package analytics

import analytics4.Tracker
import android.content.Intent

/**
 * The application's analytics: a Tracker that the core component hands to the features. The install referrer
 * (broadcast.AppInstallReferrerReceiver's onDeepLink and onScreenChanged) goes on to the attribution trackers, each of
 * which hands it to its SDK's referrer receiver.
 */
open class Analytics(private val attribution: List<Tracker> = emptyList()) : Tracker() {

    override fun onDeepLink(intent: Intent?) = attribution.forEach { it.onDeepLink(intent) }

    override fun onScreenChanged(newScreen: String?) = attribution.forEach { it.onScreenChanged(newScreen) }
}
