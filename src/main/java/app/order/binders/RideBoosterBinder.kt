/*
 * Binds OrderPriceData to the price row. Any non-null attraction type switches the price text to
 * the attraction colour. AIRPORT and COEFFICIENT also add a left compound icon tinted with that
 * same colour. The COEFFICIENT icon is animated: it is started here and its DrawableInvalidator is
 * stored on the holder. The ride booster cost view is shown only when its text is not blank.
 */
package app.order.binders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.driver.support.DrawableInvalidator
import app.driver.support.DrawableTarget
import app.binding.OrderItemBinding
import app.order.view.AttractionType
import app.order.view.OrderPriceData
import ru.zennomex.driver.R
import kotlin.jvm.internal.Lambda

internal class RideBoosterBinder(val holder: OrderViewHolder) : Lambda<Unit>(1), Function1<OrderPriceData, Unit> {
    override fun invoke(price: OrderPriceData) {
        val binding = holder.binding as OrderItemBinding

        // A null attraction type keeps the regular bold text colour; every other type, even one
        // without an icon, uses the attraction colour.
        val priceTextColorRes = when (price.attractionType) {
            null -> R.color.order_text_bold
            else -> R.color.attraction
        }

        // Only AIRPORT and COEFFICIENT have icons. Other attraction types change the colour but show no
        // icon.
        val icon = when (price.attractionType) {
            AttractionType.AIRPORT -> ContextCompat.getDrawable(binding.priceDetails.context, R.drawable.ic_plane)
            AttractionType.COEFFICIENT -> AnimatedVectorDrawableCompat.create(binding.priceDetails.context, R.drawable.ic_surge_animated)
            else -> null
        }

        val priceTextColor = ContextCompat.getColor(binding.priceDetails.context, priceTextColorRes)
        // mutate() keeps the bounds and tint set below from affecting other drawables loaded from
        // the same resource.
        val loadedIcon = icon?.mutate()?.let { icon ->
            icon.apply {
                val iconSize = binding.priceDetails.resources.getDimensionPixelSize(R.dimen.order_property_icon_size)
                setBounds(0, 0, iconSize, iconSize)
                setTint(priceTextColor)
            }
            // Animated icons are started here and kept by the holder
            if (icon is AnimatedVectorDrawableCompat) {
                // Only a COEFFICIENT bind assigns holder.drawableInvalidator. Other binds leave the
                // field as it was.
                DrawableInvalidator(icon).also { drawableInvalidator ->
                    drawableInvalidator.drawable.start()
                    // The callback receives a DrawableTarget wrapping the invalidator that the
                    // holder keeps.
                    drawableInvalidator.drawable.registerAnimationCallback(DrawableTarget(drawableInvalidator))
                    holder.drawableInvalidator = drawableInvalidator
                }
            }
            icon
        }

        // Passing null when there is no icon removes an icon left from a previous bind.
        binding.priceDetails.setCompoundDrawables(loadedIcon, null, null, null)
        binding.priceDetails.setTextColor(priceTextColor)
        binding.priceDetails.text = price.costText

        val rideBoosterCost: String? = price.rideBoosterCostText
        // A null or blank cost hides the view; the text is still assigned, so a hidden view holds
        // that null or blank value.
        binding.rideBoosterCostTextView.isVisible = !rideBoosterCost.isNullOrBlank()
        binding.rideBoosterCostTextView.text = rideBoosterCost
    }
}
