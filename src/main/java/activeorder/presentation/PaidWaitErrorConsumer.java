/*
 * Error callback for the paid-waiting view model. Every kind sends the throwable to handleError.
 * Kind 0 also logs a paid-wait failure event carrying the throwable's parameters and then passes
 * null to actionInProgress. Kinds 1 to 4 and any other value all behave the same way.
 */
package activeorder.presentation;

import io.reactivex.functions.Consumer;
import app.inject2.LogParams;
import support.SupportLogDecorator;
import java.util.SortedMap;
import ru.zennomex.driver.R;

public final class PaidWaitErrorConsumer implements Consumer {
    public final int kind;
    public final PaidWaitingViewModel viewModel;

    /**
     * Any int is accepted; only 0 behaves differently from the rest.
     */
    public PaidWaitErrorConsumer(PaidWaitingViewModel paidWaitingViewModel, int i) {
        this.kind = i;
        this.viewModel = paidWaitingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                PaidWaitingViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                viewModel.handleError(error);
                SupportLogDecorator supportLog = viewModel.supportLog;
                SortedMap<String, String> params = new LogParams().putThrowable(error);
                supportLog.logEvent(R.string.log_paid_wait_action_processed_unsuccessfully, params, null);
                // This runs last, after the error has been handled and logged, and gives
                // actionInProgress null through k.
                viewModel.actionInProgress.k(null);
                return;
            }
            case 1:
                this.viewModel.handleError((Throwable) obj);
                return;
            case 2:
                this.viewModel.handleError((Throwable) obj);
                return;
            case 3:
                this.viewModel.handleError((Throwable) obj);
                return;
            case 4:
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
