/*
 * Abstraction for any source that produces a ShapeDrawable icon on request.
 */
package app.shapes

import android.graphics.drawable.ShapeDrawable

interface IconProvider {
    fun getIcon(): ShapeDrawable
}
