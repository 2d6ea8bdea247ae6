/*
 * Looks up the clipboard service once, at construction, and holds it, which may be null.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper(context: Context) {

    val clipboardManager = context.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager?
}
