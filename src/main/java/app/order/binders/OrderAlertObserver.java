/*
 * Observers that write an order's live data into the views of an OrderViewHolder's
 * OrderItemBinding. In one mode a Boolean sets whether the order alert is shown and fills it with
 * the commission-free text. In the other mode a destination-time string goes into its text view.
 */
package app.order.binders;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.OrderItemBinding;

import ru.zennomex.driver.R;

import wk.j_2;

/**
 * Kind 0 toggles the commission-free alert; any other kind shows the time to destination.
 */
public final class OrderAlertObserver implements Observer {

    public final int kind;
    public final OrderViewHolder owner;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                OrderViewHolder holder = owner;
                Boolean bool = (Boolean) object;
                j_2.e(holder, ("this$0"));
                j_2.d(bool, ("it"));
                boolean z = bool;
                View view = ((OrderItemBinding) holder.getBinding()).orderAlert;
                j_2.d(view, ("binding.orderAlert"));
                // 0 and 8 are View.VISIBLE and View.GONE, so a false value takes the alert out of
                // the layout instead of merely hiding it; the text is set in either case.
                view.setVisibility(z ? 0 : 8);
                ((OrderItemBinding) holder.getBinding()).orderAlert.setText(holder.itemView.getResources().getString(R.string.attraction_commission_free));
                break;
            default:
                OrderViewHolder holder2 = owner;
                // A null string is no error: the next statement puts the str_as_directed resource
                // in its place, and since setText runs on every call, the view never keeps an
                // earlier value.
                String timeToDestination = (String) object;
                j_2.e(holder2, ("this$0"));
                ((OrderItemBinding) holder2.getBinding()).timeToDestination.setText(timeToDestination == null ? holder2.itemView.getContext().getString(R.string.str_as_directed) : timeToDestination);
                return;
        }
    }

    public OrderAlertObserver(OrderViewHolder orderViewHolder, int data) {
        kind = data;
        this.owner = orderViewHolder;
    }
}
