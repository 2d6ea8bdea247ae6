/*
 * Turns the size limits the parent offers into an exact size at least as large on both axes.
 */
package ru.zennomex.driver.feature.camera.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Контейнер для preview камеры: увеличивает свои размеры до соотношения сторон 3:4, покрывая всю доступную область.
 */
class PreviewViewContainer(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var width = MeasureSpec.getSize(widthMeasureSpec)
    var height = MeasureSpec.getSize(heightMeasureSpec)

    /* aspectRatio: 3/4 */
    when {
      // For example, 300x300 gives height 400, so 300x400, while 300x500 fails this test and the
      // next sets width 375, giving 375x500.
      height < width / 0.75 -> height = (width / 0.75).toInt()
      width < height * 0.75 -> width = (height * 0.75).toInt()
    }

    // Both specs are EXACTLY, so children measure against the enlarged size whatever mode the
    // parent passed.
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    )
  }
}
