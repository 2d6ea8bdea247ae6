package selfemployed.smssign;

/**
 * Rx consumer of the SMS signing screen, chosen by {@link #kind}: 0 takes the error of a code
 * request, 1 a sign request's success.
 */
public final class SmsCodeErrorCallback implements oj.f_2 {
    public final int kind;
    public final SmsCodeSignViewModel viewModel;

    public SmsCodeErrorCallback(SmsCodeSignViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.onRequestFailed((Throwable) obj, false);
                return;
            default:
                this.viewModel.onSigned();
        }
    }
}
