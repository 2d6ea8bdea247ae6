/*
 * Suspending entry point that forwards the context and token to SdkCore.updateFmsToken.
 */
package app.sdk

import android.content.Context

internal suspend fun SdkCore.updateFmsTokenCoroutine(context: Context, token: String?) {
    updateFmsToken(context, token)
}
