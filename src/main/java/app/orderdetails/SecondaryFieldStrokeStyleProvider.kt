/*
 * Creates a new rounded, stroke-style drawable for a FieldEditText with a 1 dp border in the
 * secondary field color. The radius and color are looked up from the field's resources and context
 * on each call.
 */
package app.orderdetails

import android.graphics.Paint
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import app.sheet2.SheetDimens

public class SecondaryFieldStrokeStyleProvider(val fieldEditText: FieldEditText) : () ->
        CornerDrawable {

    override fun invoke(): CornerDrawable {
        return CornerDrawable().apply {
            setCornerRadius(fieldEditText.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
            setStrokeColor(ColorResolver.getColor(fieldEditText.context, R.color.wilhelm_fields_secondary_1))
            this.style = Paint.Style.STROKE
            setStrokeWidth(SheetDimens.dpToPx(1))
        }
    }

}
