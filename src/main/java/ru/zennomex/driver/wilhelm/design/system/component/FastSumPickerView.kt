/*
 * Horizontally scrolling row of tappable amount chips. setAmounts rebuilds the row from a list,
 * and tapping any chip reports its amount through amountSelectedListener.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import app.orderdetails.FastSumView
import app.orderdetails.NoOpIntAction
import ru.zennomex.driver.R

class FastSumPickerView(
    context: Context,
    attributeSet: AttributeSet?
) : HorizontalScrollView(context, attributeSet, 0) {

    private val container: LinearLayout

    /**
     * The listener is read at tap time, so replacing it also changes what chips already on screen
     * report.
     */
    var amountSelectedListener: (Int) -> Unit = NoOpIntAction

    init {
        inflate(context, R.layout.wilhelm_view_fast_sum_picker, this)
        container = findViewById(R.id.container)

        attributeSet?.let {
            context.obtainStyledAttributes(
                /* set = */ it,
                /* attrs = */ R.styleable.FastSumPickerView
            ).recycle()
        }

        // Stretches the content to the width of the scroll view when the content is narrower.
        isFillViewport = true
    }

    fun setAmounts(amounts: List<Int>) {
        // Old chips are dropped first. The new ones are added in list order, so an empty list
        // leaves the row empty and duplicate amounts give duplicate chips.
        container.removeAllViews()

        amounts.forEach { amount ->
            container.addView(
                FastSumView(context).apply {
                    this.amount = amount

                    setOnClickListener {
                        amountSelectedListener(amount)
                    }
                }
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
