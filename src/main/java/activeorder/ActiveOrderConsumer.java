package activeorder;

import io.reactivex.functions.Consumer;

import app.ui.map.ActiveOrderViewModel;

/**
 * Hands each order id that asks for the active order to be opened on to the view model's
 * messageSubject, which the main screen observes.
 */
public final class ActiveOrderConsumer implements Consumer<String> {
    public final ActiveOrderViewModel viewModel;

    public ActiveOrderConsumer(ActiveOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(String orderId) {
        viewModel.getMessageSubject().postValue(orderId);
    }
}
