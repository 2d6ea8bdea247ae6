package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager

/**
 * Puts a text (a promo code) on the system clipboard as plain text.
 */
class CopyToClipboardUseCase(private val clipboardManager: ClipboardManager) {

    fun execute(text: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
