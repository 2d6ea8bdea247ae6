package app.smscode;

import io.reactivex.functions.Action;

public final class SmsCodeRunnable implements Action {
    // Selects which view model callback this instance runs
    public final int kind;
    public final SmsCodeViewModel viewModel;

    public SmsCodeRunnable(SmsCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.viewModel;
        // Kind 0 clears the loading flag. Any other kind emits null on closeEvent.
        switch (i) {
            case 0:
                SmsCodeViewModel viewModel = (SmsCodeViewModel) obj;
                wk.j_2.e(viewModel, "this$0");
                viewModel.setLoading(false);
                return;
            default:
                SmsCodeViewModel viewModel2 = (SmsCodeViewModel) obj;
                wk.j_2.e(viewModel2, "this$0");
                // Signed in on the request's thread: posted to the main thread.
                viewModel2.closeEvent.postValue(null);
                return;
        }
    }
}
