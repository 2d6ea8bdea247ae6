package activeorder.presentation;

import io.reactivex.functions.Consumer;

public final class StatusErrorConsumer implements Consumer {
    public final int kind;
    public final ArrivalViewModel viewModel;

    public StatusErrorConsumer(ArrivalViewModel arrivalViewModel, int i) {
        this.kind = i;
        this.viewModel = arrivalViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 ignores its argument and sets errorVisible to false. Other kinds wrap the
            // throwable in a new Exception before onError.
            case 0:
                this.viewModel.errorVisible.setValue(Boolean.FALSE);
                return;
            default:
                this.viewModel.onError(new Exception((Throwable) obj));
                return;
        }
    }
}
