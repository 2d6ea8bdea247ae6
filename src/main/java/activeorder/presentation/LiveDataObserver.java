/*
 * Observer that recomputes one derived value of the order view model whenever a watched LiveData
 * source changes. It does this by calling a static publish method with the view model and a target
 * LiveData. The kind chosen at construction decides whether the navigator button or the button
 * type is recomputed. The changed value itself is ignored, so the result comes only from what the
 * publish method reads.
 */
package activeorder.presentation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.t_2;

public final class LiveDataObserver implements Observer {

    public final int kind;
    public final OrderViewModel viewModel;
    /**
     * This is the target handed to the publish method; the same instance is reused for every
     * notification.
     */
    public final t_2 liveData;

    /**
     * Any int is accepted; values outside 0 to 5 behave like kinds 2 to 5.
     */
    public LiveDataObserver(OrderViewModel orderViewModel, t_2 liveData, int i) {
        this.kind = i;
        this.viewModel = orderViewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 republish the navigator button (its two sources). Every other kind, including unexpected
            // values, republishes the button type (its five sources).
            case 0:
                OrderViewModel.publishNavigatorButton(this.viewModel, this.liveData);
                return;
            case 1:
                OrderViewModel.publishNavigatorButton(this.viewModel, this.liveData);
                return;
            case 2:
                OrderViewModel.publishButtonType(this.viewModel, this.liveData);
                return;
            case 3:
                OrderViewModel.publishButtonType(this.viewModel, this.liveData);
                return;
            case 4:
                OrderViewModel.publishButtonType(this.viewModel, this.liveData);
                return;
            case 5:
                OrderViewModel.publishButtonType(this.viewModel, this.liveData);
                return;
            default:
                OrderViewModel.publishButtonType(this.viewModel, this.liveData);
                return;
        }
    }
}
