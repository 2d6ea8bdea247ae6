/*
 * Floating control with two stacked tappable icon areas. The constructor reads the tint, colour
 * style and elevation from styled attributes. It then inflates the layout and gives each container
 * its own ripple over a CardShadowDrawable in the style's colour, with a matching shadow behind
 * the whole view. Because style is read only in init, every background shares it. setActionButtons
 * then supplies the icons and click handlers.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import colors.resolve
import app.ui.drawable.CardShadowDrawable
import ru.zennomex.driver.R
import belvirex.StyleableAttributes
import dimens.dpToPx

class DoubleFloatingButtonView @SuppressLint("Recycle") constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

  data class ActionButtonData(val icon: Drawable, val listener: () -> Unit)

  private val containerTop: FrameLayout
  private val imageTop: ImageView
  private val containerBottom: FrameLayout
  private val imageBottom: ImageView
  private var tint: Int? = null
  private var style = ButtonColor.FAB_NAVI

  init {
    context
      .obtainStyledAttributes(attrs, StyleableAttributes.doubleFloatingButton, 0, 0)
      .apply {
        // tint is set here and never cleared, so icons passed later are always tinted, white when
        // the attribute is absent.
        tint = getColor(1, Color.WHITE)
        // Index 0 holds a ButtonColor ordinal; -1 means absent and keeps FAB_NAVI, while e.g. 2
        // selects ButtonColor.values()[2].
        getInt(0, -1)
          .takeIf { it != -1 }
          ?.let { colorOrdinal ->
            ButtonColor.values()[colorOrdinal]
          }?.let { style = it }

        elevation = getDimensionPixelSize(3, 12.dpToPx).toFloat()
      }.recycle()

    // With attachToRoot true the returned root is this view, so the lookups below search its
    // children.
    val root = LayoutInflater
      .from(context)
      .inflate(R.layout.wilhelm_double_floating_button, this, true)

    imageTop = root.findViewById(R.id.imageTop)
    containerTop = root.findViewById(R.id.containerImageTop)
    // Each container gets its own drawable instance, since a drawable keeps one set of bounds and
    // state.
    containerTop.background = createBackground()

    imageBottom = root.findViewById(R.id.imageBottom)
    containerBottom = root.findViewById(R.id.containerImageBottom)
    containerBottom.background = createBackground()

    this.background = CardShadowDrawable(context.resolve(style.getBackgroundColorAttrResId()))
  }

  fun createBackground(): Drawable {
    val attachedBackground = CardShadowDrawable(context.resolve(style.getBackgroundColorAttrResId()))
    val rippleColor = ColorStateList.valueOf(context.resolve(style.getRippleColorAttrResId()))

    // With a null mask the ripple is clipped to the shadow content layer.
    return RippleDrawable(rippleColor, attachedBackground, null)
  }

  fun setActionButtons(top: ActionButtonData, bottom: ActionButtonData) {
    val topDrawable = top.icon
    val bottomDrawable = bottom.icon

    // setTint changes the passed Drawable objects themselves.
    tint?.let { tint ->
      topDrawable.setTint(tint)
      bottomDrawable.setTint(tint)
    }

    imageTop.setImageDrawable(topDrawable)
    imageBottom.setImageDrawable(bottomDrawable)

    // Listeners go on the containers, so the whole area and its ripple background react to taps.
    containerTop.setOnClickListener { top.listener() }
    containerBottom.setOnClickListener { bottom.listener() }
  }

  private companion object {

    /**
     * 0 as defStyleAttr means no theme attribute supplies defaults.
     */
    const val DEFAULT_STYLE = 0

  }

}
