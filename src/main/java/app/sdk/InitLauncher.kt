/*
 * Callable object that sends a token and tag through SdkCore.sendToken. Each invoke uses
 * runBlocking to block the calling thread until the send, dispatched to Dispatchers.IO, completes.
 */
package app.sdk

import android.content.Context
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal class InitLauncher(
    internal val sdk: SdkCore,
    internal val context: Context,
    configuration: GalvenorConfiguration,
) : (String?, String?) -> Unit {

    override fun invoke(token: String?, tag: String?) {
        runBlocking(Dispatchers.IO) { sendTokenCoroutine(token, tag) }
    }
}
