package selfemployed.smssign;

import ru.zennomex.api.v3.model.ConfirmationCodeResponse;

/**
 * Rx consumer of the SMS signing screen, chosen by {@link #kind}: 0 takes a newly requested code's
 * response, 1 the error of a sign request.
 */
public final class SmsCodeCallback implements oj.f_2 {
    public final int kind;
    public final SmsCodeSignViewModel viewModel;

    public SmsCodeCallback(SmsCodeSignViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.onCodeRequested((ConfirmationCodeResponse) obj);
                return;
            default:
                this.viewModel.onRequestFailed((Throwable) obj, true);
        }
    }
}
