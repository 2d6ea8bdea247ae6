/*
 * Shows an error banner that slides in from the top with a fade and can carry a repeat button. The
 * visible flag tracks the requested state, so show and hide can interleave with running animations
 * without leaving the banner in the wrong state.
 */
package ru.zennomex.driver.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ru.zennomex.driver.R
import app.ui.DeviceUtils
import app.sheet2.inflateView

class ErrorToast @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    init {
        inflateView(R.layout.view_toast_error, true)
    }

    private val errorContainer: LinearLayout = findViewById(R.id.errorContainer)
    private val messageView: TextView = findViewById(R.id.message)
    private val repeatButton: TextView = findViewById(R.id.repeatButton)

    private var visible = false

    fun hide() {
        visible = false
        errorContainer.alpha = 1f
        // The exit animation always starts from fully opaque at y 60, whatever position an
        // unfinished entry animation had reached.
        errorContainer.y = 60f

        // The end action checks visible again, so a show() call made during the fade keeps the
        // container from being set to GONE.
        errorContainer.animate()
                .alpha(0f)
                .y(0f)
                .withEndAction { if (!visible) errorContainer.visibility = View.GONE }
                .start()
    }

    fun show(text: String, onRepeat: (() -> Unit)?) {
        // The entry animation runs only on a hidden-to-shown change; repeated calls while shown
        // just replace the text and the button.
        if (!visible) {
            errorContainer.alpha = 0f
            errorContainer.y = 0f

            errorContainer.animate()
                    .alpha(1f)
                    .y(DeviceUtils.dpToPx(60).toFloat())
                    .start()
        }

        visible = true

        messageView.text = text
        errorContainer.visibility = View.VISIBLE

        repeatButton.visibility = if (onRepeat == null) View.GONE else View.VISIBLE
        // With a null callback the button is only hidden and keeps its earlier listener; each
        // non-null callback installs a fresh listener.
        onRepeat?.let {
            // The callback runs before the toast hides.
            repeatButton.setOnClickListener { _ -> it(); hide() }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
