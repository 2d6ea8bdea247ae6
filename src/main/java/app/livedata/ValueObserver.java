/*
 * onChanged writes each value into target with setValue: kind 0 as it arrives, any other kind
 * after a cast to RiderCommunicationButtonModel, which throws ClassCastException for a non-null
 * value of another type. Both fields are set once.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import ride.order.state.RiderCommunicationButtonModel;
import wk.j_2;

public final class ValueObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                MediatorLiveData liveData = this.target;
                j_2.e(liveData, "$this_apply");
                liveData.setValue(t);
                return;
            default:
                this.target.setValue((RiderCommunicationButtonModel) t);
                return;
        }
    }

    public ValueObserver(MediatorLiveData liveData, int i) {
        this.kind = i;
        this.target = liveData;
    }
}
