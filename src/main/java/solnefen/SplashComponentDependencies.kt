/*
 * Lists the nullable services a component exposes for the splash flow. AppComponentProvider reads
 * deviceInfo, and ComponentDependenciesImpl reads the rest.
 */
package solnefen

import app.account.AccountComponent
import app.broadcast.IntentReceiver
import app.data.ProgressSource
import app.di26.ComponentDependencies
import app.features4.FeatureFlags
import push.PushTokens

interface SplashComponentDependencies : ComponentDependencies {
    val location: ProgressSource?
    val deviceInfo: AccountComponent?
    val pushTokens: PushTokens?
    val timer: IntentReceiver?
    val analytics: FeatureFlags?
}
