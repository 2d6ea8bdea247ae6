package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.order2.ViewClickDispatcher

/**
 * The paid waiting time of an order's bill: the time shown, and a plus button that raises it by one
 * up to maxWaitingTime (order2.ViewClickDispatcher kind 12). Each change goes to waitingTimeListener
 * as (old, new), the form of orderfinish.WaitTimeChangeAction; with autoCalculate on, the change
 * is also handed to onCalculate (the screen's recalculation of the bill) at once.
 */
class PaidAwaitingComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField var waitingTime = 0
    @JvmField var maxWaitingTime = Int.MAX_VALUE
    var waitingTimeListener: (Int, Int) -> Unit = { _, _ -> }
    var autoCalculate = false
    /** The recalculation for the time shown, set by the screen that hosts the component. */
    var onCalculate: ((Int) -> Unit)? = null
    private val timeView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(timeView)
        addView(Button(context).apply {
            text = "+"
            setOnClickListener(ViewClickDispatcher(this@PaidAwaitingComponent))
        })
        updateWaitingTime()
    }

    fun updateWaitingTime() {
        timeView.text = waitingTime.toString()
    }

    fun calculate() {
        onCalculate?.invoke(waitingTime)
    }
}
