/*
 * Forwards the token and tag to SdkCore.sendToken, using the launcher's sdk and context.
 */
package app.sdk

internal fun InitLauncher.sendTokenCoroutine(token: String?, tag: String?) {
    sdk.sendToken(context, token, tag)
}
