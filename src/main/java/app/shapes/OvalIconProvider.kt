/*
 * Returns a new oval ShapeDrawable on each call, so no two callers share one drawable's state.
 */
package app.shapes

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class OvalIconProvider : IconProvider {
    override fun getIcon(): ShapeDrawable {
        return ShapeDrawable(OvalShape())
    }
}
