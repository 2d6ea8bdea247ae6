/*
 * Routes a Throwable received through d to the ContactViewModel, with variant choosing the
 * handler.
 */
package activeorder.presentation;

public final class ErrorEventForwarder implements oj.f_2 {
    // Selects which of the merged callbacks this instance runs
    public final int variant;
    public final ContactViewModel viewModel;

    public ErrorEventForwarder(ContactViewModel contactViewModel, int i) {
        this.variant = i;
        this.viewModel = contactViewModel;
    }

    /**
     * Variants 0 and 1 both call onRequestFailed, and every other variant calls onError. A value
     * that is not a Throwable throws ClassCastException.
     */
    @Override
    public final void d(Object obj) {
        switch (this.variant) {
            case 0:
                this.viewModel.onRequestFailed((Throwable) obj);
                return;
            case 1:
                this.viewModel.onRequestFailed((Throwable) obj);
                return;
            default:
                this.viewModel.onError((Throwable) obj);
                return;
        }
    }
}
