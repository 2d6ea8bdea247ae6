package app.badges

import android.content.Context
import android.util.AttributeSet
import app.map.action.RouteUtils
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.badges.BadgeView
import belvirex.StyleableAttributes
import colors.ColorResolver
import orderoptions.OrderOptionViewI as OptionView

/** A badge showing an order option. */
class BadgeOptionView : BadgeView, OptionView {

    /**
     * The style defaults to the order option full view attribute.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, R.attr.wilhelm_orderOptionFullView_style)

    /**
     * attrs is passed on to super and obtainStyledAttributes, together with the style
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, attr: Int) : super(context, attrs, attr) {
        // Read value as int / -1
        var ta = context.obtainStyledAttributes(attrs, StyleableAttributes.orderOptionFullView, attr, 0)
        // -1 means unset and leaves no option; otherwise the item at i must be an OrderOption, or
        // the cast throws.
        val i = ta.getInt(0, -1)
        if (-1 != i) {
            setOption(RouteUtils.defaultRouteItems()[i] as OrderOption)
        }
        ta.recycle()
    }

    /** Set a new scheme for the badge - displays an image and some text */
    override fun setOption(option: OrderOption) {
        startImage = ColorResolver.resolveDrawable(context, option.drawableAttr)
        // One resolved color tints both the image and the stroke.
        val i = ColorResolver.resolveColor(context, option.colorAttr)
        startImageTint = i
        strokeColor = i
        text = option.getText(context)
        contentDescription = option.getText(context)
        updateBackground()
        updateImages()
        updateTextView()
    }
}
