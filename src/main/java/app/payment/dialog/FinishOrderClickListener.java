/*
 * Click handler for the buttons of a PaymentFailedLegacyFragment, with kind picking the action.
 * Kind 0 sends a TRY_AGAIN AnalyticsScreenOpenEvent to the fragment's analytics object. It then
 * asks the parent fragment to retry the payment if that fragment implements PaymentFailedListener,
 * and calls notifyCallerFinished. Any other kind sends FINISH_ORDER and opens a non-cancelable
 * ActiveOrderDialog built from the four finish-order strings.
 */
package app.payment.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import activeorder2.ActiveOrderDialog;

import app.renletec.TitledButtonModel;

import app.bottomsheet.ui.DialogHelper;

import analytics.event.AnalyticsScreenOpenEvent;

import order.action.OrderAction;

import ru.zennomex.driver.R;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOrderClickListener implements View.OnClickListener {
    /**
     * 0 selects the retry action, and any other value selects the finish-order dialog.
     */
    public final int kind;
    public final PaymentFailedLegacyFragment owner;

    public FinishOrderClickListener(PaymentFailedLegacyFragment paymentFailedLegacyFragment, int i) {
        this.kind = i;
        this.owner = paymentFailedLegacyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentFailedListener paymentFailedListener;
        switch (this.kind) {
            case 0:
                PaymentFailedLegacyFragment this$0 = this.owner;
                int i = PaymentFailedLegacyFragment.NO_AMOUNT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getAnalytics().t(new AnalyticsScreenOpenEvent(OrderAction.TRY_AGAIN));
                Fragment parentFragment = this$0.getParentFragment();
                // Only the parent fragment is checked here. If it does not implement
                // PaymentFailedListener the retry is skipped, but the fragment still reports that
                // it finished.
                if (parentFragment instanceof PaymentFailedListener) {
                    paymentFailedListener = (PaymentFailedListener) parentFragment;
                } else {
                    paymentFailedListener = null;
                }
                if (paymentFailedListener != null) {
                    paymentFailedListener.onRetryPayment();
                }
                this$0.notifyCallerFinished();
                return;
            default:
                PaymentFailedLegacyFragment this$02 = this.owner;
                int i2 = PaymentFailedLegacyFragment.NO_AMOUNT;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getAnalytics().t(new AnalyticsScreenOpenEvent(OrderAction.FINISH_ORDER));
                String string = this$02.getString(R.string.finish_order_after_payment_error_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.finis…yment_error_dialog_title)");
                String string2 = this$02.getString(R.string.finish_order_after_payment_error_dialog_subtitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.finis…nt_error_dialog_subtitle)");
                String string3 = this$02.getString(R.string.finish_order_after_payment_error_primary_button_text);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.finis…rror_primary_button_text)");
                String string4 = this$02.getString(R.string.finish_order_after_payment_error_secondary_button_text);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.finis…or_secondary_button_text)");
                // The same string is the model's first argument and also the tag given to
                // findOrShowDialog below. The flags and nulls are positional, so their order must
                // match TitledButtonModel's constructor.
                TitledButtonModel model = new TitledButtonModel("56157460-1303-41c0-a510-a5e7d5297906", string, string2, string3, null, null, false, true, string4, null, null, false, true, true, null, null);
                ActiveOrderDialog findOrCreate = new ActiveOrderDialog();
                // The model is paired with the key "model", and the result is set as the dialog's
                // arguments.
                findOrCreate.setArguments(d.h_2.w(new lk.e_2<>("model", model)));
                // With setCancelable(false), back presses and touches outside the dialog do not
                // dismiss it.
                findOrCreate.setCancelable(false);
                DialogHelper.findOrShowDialog(findOrCreate, this$02.getActivity(), this$02.getChildFragmentManager(), "56157460-1303-41c0-a510-a5e7d5297906");
                return;
        }
    }
}
