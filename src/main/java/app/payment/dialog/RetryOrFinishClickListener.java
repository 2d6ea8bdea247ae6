/*
 * Click handler for the buttons of a PaymentFailedFragment, with kind choosing the action. Kind 0
 * sends a FINISH_ORDER event to analytics and passes a string resource to the support log. It then
 * opens a non-cancelable ActiveOrderDialog built from the finish-order strings. Any other kind
 * passes the retry string to the support log, and sends TRY_AGAIN only for server errors. It then
 * runs onRetryPayment on the first PaymentFailedListener it finds and calls notifyCallerFinished.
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

public final class RetryOrFinishClickListener implements View.OnClickListener {
    /**
     * 0 selects the finish-order dialog, and any other value selects the retry action.
     */
    public final int kind;
    public final PaymentFailedFragment owner;

    public RetryOrFinishClickListener(PaymentFailedFragment paymentFailedFragment, int i) {
        this.kind = i;
        this.owner = paymentFailedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentFailedListener paymentFailedListener;
        switch (this.kind) {
            case 0:
                PaymentFailedFragment this$0 = this.owner;
                int i = PaymentFailedFragment.DEFAULT_AMOUNT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getAnalytics().t(new AnalyticsScreenOpenEvent(OrderAction.FINISH_ORDER));
                // The support log receives a string resource id, not the resolved text.
                this$0.getSupportLog().c(R.string.log_help_with_order_finish_click);
                String string = this$0.getString(R.string.finish_order_after_payment_error_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.finis…yment_error_dialog_title)");
                String string2 = this$0.getString(R.string.finish_order_after_payment_error_dialog_subtitle);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.finis…nt_error_dialog_subtitle)");
                String string3 = this$0.getString(R.string.finish_order_after_payment_error_primary_button_text);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.finis…rror_primary_button_text)");
                String string4 = this$0.getString(R.string.finish_order_after_payment_error_secondary_button_text);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.finis…or_secondary_button_text)");
                // One string serves as both the model's first argument and the dialog tag below.
                // The boolean and null arguments are positional, so their order must follow
                // TitledButtonModel's constructor.
                TitledButtonModel model = new TitledButtonModel("56157460-1303-41c0-a510-a5e7d5297906", string, string2, string3, null, null, false, true, string4, null, null, false, true, true, null, null);
                ActiveOrderDialog findOrCreate = new ActiveOrderDialog();
                findOrCreate.setArguments(d.h_2.w(new lk.e_2<>("model", model)));
                // The dialog cannot be dismissed by a back press or a touch outside it.
                findOrCreate.setCancelable(false);
                DialogHelper.findOrShowDialog(findOrCreate, this$0.getActivity(), this$0.getChildFragmentManager(), "56157460-1303-41c0-a510-a5e7d5297906");
                return;
            default:
                PaymentFailedFragment this$02 = this.owner;
                int i2 = PaymentFailedFragment.DEFAULT_AMOUNT;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only server errors send the TRY_AGAIN event. The support-log call and the retry
                // lookup below run for every error.
                if (this$02.isServerError()) {
                    this$02.getAnalytics().t(new AnalyticsScreenOpenEvent(OrderAction.TRY_AGAIN));
                }
                this$02.getSupportLog().c(R.string.log_retry_payment_click);
                Fragment parentFragment = this$02.getParentFragment();
                // The retry callback runs on the first of the parent fragment, target fragment or
                // activity that implements PaymentFailedListener. Otherwise it is skipped.
                if (parentFragment instanceof PaymentFailedListener) {
                    paymentFailedListener = (PaymentFailedListener) parentFragment;
                } else if (this$02.getTargetFragment() instanceof PaymentFailedListener) {
                    paymentFailedListener = (PaymentFailedListener) this$02.getTargetFragment();
                } else if (this$02.getActivity() instanceof PaymentFailedListener) {
                    paymentFailedListener = (PaymentFailedListener) this$02.getActivity();
                } else {
                    paymentFailedListener = null;
                }
                if (paymentFailedListener != null) {
                    paymentFailedListener.onRetryPayment();
                }
                // Reached after the retry callback and also when no listener exists, so every
                // retry click ends with this call.
                this$02.notifyCallerFinished();
                return;
        }
    }
}
