/*
 * Returns a new outline-only rounded drawable for a FieldEditText, with a 2 dp stroke in the
 * primary text color, twice the width the 1 dp providers use.
 */
package app.orderdetails

import android.graphics.Paint
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import app.sheet2.SheetDimens

public class PrimaryFieldStrokeWideProvider(val fieldEditText: FieldEditText) : () ->
        CornerDrawable {

    override fun invoke(): CornerDrawable {
        return CornerDrawable().apply {
            // The radius comes from the field's own resources, so it follows that view's
            // configuration.
            setCornerRadius(fieldEditText.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
            setStrokeColor(ColorResolver.getColor(fieldEditText.context, R.color.wilhelm_texts_primary_1))
            this.style = Paint.Style.STROKE
            setStrokeWidth(SheetDimens.dpToPx(2))
        }
    }

}
