/*
 * Live-data observers that forward values into a MediatorLiveData owned by an OrderViewHolder,
 * with the behaviour chosen by kind. Kind 0 reacts to a Boolean and, when it is true, copies the
 * holder's current status state into the target. Any other kind passes an OrderTariffData through
 * only while the holder's expanded state is true.
 */
package app.order.binders;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.order.view.OrderTariffData;

import wk.j_2;

/**
 * Forwards values into the target live data depending on the holder's current state.
 */
public final class BindingObserver implements Observer {

    public final int kind;
    public final OrderViewHolder owner;
    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                OrderViewHolder holder = owner;
                MutableLiveData data = target;
                Boolean bool = (Boolean) object;
                j_2.e(holder, ("this$0"));
                j_2.e(data, ("$this_apply"));
                j_2.d(bool, ("it"));
                // A false value, or a status state with no value yet, leaves the target as it is
                // rather than setting null.
                if (bool && holder.getStatusState().getValue() != null) {
                    data.setValue(holder.getStatusState().getValue());
                }
                break;
            default:
                OrderViewHolder holder2 = owner;
                MutableLiveData data2 = target;
                OrderTariffData tariffData = (OrderTariffData) object;
                j_2.e(holder2, ("this$0"));
                j_2.e(data2, ("$this_apply"));
                // When the expanded-state test fails, the tariff value is discarded, and nothing
                // in this observer sets it later.
                if (j_2.a(holder2.getExpandedState().getValue(), true)) {
                    data2.setValue(tariffData);
                    break;
                }
                break;
        }
    }

    public BindingObserver(OrderViewHolder orderViewHolder, MediatorLiveData liveData, int data) {
        kind = data;
        owner = orderViewHolder;
        target = liveData;
    }
}
