/*
 * Handles a click for a selector button in RegistrationCarWorkTypeDialogFragment. It calls
 * dispatchSetActivated(false) on the bound button and dispatches a Submit to the host's
 * RenvoTorStore. The mode picks which of the host's two action models supplies the Submit's type
 * and stub message. The host's openForEdit and messageIdForAnswer supply the rest. The action
 * field chosen by the mode must be set before a click, or the handler throws.
 */
package app.renvotor;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView;

import registration.extras.RegistrationActionModel;

import kotlin.jvm.internal.Intrinsics;

import carchoicestore.RenvoTorStore;

public final class RenvoTorClickListener implements View.OnClickListener {
    // 0 handles the "have car" button, any other value the "need car" button.
    public final int mode;
    /**
     * Must be non-null; onClick checks both this and the host before using either.
     */
    public final SelectorButtonView button;
    public final RegistrationCarWorkTypeDialogFragment host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 reads needCarAction from the host; every other mode reads haveCarAction.
        switch (this.mode) {
            case 0:
                SelectorButtonView selectorButtonView = this.button;
                RegistrationCarWorkTypeDialogFragment registrationCarWorkTypeDialogFragment = this.host;
                int i = RegistrationCarWorkTypeDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(selectorButtonView, "$buttonHaveCar");
                Intrinsics.checkNotNullParameter(registrationCarWorkTypeDialogFragment, "this$0");
                selectorButtonView.dispatchSetActivated(false);
                // The store is read from the host's viewModel on each click, and the cast fails if
                // it is not a RenvoTorStore.
                RenvoTorStore store = (RenvoTorStore) registrationCarWorkTypeDialogFragment.viewModel.getValue();
                RegistrationActionModel registrationActionModel = registrationCarWorkTypeDialogFragment.needCarAction;
                if (registrationActionModel != null) {
                    // The third argument is always null. openForEdit and messageIdForAnswer are
                    // read from the host at click time, not at construction.
                    store.dispatch(new RenvoTorStore.Action.Submit(registrationActionModel.getType(), registrationActionModel.getStubMessage(), null, registrationCarWorkTypeDialogFragment.openForEdit, registrationCarWorkTypeDialogFragment.messageIdForAnswer));
                    return;
                } else {
                    // An unset needCarAction is reported as an uninitialized property. The throw
                    // null is never reached because the call before it always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("needCarAction");
                    throw null;
                }
            default:
                SelectorButtonView selectorButtonView2 = this.button;
                RegistrationCarWorkTypeDialogFragment registrationCarWorkTypeDialogFragment2 = this.host;
                int i2 = RegistrationCarWorkTypeDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(selectorButtonView2, "$buttonNeedCar");
                Intrinsics.checkNotNullParameter(registrationCarWorkTypeDialogFragment2, "this$0");
                selectorButtonView2.dispatchSetActivated(false);
                RenvoTorStore store2 = (RenvoTorStore) registrationCarWorkTypeDialogFragment2.viewModel.getValue();
                RegistrationActionModel registrationActionModel2 = registrationCarWorkTypeDialogFragment2.haveCarAction;
                if (registrationActionModel2 != null) {
                    store2.dispatch(new RenvoTorStore.Action.Submit(registrationActionModel2.getType(), registrationActionModel2.getStubMessage(), null, registrationCarWorkTypeDialogFragment2.openForEdit, registrationCarWorkTypeDialogFragment2.messageIdForAnswer));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("haveCarAction");
                    throw null;
                }
        }
    }

    /**
     * Argument order differs from field order: mode comes last here.
     */
    public RenvoTorClickListener(SelectorButtonView selectorButtonView, RegistrationCarWorkTypeDialogFragment registrationCarWorkTypeDialogFragment, int i) {
        this.mode = i;
        this.button = selectorButtonView;
        this.host = registrationCarWorkTypeDialogFragment;
    }
}
