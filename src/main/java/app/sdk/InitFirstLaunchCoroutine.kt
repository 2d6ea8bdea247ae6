/*
 * Runs SDK startup, branching on a stored first-initialization flag. On a first run it initializes
 * the SDK and then either processes the pending launch intent or sends a token tagged direct. On
 * later runs it refreshes the FMS token and schedules the event worker if queued events remain.
 */
package app.sdk

import android.content.Context
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import galvenor.work.GalvenorWorkManager
import storage.Prefs
import storage.Storage

internal suspend fun SdkCore.initFirstLaunchCoroutine(
    galvenorConfiguration: GalvenorConfiguration,
    context: Context,
    configuration: GalvenorConfiguration,
) {
    // Both nested runCatching layers recover to true, so a missing key or any failure reading
    // preferences counts as a first initialization.
    val isFirstInitialization = runCatching {
        runCatching {
            Prefs.preferences.getBoolean("key_is_first_initialization", true)
        }.getOrRecover { true }
    }.getOrRecover { true }
    if (isFirstInitialization) {
        initialize(context, galvenorConfiguration)
        lifecycleManager?.run {
            intent?.let { processIntent(it, true) }
            // The direct token is only sent when no launch intent is left to process
            if (intent == null) {
                sendToken(context, "direct", null)
            }
        }
    } else {
        updateFmsToken(context, null)
        runCatching {
            // Failures while reading pending events or enqueuing the worker are logged rather than
            // thrown, so startup continues.
            if (Storage.pendingEvents.getAll().isNotEmpty()) {
                GalvenorWorkManager.enqueueEventWorker(context)
            }
        }.logUnhandledError()
    }
}
