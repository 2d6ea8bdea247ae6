/*
 * A FrameLayout around a wrapping, vertically centred FlexboxLayout that lists order options, each
 * as a simple icon view or a badge view. Every added view triggers updateDivider, which places a
 * transparent divider between items as spacing: wideDividerSize once there are more than two
 * items, narrowDividerSize otherwise. setOptions validates a list, sorts it by order and picks the
 * view kind for each option. XML attributes 1 and 2 give the divider sizes, and attribute 0 only
 * fills a layout editor preview.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import app.badges.BadgeOptionView
import app.badges.OrderOption
import orderoptions.OrderOptionViewI
import app.map.action.RouteUtils
import ru.zennomex.driver.R
import belvirex.StyleableAttributes

class OrderOptionsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, R.attr.wilhelm_orderOptionsView_style) {

    val flexboxLayout: FlexboxLayout
    /**
     * Both sizes stay 0 until the matching attribute is given, so by default the dividers add no
     * gap.
     */
    private var wideDividerSize: Int = 0
    private var narrowDividerSize: Int = 0

    init {
        inflate(context, R.layout.wilhelm_view_order_options, this)

        flexboxLayout = findViewById<FlexboxLayout>(R.id.flexboxLayout)
            .also {
                it.flexWrap = FlexWrap.WRAP
                it.alignItems = AlignItems.CENTER

                (it.layoutParams as LayoutParams).gravity = Gravity.CENTER_VERTICAL
            }

        val array = getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.OrderOptionsView, R.attr.wilhelm_orderOptionsView_style, 0
        )

        // Sample content for the layout editor only: 0 adds cash, airport and heavy-load options,
        // 1 adds every default route item, and any other value adds nothing.
        if (isInEditMode) {
            when (array.getInt(0, -1)) {
                0 -> {
                    addSimpleOption(OrderOption.CashPaymentOption())
                    addBadgeOption(OrderOption.AirportOption())
                    addBadgeOption(OrderOption.HeavyLoadOption(description = "Доплата за вес"))
                }
                1 -> {
                    RouteUtils.defaultRouteItems().forEach { addSimpleOption(it) }
                }
            }
        }

        // The preview above has already called updateDivider with zero sizes, so the divider is
        // rebuilt once the sizes are read. With no size attribute it is left as it was.
        var isDividerChanged = false

        array.getDimensionPixelSize(1, -1).also {
            if (-1 != it) {
                wideDividerSize = it

                isDividerChanged = true
            }
        }

        array.getDimensionPixelSize(2, -1).also {
            if (-1 != it) {
                narrowDividerSize = it

                isDividerChanged = true
            }
        }

        if (isDividerChanged) {
            updateDivider()
        }

        array.recycle()
    }

    fun addBadgeOption(option: OrderOption) {
        val badgeView = BadgeOptionView(context).also { it.setOption(option) }

        addOptionView(badgeView)
    }

    fun addSimpleOption(option: OrderOption) {
        val simpleOptionView = OrderOptionSimpleView(context).also { it.setOption(option) }

        addOptionView(simpleOptionView)
    }

    /**
     * Each option view must also be a View, since it is cast before being added. The divider is
     * then recomputed because its size depends on the new child count.
     */
    fun addOptionView(optionView: OrderOptionViewI) {
        // 1. Add.
        flexboxLayout.addView(optionView as View)

        // 2. Update divider.
        updateDivider()
    }

    /**
     * Appends to the existing children without clearing them. Throws IllegalStateException for an
     * empty list. It also throws when isPaymentRequire is set and the list holds no cash or card
     * option, or more than one of them, such as cash plus card.
     */
    fun setOptions(options: List<OrderOption>, isPaymentRequire: Boolean) {
        check(options.isNotEmpty()) { "Options can't be empty." }

        val sortedOptions = options.sortedBy { it.order }

        if (isPaymentRequire) {
            val payment = sortedOptions.filter {
                it is OrderOption.CashPaymentOption
                        ||
                        it is OrderOption.CardPaymentOption
            }

            check(payment.size == 1) { "Payment method not specified or not the only one." }
        }

        // With one option, cash becomes an icon and anything else a badge. With two, the first
        // after sorting becomes an icon and the second a badge. With three or more, heavy-load
        // options are badges and the rest icons.
        when (sortedOptions.size) {
            1 -> {
                val option = sortedOptions[0]
                when (option) {
                    is OrderOption.CashPaymentOption -> {
                        addSimpleOption(option = option)
                    }
                    else -> {
                        addBadgeOption(option = option)
                    }
                }
            }
            2 -> {
                addSimpleOption(sortedOptions[0])
                addBadgeOption(sortedOptions[1])
            }
            else -> {
                sortedOptions.forEach { option ->
                    when (option) {
                        is OrderOption.HeavyLoadOption -> addBadgeOption(option)
                        else -> addSimpleOption(option)
                    }
                }
            }
        }
    }

    /**
     * Three or more children use the wide size, one or two the narrow size. SHOW_DIVIDER_MIDDLE
     * puts dividers only between items, and the transparent drawable's intrinsic size sets both
     * the horizontal and the vertical gap.
     */
    private fun updateDivider() {
        val chidlen = flexboxLayout.childCount
        val dividerSize = when (chidlen > 2) {
            true -> wideDividerSize
            false -> narrowDividerSize
        }

        flexboxLayout.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        flexboxLayout.setDividerDrawable(ShapeDrawable()
            .also {
                it.intrinsicWidth = dividerSize
                it.intrinsicHeight = dividerSize
                it.setTint(Color.TRANSPARENT)
            })
    }
}
