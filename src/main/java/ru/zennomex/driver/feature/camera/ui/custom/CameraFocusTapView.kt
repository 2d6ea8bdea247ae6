/*
 * An image view with no behaviour of its own, built from a context and XML attributes.
 */
package ru.zennomex.driver.feature.camera.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CameraFocusTapView(
  context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0)
