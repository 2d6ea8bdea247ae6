/*
 * Reacts to a click for a selector button hosted by RegistrationCarWorkTypeFragment. It calls
 * dispatchSetActivated(false) on that button, picks needCarAction or haveCarAction from the host
 * by mode, and dispatches a Submit built from it to the host's RenvoTorStore. The action field
 * picked by the mode must be set before the click, since a missing one throws.
 */
package app.renvotor;

import android.view.View;

import ru.zennomex.driver.wilhelm.design.system.buttons.SelectorButtonView;

import registration.extras.RegistrationActionModel;

import kotlin.jvm.internal.Intrinsics;

import carchoicestore.RenvoTorStore;

/**
 * Same branching as `RenvoTorClickListener`, but bound to `RegistrationCarWorkTypeFragment`. The
 * edit flag is fixed instead of read from the host.
 */
public final class RenvoTorNestedClickListener implements View.OnClickListener {
    // 0 handles the "have car" button, any other value the "need car" button.
    public final int mode;
    /**
     * Must be non-null; onClick checks both this and the host before using either.
     */
    public final SelectorButtonView button;
    public final RegistrationCarWorkTypeFragment host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 reads needCarAction from the host; every other mode reads haveCarAction.
        switch (this.mode) {
            case 0:
                SelectorButtonView selectorButtonView = this.button;
                RegistrationCarWorkTypeFragment registrationCarWorkTypeFragment = this.host;
                int i = RegistrationCarWorkTypeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(selectorButtonView, "$buttonHaveCar");
                Intrinsics.checkNotNullParameter(registrationCarWorkTypeFragment, "this$0");
                selectorButtonView.dispatchSetActivated(false);
                // Read from the host's viewModel on every click; the cast fails if it yields
                // anything other than a RenvoTorStore.
                RenvoTorStore store = (RenvoTorStore) registrationCarWorkTypeFragment.viewModel.getValue();
                RegistrationActionModel registrationActionModel = registrationCarWorkTypeFragment.needCarAction;
                if (registrationActionModel != null) {
                    // Apart from the action and the store, messageIdForAnswer is the only value
                    // taken from the host, and it is read at click time. The third argument is
                    // always null.
                    store.dispatch(new RenvoTorStore.Action.Submit(registrationActionModel.getType(), registrationActionModel.getStubMessage(), null, true, registrationCarWorkTypeFragment.messageIdForAnswer));
                    return;
                } else {
                    // An unset needCarAction is reported as an uninitialized property. The call
                    // always throws, so throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("needCarAction");
                    throw null;
                }
            default:
                SelectorButtonView selectorButtonView2 = this.button;
                RegistrationCarWorkTypeFragment registrationCarWorkTypeFragment2 = this.host;
                int i2 = RegistrationCarWorkTypeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(selectorButtonView2, "$buttonNeedCar");
                Intrinsics.checkNotNullParameter(registrationCarWorkTypeFragment2, "this$0");
                selectorButtonView2.dispatchSetActivated(false);
                RenvoTorStore store2 = (RenvoTorStore) registrationCarWorkTypeFragment2.viewModel.getValue();
                RegistrationActionModel registrationActionModel2 = registrationCarWorkTypeFragment2.haveCarAction;
                if (registrationActionModel2 != null) {
                    store2.dispatch(new RenvoTorStore.Action.Submit(registrationActionModel2.getType(), registrationActionModel2.getStubMessage(), null, true, registrationCarWorkTypeFragment2.messageIdForAnswer));
                    return;
                } else {
                    // Same failure path for haveCarAction in the non-zero modes.
                    Intrinsics.throwUninitializedPropertyAccessException("haveCarAction");
                    throw null;
                }
        }
    }

    /**
     * Parameter order differs from field order: mode comes last here.
     */
    public RenvoTorNestedClickListener(SelectorButtonView selectorButtonView, RegistrationCarWorkTypeFragment registrationCarWorkTypeFragment, int i) {
        this.mode = i;
        this.button = selectorButtonView;
        this.host = registrationCarWorkTypeFragment;
    }
}
