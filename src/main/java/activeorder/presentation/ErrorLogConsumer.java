/*
 * Consumes throwables for an order view model in one of two ways chosen by kind. Kind 0 passes the
 * error straight to handleError. Any other kind logs it wrapped in a new Exception and sends a
 * fixed text to the view model's error reporter.
 */
package activeorder.presentation;

import io.reactivex.functions.Consumer;
import app.logging.Logger2;

public final class ErrorLogConsumer implements Consumer {

    public final int kind;
    public final OrderViewModel viewModel;

    public ErrorLogConsumer(OrderViewModel orderViewModel, int i) {
        this.kind = i;
        this.viewModel = orderViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable) obj);
                return;
            default: {
                OrderViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Logger2.logger.error(new Exception(error));
                // Only this fixed text reaches the reporter; the throwable itself goes only to the
                // logger.
                viewModel.errorReporter.report("Driver On IntermediatePoint Subscription In ChangeOrderStatusVM Error");
                return;
            }
        }
    }
}
