/*
 * Text view that, when squareShapeRequired is set, measures its width under the same constraint as
 * its height.
 */
package ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class OrderHistoryFilterTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    var squareShapeRequired = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the height spec as the width spec makes the width obey the height's limits.
        super.onMeasure(
            if (squareShapeRequired) {
                heightMeasureSpec
            } else {
                widthMeasureSpec
            }, heightMeasureSpec
        )
    }
}
