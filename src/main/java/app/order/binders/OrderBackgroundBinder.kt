/*
 * Applies OrderAppearanceData to an order list item. When the holder is interactive and the order
 * is viewed, the dividers are shown and the content views drop to half opacity. The root
 * background is then tinted. The tint comes from the day or night colour string, picked by the
 * context's night mode, or from a viewed/new colour resource when that string is missing or cannot
 * be parsed.
 */
package app.order.binders

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.OrderItemBinding
import app.logging.Logger
import app.order.view.OrderAppearanceData
import app.ui.isNightMode
import ru.zennomex.driver.R
import kotlin.jvm.internal.Lambda

internal class OrderBackgroundBinder(val holder: OrderViewHolder) : Lambda<Unit>(1), Function1<OrderAppearanceData, Unit> {
    override fun invoke(appearance: OrderAppearanceData) {
        val binding = holder.binding as OrderItemBinding

        // A non-interactive holder always gets the unviewed look, whatever appearance.isViewed
        // says.
        val isViewed = holder.isInteractive && appearance.isViewed
        val grayItem = if (isViewed) View.VISIBLE else View.GONE
        val alpha = if (isViewed) 0.5F else 1F

        val color = if (holder.itemView.context.isNightMode()) {
            appearance.backgroundColorNight
        } else {
            appearance.backgroundColorDay
        }

        // True when the chosen colour string is null or empty; in that case parsing is skipped
        // entirely.
        val hasColorString = color?.isEmpty() ?: true
        binding.topDivider.visibility = grayItem
        binding.bottomDivider.visibility = grayItem
        binding.orderTime.alpha = alpha
        binding.tariff.alpha = alpha
        binding.orderProperties.alpha = alpha
        binding.collectionPlace.alpha = alpha
        binding.distanceToCollectionPlace.alpha = alpha
        binding.timeToDestination.alpha = alpha
        binding.priceDetails.alpha = alpha
        binding.rideBoosterCostTextView.alpha = alpha
        binding.orderAlert.alpha = alpha
        binding.collectionBullet.alpha = alpha
        binding.destinationBullet.alpha = alpha

        val drawableValue = binding.root.background
        val colorResource = if (isViewed) {
            R.color.order_viewed_behind_content_background
        } else {
            R.color.order_new_behind_content_background
        }

        // The resource colour is the fallback. A string such as "#FF0000" replaces it, while an
        // unparsable string such as "#12" is logged and the resource colour stays.
        var value = ContextCompat.getColor(holder.itemView.context, colorResource)
        if (!hasColorString) {
            try {
                value = Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                Logger.e(e, "Input color parsing exception, color: $color")
            }
        }
        // The root's existing background drawable is tinted in place rather than replaced.
        drawableValue.setTint(value)
    }
}
