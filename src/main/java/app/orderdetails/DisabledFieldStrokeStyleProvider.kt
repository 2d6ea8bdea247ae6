/*
 * Builds an outline-only rounded drawable for a disabled FieldEditText, with a 1 dp stroke in the
 * disabled field color. The radius and color are resolved from the field on each call.
 */
package app.orderdetails

import android.graphics.Paint
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import app.sheet2.SheetDimens

public class DisabledFieldStrokeStyleProvider(val fieldEditText: FieldEditText) : () ->
        CornerDrawable {

    override fun invoke(): CornerDrawable {
        return CornerDrawable().apply {
            setCornerRadius(fieldEditText.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
            setStrokeColor(ColorResolver.getColor(fieldEditText.context, R.color.wilhelm_fields_disabled))
            // STROKE selects outline drawing instead of fill.
            this.style = Paint.Style.STROKE
            setStrokeWidth(SheetDimens.dpToPx(1))
        }
    }

}
