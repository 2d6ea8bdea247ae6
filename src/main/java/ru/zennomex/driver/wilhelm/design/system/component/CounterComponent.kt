/*
 * Stepper with plus and minus areas that change an integer and enable or disable each side when
 * the value reaches a bound. Bounds, start value and a hide mode come from XML attributes. The
 * child views and the default click handlers are bound only in onFinishInflate, so the view has to
 * be inflated from a layout before other methods touch the buttons. Every change ends in
 * updateButtons, which compares the value with the bounds by equality. Custom listeners replace
 * the defaults and run after the value has changed.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import ru.zennomex.driver.R

class CounterComponent(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs, 0, 0
) {

    /**
     * With no attributes the range is the full Int range and the value starts at initialValue.
     */
    private var maxValue: Int

    private var minValue: Int

    private var currentValue: Int

    /**
     * Mode 1 hides a disabled button; any other value only disables it.
     */
    private var buttonHideMode: Int

    private lateinit var plusButton: AppCompatImageView

    private lateinit var minusButton: AppCompatImageView

    private lateinit var plusContainer: FrameLayout

    private lateinit var minusContainer: FrameLayout

    init {
        maxValue = Int.MAX_VALUE
        minValue = Int.MIN_VALUE
        currentValue = initialValue
        buttonHideMode = 0

        View.inflate(context, R.layout.wilhelm_counter_layout, this)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterComponent)
            // Index 0 is the hide mode, 1 the maximum, 2 the minimum and 3 the start value; the
            // start value is not clamped to the bounds here.
            maxValue = typedArray.getInt(1, maxValue)
            minValue = typedArray.getInt(2, minValue)
            currentValue = typedArray.getInt(3, currentValue)
            buttonHideMode = typedArray.getInt(0, buttonHideMode)

            typedArray.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        plusButton = findViewById(R.id.counterPlusButton)
        minusButton = findViewById(R.id.counterMinusButton)
        plusContainer = findViewById(R.id.containerPlus)
        minusContainer = findViewById(R.id.containerMinus)
        // A plus click recomputes the enabled state of both sides from the bounds.
        plusContainer.setOnClickListener {
            // No clamp here: the step relies on the plus side being disabled once the value equals
            // maxValue. Example with bounds 0..3: from 2, one click gives 3, and plus is disabled.
            currentValue++
            updateButtons()
        }
        minusContainer.setOnClickListener { view ->
            decrement(view, null)
        }
        // Applies the enabled state for the start value once the views exist.
        updateButtons()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled) {
            updateButtons()
        } else {
            // Disables both sides whatever the value; enabling again restores the state from the
            // bounds.
            disableButtons(minusButton, minusContainer)
            disableButtons(plusButton, plusContainer)
        }
    }

    fun setCurrentValue(value: Int) {
        // Example: with bounds 0..10, setCurrentValue(15) stores 10 and disables plus.
        currentValue = value.coerceIn(minValue, maxValue)

        updateButtons()
    }

    fun getCurrentValue(): Int = currentValue

    fun setOnPlusClickListener(listener: View.OnClickListener?) {
        // Replaces the default plus handler; the listener runs after the increment, so
        // getCurrentValue already returns the new value.
        plusContainer.setOnClickListener { view ->
            currentValue++
            updateButtons()

            listener?.onClick(view)
        }
    }

    fun setOnMinusClickListener(listener: View.OnClickListener?) {
        minusContainer.setOnClickListener { view ->
            decrement(view, listener)
        }
    }

    private fun updateButtons() {
        // Equality, not a range check, so a start value outside the bounds leaves both sides
        // enabled.
        if (currentValue == maxValue) {
            disableButtons(plusButton, plusContainer)
        } else {
            enableButtons(plusButton, plusContainer)
        }

        if (currentValue == minValue) {
            disableButtons(minusButton, minusContainer)
        } else {
            enableButtons(minusButton, minusContainer)
        }
    }

    internal fun disableButtons(button: View, container: View) {
        button.isEnabled = false
        container.isEnabled = false

        // Only the icon is hidden; the container keeps its space and stays visible.
        if (buttonHideMode == 1) {
            button.visibility = View.INVISIBLE
        }
    }

    fun enableButtons(button: View, container: View) {
        container.isEnabled = true
        button.isEnabled = true

        // Always made visible again, which undoes a hide from mode 1.
        button.visibility = VISIBLE
    }

    fun decrement(view: View, listener: View.OnClickListener?) {
        // Like the plus step this is unclamped and relies on the minus side being disabled at
        // minValue; the listener, if any, runs after the button state is updated.
        currentValue--

        updateButtons()
        listener?.onClick(view)
    }

    companion object {

        @JvmField
        val initialValue: Int = 0
    }
}
