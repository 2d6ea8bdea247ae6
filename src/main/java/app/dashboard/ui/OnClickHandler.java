/*
 * One click listener serves two buttons of the order details fragment, chosen by the kind given at
 * construction. Kind 0 puts the fragment's view model into the loading state and reloads details
 * for its current order id; when that id is null it logs an error and returns the state to idle.
 * Any other kind asks the parent fragment, if it implements UpdateListener, to react, and
 * otherwise logs a warning.
 */
package app.dashboard.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import logging.Logger2;

import ui.callback.UpdateListener;

public final class OnClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Every kind other than 0 falls into default, so a new kind needs its own case placed
        // before default.
        switch (kind) {
            case 0:
                RecentOrderDetailsFragment fragment = owner;
                int q = RecentOrderDetailsFragment.EMPTY_CODE;

                wk.j_2.e(fragment, "this$0");
                Object obj = fragment.viewModel;
                // With no view model the branch ends in throw null, which raises a
                // NullPointerException after the wk.j_2.l call.
                if (obj == null) {
                    wk.j_2.l("viewModel");
                    throw null;
                }
                OrderDetailsViewModel ordersDetailsViewModel = (OrderDetailsViewModel) obj;
                // Loading is set before the id is checked, so the null-id path below must set Idle
                // again or the screen would stay in the loading state.
                ordersDetailsViewModel.stateLiveData.setValue(OrderDetailsState.Loading.INSTANCE);
                String s = ordersDetailsViewModel.getCurrentOrderId();
                if (s == null) {
                    NullPointerException nullpointerexception = new NullPointerException();
                    Object obj2 = s;
                    Object aobj[] = new Object[1];
                    aobj[0] = obj2;
                    // The exception is only passed to the logger and never thrown, so the click
                    // still finishes normally.
                    Logger2.INSTANCE.error(nullpointerexception, "Current order hashId is null, but it should not." +
                                    "\n                " +
                                    "Current hash id value: %s"
                            , aobj);
                    ordersDetailsViewModel.stateLiveData.setValue(OrderDetailsState.Idle.INSTANCE);
                } else {
                    ordersDetailsViewModel.loadOrderDetails(s);
                }
                return;

            default:
                Fragment host = owner;
                int i = RecentOrderDetailsFragment.EMPTY_CODE;

                wk.j_2.e(host, "this$0");
                Fragment parentFragment = host.getParentFragment();
                UpdateListener updatelistener;
                // A missing parent also lands in the warning branch, because instanceof is false
                // for null.
                if (parentFragment instanceof UpdateListener) {
                    updatelistener = (UpdateListener) parentFragment;
                } else {
                    updatelistener = null;
                }
                if (updatelistener != null) {
                    updatelistener.notifyChanged();
                } else {
                    Object aobj1[] = new Object[0];
                    Logger2.INSTANCE.warn("Родительский фрагмент не наследует интерфейс для\n                 обработки нажатия кнопки \"назад\" в тулбаре.", aobj1);
                }
                return;
        }
    }

    public OnClickHandler(RecentOrderDetailsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final RecentOrderDetailsFragment owner;

}
