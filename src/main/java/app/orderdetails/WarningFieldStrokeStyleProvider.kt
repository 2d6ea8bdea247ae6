/*
 * Builds a new rounded, stroke-style drawable with a 1 dp border in the warning icon color.
 */
package app.orderdetails

import android.content.Context
import android.graphics.Paint
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import app.sheet2.SheetDimens

public class WarningFieldStrokeStyleProvider(val fieldEditText: FieldEditText, val context: Context) : () ->
        CornerDrawable {

    override fun invoke(): CornerDrawable {
        return CornerDrawable().apply {
            setCornerRadius(fieldEditText.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
            // The color is resolved against the separately passed context, while the radius still
            // comes from the field's resources.
            setStrokeColor(ColorResolver.getColor(context, R.color.wilhelm_icons_warning))
            this.style = Paint.Style.STROKE
            setStrokeWidth(SheetDimens.dpToPx(1))
        }
    }

}
