/*
 * Button built from an inflated layout holding an enabled and a disabled
 * DefaultSecondaryButtonView, a ClipLayout and a mask view. A FillingLayoutListener is attached to
 * every layout change. Text and start image are mirrored onto both buttons so they always match,
 * and fillAnimator is a public slot for an animator owned by callers.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.fill.FillingLayoutListener
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.viewgroup.ClipLayout

class FillingProgressButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  var fillAnimator: ValueAnimator? = null

  internal val clipLayout: ClipLayout
  val enabledButton: DefaultSecondaryButtonView
  val disabledButton: DefaultSecondaryButtonView
  val maskView: View

  init {
    inflate(context, R.layout.wilhelm_filling_progress_button, this)

    clipLayout = findViewById(R.id.clipLayout)
    enabledButton = findViewById(R.id.enabledButton)
    disabledButton = findViewById(R.id.disabledButton)
    maskView = findViewById(R.id.maskView)

    addOnLayoutChangeListener(FillingLayoutListener(this))
  }

  override fun setOnClickListener(l: OnClickListener?) {
    super.setOnClickListener(l)
    // The mask view may cover the buttons, so it gets the same listener to pass taps through.
    maskView.setOnClickListener(l)
  }

  fun setStartImage(@DrawableRes drawableResId: Int) {
    // Fetching twice gives each button its own Drawable instance.
    enabledButton.startImage = ContextCompat.getDrawable(context, drawableResId)
    disabledButton.startImage = ContextCompat.getDrawable(context, drawableResId)
  }

  fun setText(text: String) {
    enabledButton.run {
      this.text = text
      updateTextView()
    }
    disabledButton.run {
      this.text = text
      refresh()
    }
  }
}
