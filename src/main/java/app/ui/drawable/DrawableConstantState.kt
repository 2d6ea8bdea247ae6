/*
 * Shares one drawable: newDrawable hands back the same wrapped instance, never a copy.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

internal class DrawableConstantState constructor(private val drawable: Drawable) :
    Drawable.ConstantState() {

    override fun newDrawable(): Drawable = drawable

    override fun getChangingConfigurations(): Int = 0
}
