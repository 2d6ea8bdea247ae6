/*
 * Lists the nullable services the splash feature consumes, each supplied by
 * ComponentDependenciesImpl from the context's component.
 */
package solnefen

import app.broadcast.IntentReceiver
import app.data.ProgressSource
import app.features4.FeatureFlags
import push.PushTokens
import schedulers.SchedulerProvider

interface SplashDependencies {
    val splashFeature: SchedulerProvider?
    val location: ProgressSource?
    val timer: IntentReceiver?
    val pushTokens: PushTokens?
    val analytics: FeatureFlags?
}
