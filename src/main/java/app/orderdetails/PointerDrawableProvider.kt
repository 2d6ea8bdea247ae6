/*
 * Loads the pointer icon and tints it with the primary icon color. When loading yields null, null
 * is returned and no tint is applied.
 */
package app.orderdetails

import android.content.Context
import android.graphics.drawable.Drawable
import compat.ColorResolver
import ru.zennomex.driver.R

public class PointerDrawableProvider(val context: Context) : () -> Drawable? {

    override fun invoke(): Drawable? {
        return ColorResolver.DrawableLoader.load(context, R.drawable.wilhelm_ic_pointer)?.apply {
            this.setTint(ColorResolver.getColor(context, R.color.wilhelm_icons_primary_1))
        }
    }

}
