package app.webview2

/** The tag a WebDialogFragment is shown under. */
object WebDialogTags {
    const val TAG = "WebDialogFragment"
}
