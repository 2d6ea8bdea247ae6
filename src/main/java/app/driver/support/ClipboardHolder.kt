/*
 * Looks up the clipboard service once, when the holder is built; the cast to ClipboardManager?
 * allows the service to be null.
 */
package app.driver.support

import android.content.ClipboardManager
import android.content.Context

internal class ClipboardHolder(context: Context) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
}
