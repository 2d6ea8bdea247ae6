/*
 * onChanged turns each value from an observed source into a write on target, with kind picking the
 * rule: forward every value, forward only a changed value, reset the alerts state when the status
 * becomes ON_WAY, wrap route points in Optional, build an e_2 from a kept point and the new point,
 * or map a count to a Boolean. Writes go through setValue, which LiveData allows only on the main
 * thread. Kind and target are fixed in the constructor.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import activeorder.presentation.DriverAlertsViewModel;
import app.common.Optional;
import app.map.marker.RoutePoints;
import app.order3.OrderStatus2;
import kotlin.collections.CollectionsKt;
import ru.zennomex.driver.api.data.GeoPoint;
import lk.e_2;
import wk.j_2;

import java.util.List;

public final class ForwardingObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        boolean defaultValue = false;
        // point stays null in case 5 when the new value is null and target holds no previous
        // value.
        GeoPoint point = null;
        switch (i) {
            case 0:
                {
                    MediatorLiveData mediator = this.target;
                    j_2.e(mediator, "$mediator");
                    // Only forwards values that differ from the current one.
                    if (!j_2.a(mediator.getValue(), obj)) {
                        mediator.setValue(obj);
                    }
                    return;
                }
            case 1:
                {
                    MutableLiveData liveData = this.target;
                    j_2.e(liveData, "$this_apply");
                    liveData.setValue(obj);
                    return;
                }
            case 2:
                // A value that is not a List throws ClassCastException here before the write.
                this.target.setValue((List) obj);
                return;
            case 3:
                {
                    MutableLiveData liveData = this.target;
                    OrderStatus2 status = (OrderStatus2) obj;
                    j_2.e(liveData, "$this_apply");
                    // Any other status leaves target as it is.
                    if (status == OrderStatus2.ON_WAY) {
                        liveData.setValue(new DriverAlertsViewModel.AlertsState(null, 0, CollectionsKt.emptyList()));
                    }
                    return;
                }
            case 4:
                {
                    MutableLiveData liveData = this.target;
                    RoutePoints points = (RoutePoints) obj;
                    j_2.e(liveData, "$liveData");
                    liveData.setValue(new Optional<>(points));
                    return;
                }
            case 5:
                {
                    MediatorLiveData liveData = this.target;
                    GeoPoint newPoint = (GeoPoint) obj;
                    j_2.e(liveData, "$liveData");
                    // A null value keeps the last known point as the first element.
                    if (newPoint == null) {
                        e_2 previous = (e_2) liveData.getValue();
                        if (previous != null) {
                            // Example: target holds an e_2 built from P1 and P1, then null
                            // arrives; point becomes P1 and target gets an e_2 of P1 and null.
                            point = (GeoPoint) previous.a;
                        }
                    } else {
                        point = newPoint;
                    }
                    liveData.setValue(new e_2<>(point, newPoint));
                    return;
                }
            default:
                {
                    MutableLiveData liveData = this.target;
                    Integer count = (Integer) obj;
                    j_2.e(liveData, "$this_apply");
                    // Null counts as 0: null, 0 or -2 give false and 3 gives true.
                    liveData.setValue((count == null ? 0 : count.intValue()) > 0 ? true : defaultValue);
                    return;
                }
        }
    }

    public ForwardingObserver(MediatorLiveData target, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.target = target;
                return;
        }
    }
}
