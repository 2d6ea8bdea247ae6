/*
 * Gives a view a rounded-rectangle outline with a fixed radius, covering the view's full width and
 * height whenever asked.
 */
package ru.zennomex.driver.feature.photomoderationv2.impl.presentation.viewer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class OutlineRadiusProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
