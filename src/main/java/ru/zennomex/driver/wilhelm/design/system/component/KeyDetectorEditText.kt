/*
 * An EditText that passes every key event to preImeListener before the input method sees it,
 * without consuming the event.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyDetectorEditText
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    // A no-op by default. setPreImeListener replaces it, so only the last listener set is kept.
    var preImeListener: (Int, KeyEvent) -> Unit = { _, _ -> }

    /**
     * onHideKeyboardListener runs when back is released before the IME takes it, which is when
     * the keyboard hides.
     */
    fun setPreImeListener(onHideKeyboardListener: () -> Unit) {
        preImeListener = { keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) onHideKeyboardListener()
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        preImeListener(keyCode, event)
        // The listener returns nothing, so every event goes on to the normal pre-IME handling.
        return super.onKeyPreIme(keyCode, event)
    }
}
