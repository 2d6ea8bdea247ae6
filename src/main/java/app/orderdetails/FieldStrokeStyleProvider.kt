/*
 * On every invoke, builds a new outline-only rounded drawable for a FieldEditText with a 1 dp
 * stroke in the primary text color, so each caller gets its own instance.
 */
package app.orderdetails

import android.graphics.Paint
import compat.ColorResolver
import app.ui.drawable.CornerDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import app.sheet2.SheetDimens

public class FieldStrokeStyleProvider(val fieldEditText: FieldEditText) : () -> CornerDrawable {

    override fun invoke(): CornerDrawable {
        return CornerDrawable().apply {
            setCornerRadius(fieldEditText.resources.getDimensionPixelSize(R.dimen.wilhelm_dialog_radius_level_3))
            setStrokeColor(ColorResolver.getColor(fieldEditText.context, R.color.wilhelm_texts_primary_1))
            this.style = Paint.Style.STROKE
            // One dp is converted to pixels for the current screen.
            setStrokeWidth(SheetDimens.dpToPx(1))
        }
    }

}
