/*
 * ButtonView that hides its text while a target view can scroll both up and down, and shows it
 * otherwise, over a state drawable of shadowed backgrounds. autoAnimate records whether the last
 * call was a hide or a show. Hiding therefore happens once per scrollable stretch, and a manual
 * hideText also suppresses auto-hiding until the next showText.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.ui.fill.ButtonView
import colors.resolve
import app.ui.drawable.CardShadowDrawable
import ru.zennomex.driver.R
import androidx.transition.Transition
import app.sheet2.canScrollDown
import app.sheet2.canScrollUp

class ExpandableButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ButtonView(context, attrs, R.attr.wilhelm_buttonView_style_defaultPrimary) {

  var autoAnimate: Boolean = true

  override fun hideText(animated: Boolean, callback: Transition.TransitionListener?) {
    autoAnimate = false
    super.hideText(animated, callback)
  }

  override fun showText(animated: Boolean, callback: Transition.TransitionListener?) {
    autoAnimate = true
    super.showText(animated, callback)
  }

  override fun createBackgroundDrawable(): Drawable =
    createStateDrawable(
      defaultDrawable = CardShadowDrawable(context.resolve(color.getBackgroundColorAttrResId())),
      disabledDrawable = CardShadowDrawable(context.resolve(colorDisabled.getBackgroundColorAttrResId())),
      rippleColor = context.resolve(color.getRippleColorAttrResId())
    )

  fun updateForTarget(target: View, animated: Boolean) {
    when {
      // Example: target scrollable both ways, so text hides and autoAnimate becomes false; further
      // calls do nothing until the target hits an end, when showText runs and sets it true.
      target.canScrollUp() && target.canScrollDown() -> {
        if (autoAnimate) {
          hideText(animated = animated)
        }
      }

      else -> {
        showText(animated = animated)
      }
    }
  }

  private companion object {

    const val DEFAULT_STYLE = 0

  }

}
