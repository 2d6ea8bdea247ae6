/*
 * Runs one SmsCodeViewModel callback as an RxJava Action, chosen by kind: kind 0 puts the timer
 * back to its idle state, and every other kind clears the loading flag.
 */
package app.smscode;

import io.reactivex.functions.Action;
import timer.state.TimerState;

public final class SmsCodeActionRunnable implements Action {
    // Selects which view model callback this instance runs
    public final int kind;
    public final SmsCodeViewModel viewModel;

    public SmsCodeActionRunnable(SmsCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.viewModel;
        switch (i) {
            case 0:
                SmsCodeViewModel viewModel = (SmsCodeViewModel) obj;
                wk.j_2.e(viewModel, "this$0");
                // postValue hands the value to the main thread, so the reset works even when this
                // Action runs on a background scheduler thread.
                viewModel.timerState.postValue(TimerState.IdleTimer.INSTANCE);
                return;
            case 1:
                SmsCodeViewModel viewModel2 = (SmsCodeViewModel) obj;
                wk.j_2.e(viewModel2, "this$0");
                viewModel2.setLoading(false);
                return;
            default:
                SmsCodeViewModel viewModel3 = (SmsCodeViewModel) obj;
                wk.j_2.e(viewModel3, "this$0");
                viewModel3.setLoading(false);
                return;
        }
    }
}
