/*
 * A FrameLayout with one image that shows an OrderOption as its themed drawable, tinted with the
 * option's theme colour, and uses the option's text as the content description. XML attribute 1
 * picks an option by position in RouteUtils.defaultRouteItems(), and attribute 0 sets a square
 * image size. A long press goes to OrderOptionLongClickListener.
 */
package ru.zennomex.driver.wilhelm.design.system.badges

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import app.badges.OrderOption
import orderoptions.OrderOptionLongClickListener
import orderoptions.OrderOptionViewI
import app.map.action.RouteUtils
import ru.zennomex.driver.R
import belvirex.StyleableAttributes
import themes.resolveColorAttr
import themes.resolveDrawableAttr

class OrderOptionSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.wilhelm_orderOptionSimpleView_style
) : FrameLayout(context, attrs, defStyleAttr), OrderOptionViewI {

    private val imageView: AppCompatImageView

    init {
        inflate(context, R.layout.wilhelm_view_order_option_simple, this)

        imageView = findViewById(R.id.imageView)

        val array = getContext().obtainStyledAttributes(
            attrs,
            StyleableAttributes.OrderOptionSimpleView, defStyleAttr, 0
        )

        array.getInt(1, -1)
            .also {
                if (-1 != it) {
                    // The index must lie inside defaultRouteItems(); a larger value throws an
                    // index out of bounds exception.
                    setOption(RouteUtils.defaultRouteItems()[it])
                }
            }

        array.getDimensionPixelSize(0, -1).also {
            if (-1 != it) {
                setImageSize(it)
            }
        }

        array.recycle()

        setOnLongClickListener(OrderOptionLongClickListener)
    }

    /**
     * Makes the image a square of size pixels. layoutParams are reassigned only on a change,
     * because assigning them requests a new layout. For example, a 24x24 image with size 24 is
     * left alone, while size 32 sets both sides to 32.
     */
    fun setImageSize(size: Int) {
        val params = imageView.layoutParams
        val isUpdateRequired = params.height != size || params.width != size
        if (isUpdateRequired) {
            params.height = size
            params.width = size
        }

        if (isUpdateRequired) {
            imageView.layoutParams = params
        }
    }

    override fun setOption(option: OrderOption) {
        val context = context

        val drawable = context.resolveDrawableAttr(option.drawableAttr)
            .also { it.setTint(context.resolveColorAttr(option.colorAttr)) }

        imageView.setImageDrawable(drawable)
        // The image view records which drawable attribute it currently shows.
        imageView.tag = option.drawableAttr
        contentDescription = option.getText(context)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
