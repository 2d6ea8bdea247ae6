/*
 * A one-time layout listener that, after the first layout, sizes the button's mask view to
 * disabledButton and gives it a ripple background. The ripple uses disabledButton's ripple colour,
 * the button's current background as content, and an opaque rounded mask shaped by enabledButton's
 * corner radius. Since the selector has only an enabled entry, the mask has no drawable in the
 * disabled state.
 */
package app.ui.fill

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.wilhelm.design.system.buttons.FillingProgressButton

class FillingLayoutListener(
    val button: FillingProgressButton
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the sizing and background setup run only once per registration.
        v.removeOnLayoutChangeListener(this)
        with(button) {
            val mask = maskView
            val maskParams = mask.layoutParams.also {
                // Read inside the layout callback, after a layout pass has set disabledButton's
                // width and height.
                it.height = disabledButton.height
                it.width = disabledButton.width
            }
            mask.layoutParams = maskParams
            mask.background = StateListDrawable().apply {
                // RippleDrawable в селекторе только для enabled,
                // чтоб в остальных состояниях не было ripple анимации
                addState(intArrayOf(android.R.attr.state_enabled), RippleDrawable(
                    ColorStateList.valueOf(disabledButton.rippleColor),
                    this@with.background,
                    CornerDrawable().apply {
                        setCornerRadius(enabledButton.cornersRadius)
                        // The ripple mask is fully opaque, so the ripple is drawn over the whole
                        // rounded shape.
                        setFillColor(Color.argb(255, 0, 0, 0))
                    }
                ))
            }
        }
    }
}
