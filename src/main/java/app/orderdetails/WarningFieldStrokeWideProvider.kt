/*
 * Builds a new rounded, stroke-style drawable with a 2 dp border in the warning icon color, the
 * wider form of the 1 dp warning outline.
 */
package app.orderdetails

import android.content.Context
import android.graphics.Paint
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import app.sheet2.SheetDimens

public class WarningFieldStrokeWideProvider(val fieldEditText: FieldEditText, val context: Context) : () ->
        CornerDrawable {

    override fun invoke(): CornerDrawable {
        return CornerDrawable().apply {
            setCornerRadius(fieldEditText.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
            // The color uses the passed context, while the radius uses the field's resources.
            setStrokeColor(ColorResolver.getColor(context, R.color.wilhelm_icons_warning))
            this.style = Paint.Style.STROKE
            setStrokeWidth(SheetDimens.dpToPx(2))
        }
    }

}
