package activeorder.presentation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.t_2;

/**
 * Reacts to a change by recomputing from the held liveData. The emitted value obj is never read.
 */
public final class LiveDataObserver implements Observer {

    public final int kind;
    public final OrderViewModel viewModel;
    public final t_2 liveData;

    public LiveDataObserver(OrderViewModel orderViewModel, t_2 liveData, int i) {
        this.kind = i;
        this.viewModel = orderViewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 recompute map visibility. Every other kind, including unexpected
            // values, republishes button types for zones.
            case 0:
                OrderViewModel.updateMapVisibility(this.viewModel, this.liveData);
                return;
            case 1:
                OrderViewModel.updateMapVisibility(this.viewModel, this.liveData);
                return;
            case 2:
                OrderViewModel.publishButtonTypesForZones(this.viewModel, this.liveData);
                return;
            case 3:
                OrderViewModel.publishButtonTypesForZones(this.viewModel, this.liveData);
                return;
            case 4:
                OrderViewModel.publishButtonTypesForZones(this.viewModel, this.liveData);
                return;
            case 5:
                OrderViewModel.publishButtonTypesForZones(this.viewModel, this.liveData);
                return;
            default:
                OrderViewModel.publishButtonTypesForZones(this.viewModel, this.liveData);
                return;
        }
    }
}
