/*
 * Shows a BadgeView that defaults to the stories-tag style attribute and overrides measurement so
 * that the height is forced to an exact pixel size derived from 28 dp.
 */
package model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import dimens.dpToPx
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.badges.BadgeView

class TagBadgeView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?,
    defAttr: Int = R.attr.wilhelm_storiesTag_style
) : BadgeView(context, set, defAttr) {
    // Width wraps the content, height is fixed at 28dp.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.makeMeasureSpec(28.dpToPx(),
            View.MeasureSpec.EXACTLY))
    }
}
