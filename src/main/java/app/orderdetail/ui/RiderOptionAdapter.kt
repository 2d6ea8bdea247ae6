package app.orderdetail.ui

import androidx.databinding.ViewDataBinding
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.order.detail.OrderDetailStatus
import app.ui.binding2.BindingListAdapter
import ru.zennomex.driver.R

class RiderOptionAdapter : BindingListAdapter<OrderDetailStatus>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return RiderOptionViewHolder(parent)
    }

    private class RiderOptionViewHolder(
        parent: ViewGroup
    ) : BindingListAdapter.BindingViewHolder<OrderDetailStatus, ViewDataBinding>(
        parent = parent,
        layoutRes = R.layout.item_order_detail_rider_option
    ) {

        /**
         * Icon and tint are both set on every bind, because a recycled view keeps the previous
         * row's image and tint.
         */
        override fun bindItem(entity: OrderDetailStatus) {
            super.bindItem(entity)

            val context = itemView.context

            val imageView: ImageView = itemView.findViewById(
                R.id.item_order_detail_rider_option
            )
            // A when used as a value must cover every status. Adding a status will not compile
            // until both mappings here get a branch.
            val imageResId = when (entity) {
                OrderDetailStatus.UnknownStatus -> R.drawable.wilhelm_baby_chair
                OrderDetailStatus.PendingStatus -> R.drawable.wilhelm_animals_in_the_car
                OrderDetailStatus.ReadyStatus -> R.drawable.wilhelm_no_smoking
                OrderDetailStatus.LoadingStatus -> R.drawable.ic_busline
                OrderDetailStatus.ErrorStatus -> R.drawable.wilhelm_skier
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(context, imageResId))

            when (entity) {
                OrderDetailStatus.UnknownStatus -> R.color.baby_seat
                OrderDetailStatus.PendingStatus -> R.color.animal_in_car
                OrderDetailStatus.ReadyStatus -> R.color.no_smoking
                OrderDetailStatus.LoadingStatus -> R.color.bus_line
                OrderDetailStatus.ErrorStatus -> R.color.wilhelm_pastels_sign
            }.let { resId ->
                imageView.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(itemView.context, resId)
                )
            }
        }
    }
}
