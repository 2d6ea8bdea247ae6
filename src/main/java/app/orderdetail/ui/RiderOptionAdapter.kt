/*
 * Shows each rider option of an order as a tinted icon in a RecyclerView row. onCreateViewHolder
 * makes the same holder for every view type. bindItem then picks both the drawable and the tint
 * color from the option, so each option appears with its own pair.
 */
package app.orderdetail.ui

import androidx.databinding.ViewDataBinding
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.OrderDetailRiderOption
import app.ui.binding2.BindingListAdapter
import ru.zennomex.driver.R

class RiderOptionAdapter : BindingListAdapter<OrderDetailRiderOption>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RiderOptionViewHolder(parent)
    }

    private class RiderOptionViewHolder(
        parent: ViewGroup
    ) : BindingListAdapter.BindingViewHolder<OrderDetailRiderOption, ViewDataBinding>(
        parent = parent,
        layoutRes = R.layout.item_order_detail_rider_option
    ) {

        override fun bindItem(entity: OrderDetailRiderOption) {
            super.bindItem(entity)

            val context = itemView.context

            // The ImageView is looked up again on every bind, by an id that shares the layout's
            // item name.
            val imageView: ImageView = itemView.findViewById(
                R.id.item_order_detail_rider_option
            )
            // Both when blocks are used as values, so each must cover every option. A new option
            // will not compile until it gets a drawable here and a color below.
            val imageResId = when (entity) {
                OrderDetailRiderOption.BabySeat -> R.drawable.wilhelm_baby_chair
                OrderDetailRiderOption.Animal -> R.drawable.wilhelm_animals_in_the_car
                OrderDetailRiderOption.NoSmoking -> R.drawable.wilhelm_no_smoking
                OrderDetailRiderOption.DedicatedLine -> R.drawable.ic_busline
                OrderDetailRiderOption.SkiTransportation -> R.drawable.wilhelm_skier
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(context, imageResId))

            // ColorStateList.valueOf gives one color for every view state, so the tint does not
            // change when the view is pressed or disabled.
            when (entity) {
                OrderDetailRiderOption.BabySeat -> R.color.baby_seat
                OrderDetailRiderOption.Animal -> R.color.animal_in_car
                OrderDetailRiderOption.NoSmoking -> R.color.no_smoking
                OrderDetailRiderOption.DedicatedLine -> R.color.bus_line
                OrderDetailRiderOption.SkiTransportation -> R.color.wilhelm_pastels_sign
            }.let { resId ->
                imageView.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, resId)
                )
            }
        }
    }
}
