/*
 * Draws a floating button as a plain View whose whole look is a background drawable from
 * FloatingButtonDrawableFactory. Icon, tint and style live on config, and the background is
 * rebuilt after each change. The view measures to config.buttonSize whatever the parent allows. An
 * optional listener learns whether the button is shown after a visibility change.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import belvirex.StyleableAttributes
import app.sheet2.FloatingButtonDrawableFactory
import dimens.dpToPx

@SuppressLint("CustomViewStyleable")
class FloatingActionButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  private var visibilityListener: ((Boolean) -> Unit)? = null
  /**
   * Declared before the init block so it exists when init reads the styled attributes.
   */
  private val config = FloatingButtonDrawableFactory(context)

  fun setImage(@DrawableRes iconRes: Int) {
    // Keeps the current tint and style and changes only the icon.
    setStyle(iconRes, config.tint, config.style)
  }

  fun setStyle(
    @DrawableRes iconRes: Int,
    tint: Int,
    style: ButtonColor
  ) {
    config.iconRes = iconRes
    config.tint = tint
    config.style = style
    this.background = config.createDrawable()
  }

  fun setVisibilityChangedListener(listener: ((Boolean) -> Unit)?) {
    this.visibilityListener = listener
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Measure specs are ignored, so the view is always a square of buttonSize.
    setMeasuredDimension(config.buttonSize.value.toInt(), config.buttonSize.value.toInt())
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // changedView may be an ancestor; e.g. a parent set to GONE reports false even while this view
    // is VISIBLE.
    visibilityListener?.invoke(
      changedView.visibility == VISIBLE && this.visibility == VISIBLE
    )
  }

  init {
    // Indices: 0 ButtonColor ordinal (-1 keeps the factory style), 1 tint, 2 icon resource, 3
    // elevation (default 12dp); missing values keep the factory's own.
    context
      .obtainStyledAttributes(attrs, StyleableAttributes.floatingActionButton, 0, 0)
      .apply {
        config.tint = getColor(1, config.tint)
        getInt(0, -1)
          .takeIf { it != -1 }
          ?.let { colorOrdinal ->
            ButtonColor.values()[colorOrdinal]
          }?.let { config.style = it }

        elevation = getDimensionPixelSize(3, 12.dpToPx).toFloat()

        config.iconRes = getResourceId(2, config.iconRes)
      }.recycle()

    background = config.createDrawable()
  }
}
