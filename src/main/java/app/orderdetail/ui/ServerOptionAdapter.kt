/*
 * Binds each server option of an order to a single-text chip. For each option it picks a label, an
 * optional leading icon, a border color and a text color, then draws a rounded outlined background
 * in the border color. Holders are recycled, so every bind sets all of these again. The only state
 * kept per holder is the layout's original left padding, which is restored whenever no icon is
 * shown.
 */
package app.orderdetail.ui

import androidx.databinding.ViewDataBinding
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.order.detail.OrderDetailServerOption
import app.ui.binding2.BindingListAdapter
import drawables.setDrawableTint
import orderfilter.ColorResources
import ru.zennomex.driver.R

class ServerOptionAdapter : BindingListAdapter<OrderDetailServerOption>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ServerOptionViewHolder(parent)
    }

    private class ServerOptionViewHolder(
        parent: ViewGroup
    ) : BindingListAdapter.BindingViewHolder<OrderDetailServerOption, ViewDataBinding>(
        parent = parent,
        layoutRes = R.layout.item_order_detail_server_option
    ) {

        /**
         * Left padding from the layout, read on the first bind before an icon branch can enlarge
         * it; it stays null until then.
         */
        private var defaultLeftPadding: Int? = null

        override fun bindItem(entity: OrderDetailServerOption) {
            super.bindItem(entity)

            // The layout must produce a SingleTextBinding; any other binding class makes this cast
            // throw ClassCastException.
            val textView = (binding as SingleTextBinding).titleText
            // Example: if the layout gives 12px, the first bind caches 12. A later bind of a
            // holder that last showed an icon still restores 12, not the enlarged icon padding.
            val leftPadding = defaultLeftPadding ?: textView.paddingLeft.also { defaultLeftPadding = it }

            // Each branch below assigns all five values, which Kotlin requires before they are
            // read.
            val alternateText: String
            val iconResId: Int?
            val borderColorRes: Int
            val textColorRes: Int
            val textId: Int?
            when (entity) {
                OrderDetailServerOption.Hold -> {
                    alternateText = ""
                    iconResId = null
                    textId = R.string.hold
                    borderColorRes = R.color.order_details_option_border
                    textColorRes = R.color.order_details_bold_text
                }
                OrderDetailServerOption.FixedMode -> {
                    alternateText = ""
                    iconResId = null
                    textId = R.string.fixed_mode
                    borderColorRes = R.color.order_details_option_border

                    textColorRes = R.color.order_details_bold_text
                }
                OrderDetailServerOption.DeliveryAddressMenu -> {
                    alternateText = ""
                    iconResId = R.drawable.ic_plane
                    textId = R.string.airport
                    borderColorRes = R.color.attraction
                    textColorRes = R.color.attraction
                }
                is OrderDetailServerOption.Coefficient -> {
                    // Only this branch carries data: the option's coefficient string becomes the
                    // label, next to the surge icon.
                    alternateText = entity.coefficient
                    iconResId = R.drawable.ic_surge
                    textId = null
                    borderColorRes = R.color.attraction
                    textColorRes = R.color.attraction
                }
                else -> {
                    // Any other option gets an empty label, no icon and the same neutral colors as
                    // Hold.
                    alternateText = ""
                    iconResId = null
                    textId = null
                    borderColorRes = R.color.order_details_option_border
                    textColorRes = R.color.order_details_bold_text
                }

            }
            // The border color also tints the icon below.
            val borderColor = ColorResources.color(textView.context, borderColorRes)
            val textColor = ColorResources.color(textView.context, textColorRes)
            // A string resource takes precedence over alternateText. Only Coefficient leaves
            // textId null, so its coefficient string is shown.
            textView.text = textId?.let { textView.context.getString(it) } ?: alternateText
            textView.setTextColor(textColor)

            iconResId?.let {
                val drawable = ColorResources.drawable(textView.context, it)
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                drawable?.mutate()
                drawable?.setDrawableTint(borderColor)
                // Left padding is enlarged only while an icon is shown; the other sides keep their
                // current values.
                textView.setPadding(textView.resources.getDimensionPixelSize(R.dimen.icon_bounded_to_text_left_padding), textView.paddingTop, textView.paddingRight, textView.paddingBottom)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            } ?: run {
                // Without an icon, restore the cached padding and clear any drawable left from an
                // earlier bind of this recycled holder.
                textView.setPadding(leftPadding, textView.paddingTop, textView.paddingRight, textView.paddingBottom)
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }

            // A new background is built on each bind, so its stroke always uses this option's
            // border color.
            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.shape = GradientDrawable.RECTANGLE
            backgroundDrawable.cornerRadius = textView.resources.getDimension(R.dimen.order_detail_server_item_background_corner_radius)
            backgroundDrawable.setStroke(textView.resources.getDimensionPixelSize(R.dimen.order_detail_server_item_background_stroke), borderColor)
            textView.background = backgroundDrawable
        }
    }
}
