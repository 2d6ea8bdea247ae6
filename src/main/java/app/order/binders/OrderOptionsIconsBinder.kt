/*
 * Builds the order-properties text from a list of OrderFeature values. Each feature maps to an
 * icon and a colour resource. The icon is loaded, sized to order_property_icon_size and tinted,
 * then placed into a SpannableStringBuilder, with FixedWidthSpan gaps of order_icon_gap pixels
 * between icons. The local helpers share the context, builder and gap captured at the start of
 * invoke. A new builder replaces the view's text on every call.
 */
package app.order.binders

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding.OrderItemBinding
import app.order.view.OrderFeature
import ru.zennomex.driver.R
import span.FixedWidthSpan
import kotlin.jvm.internal.Lambda

internal class OrderOptionsIconsBinder(val holder: OrderViewHolder) : Lambda<Unit>(1), Function1<List<OrderFeature>, Unit> {
    override fun invoke(options: List<OrderFeature>) {
        val binding = holder.binding as OrderItemBinding
        val context = holder.itemView.context
        val textWidthSpace = SpannableStringBuilder()
        // The gap is the pixel width given to every FixedWidthSpan placed between icons.
        val gap = holder.itemView.resources.getDimensionPixelSize(R.dimen.order_icon_gap)
        // Mutated copy of the icon, sized from sizeRes (or its intrinsic size) and tinted
        fun loadSvgIcon(@DrawableRes drawableRes: Int, @DimenRes sizeRes: Int?, @ColorRes colorRes: Int): Drawable? =
            ContextCompat.getDrawable(context, drawableRes)?.mutate()?.apply {
                // Width and height read the same dimension, so a given sizeRes yields a square
                // icon; with a null sizeRes the drawable keeps its intrinsic size.
                val width = sizeRes?.let { context.resources.getDimensionPixelSize(it) } ?: intrinsicWidth
                val height = sizeRes?.let { context.resources.getDimensionPixelSize(it) } ?: intrinsicHeight
                setBounds(0, 0, width, height)
                setTint(ContextCompat.getColor(context, colorRes))
            }
        fun appendSvgIcon(drawable: Drawable) {
            kotlinx.coroutines.a_2.a(textWidthSpace, ImageSpan(drawable))
        }
        fun appendFixedSpace() {
            kotlinx.coroutines.a_2.a(textWidthSpace, FixedWidthSpan(gap))
        }

        options.forEach {
            val drawableRes: Int
            val color: Int
            // Both vals must be assigned in every branch, so this when must cover every
            // OrderFeature; a new enum value will not compile until it gets a branch here.
            when (it) {
                OrderFeature.WITH_BABY_SEAT -> {
                    drawableRes = R.drawable.ic_baby_chair
                    color = R.color.baby_seat
                }
                OrderFeature.WITH_PET -> {
                    drawableRes = R.drawable.ic_animals_in_the_car
                    color = R.color.animal_in_car
                }
                OrderFeature.NO_SMOKING -> {
                    drawableRes = R.drawable.ic_no_smoking
                    color = R.color.no_smoking
                }
                OrderFeature.DEDICATED_LINE -> {
                    drawableRes = R.drawable.ic_busline
                    color = R.color.bus_line
                }
                OrderFeature.HAS_COLLECTION_COMMENT -> {
                    drawableRes = R.drawable.ic_message
                    color = R.color.message
                }
                OrderFeature.CACHE_PAYMENT -> {
                    drawableRes = R.drawable.ic_cash
                    color = R.color.wilhelm_pastels_wealth
                }
                OrderFeature.NON_CACHE_PAYMENT -> {
                    drawableRes = R.drawable.ic_credit_card
                    color = R.color.wilhelm_pastels_vk
                }
                OrderFeature.BALANCE_PROBLEM -> {
                    drawableRes = R.drawable.ic_attention
                    color = R.color.attention
                }
                OrderFeature.D2D_DELIVERY -> {
                    drawableRes = R.drawable.ic_d2d_delivery
                    color = R.color.order_option_d2d_delivery
                }
                OrderFeature.SKI_TRANSPORTATION -> {
                    drawableRes = R.drawable.wilhelm_skier
                    color = R.color.wilhelm_pastels_sign
                }
                OrderFeature.HEAVY_LOAD -> {
                    drawableRes = R.drawable.wilhelm_heavy
                    color = R.color.wilhelm_pastels_morion
                }
                OrderFeature.RIDE_BOOSTER -> {
                    drawableRes = R.drawable.ic_ride_booster
                    color = R.color.ride_booster
                }
            }
            val drawable = loadSvgIcon(drawableRes = drawableRes, sizeRes = R.dimen.order_property_icon_size, colorRes = color)
                ?: return@forEach
            // BALANCE_PROBLEM is the only feature that gets a gap before its icon instead of after
            // it.
            if (it == OrderFeature.BALANCE_PROBLEM) {
                appendFixedSpace()
            }
            appendSvgIcon(drawable)
            // Payment and balance icons get no trailing gap. For example, [WITH_PET,
            // CACHE_PAYMENT, BALANCE_PROBLEM] produces pet icon, gap, cash icon, gap, attention
            // icon. The gap before the attention icon comes from its own leading space.
            if (it !in listOf(OrderFeature.BALANCE_PROBLEM, OrderFeature.NON_CACHE_PAYMENT, OrderFeature.CACHE_PAYMENT)) {
                appendFixedSpace()
            }
        }
        // An empty list sets empty text, which clears icons left from an earlier bind of this
        // holder.
        binding.orderProperties.setText(textWidthSpace)
    }
}
