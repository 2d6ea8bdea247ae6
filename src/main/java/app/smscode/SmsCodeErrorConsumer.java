/*
 * Handles one step of the SMS code flow for SmsCodeViewModel, with kind picking the branch and
 * code holding the code or token that branch reuses. Kind 0 receives a list, shows it as items and
 * submits the code once it is complete; kind 1 reports a failed submit with its message and offers
 * a retry that resubmits the same code; kind 2 wraps the error in an Exception for t11.a_2.a.e and
 * still verifies the code; any other kind handles a failure after verification, either asking for
 * an app update or offering a retry.
 */
package app.smscode;

import java.util.List;

import app.analytics3.AnalyticsEvent2;
import app.auth.model.DriverPhone;
import app.bundle.ErrorEvent;
import app.bundle.RetryKind;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException;

public final class SmsCodeErrorConsumer implements oj.f_2 {
    // Selects which view model callback this instance runs
    public final int kind;
    public final String code;
    public final SmsCodeViewModel viewModel;

    public SmsCodeErrorConsumer(SmsCodeViewModel viewModel, String code, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public final void d(Object obj) {
        int i = this.kind;
        Object obj2 = this.viewModel;
        String str = this.code;
        DriverPhone driverPhone;
        switch (i) {
            case 0:
                SmsCodeViewModel viewModel = (SmsCodeViewModel) obj2;
                List list = (List) obj;
                wk.j_2.e(viewModel, "this$0");
                wk.j_2.e(str, "$code");
                viewModel.items.setValue(list);
                // Only a code of exactly six characters is sent: with five characters the branch
                // just updates items and returns, and the sixth character makes the length 6 and
                // triggers the analytics event and sendCodeToServer.
                if (str.length() == 6) {
                    String str2;
                    driverPhone = viewModel.phone;
                    // phone has to be set before a complete code arrives; if it is null, wk.j_2.l
                    // is called and then throw null raises a NullPointerException.
                    if (driverPhone == null) {
                        wk.j_2.l("phone");
                        throw null;
                    } else {
                        str2 = driverPhone.getNumber();
                        // A null number becomes the empty string, so the analytics event always
                        // gets a non-null string.
                        if (str2 == null) {
                            str2 = "";
                        }
                        viewModel.analytics.trackEvent(new AnalyticsEvent2(false, str2));
                        viewModel.sendCodeToServer(str, false);
                        return;
                    }
                }
                return;
            case 1:
                SmsCodeViewModel codeViewModel2 = (SmsCodeViewModel) obj2;
                Throwable th = (Throwable) obj;
                wk.j_2.e(codeViewModel2, "this$0");
                wk.j_2.e(str, "$code");
                codeViewModel2.authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_sms_sent_to_server_failed, gf.s0_2.Q(new lk.e_2[]{new lk.e_2<>("message", String.valueOf(th.getMessage()))}));
                th.printStackTrace();
                // The retry action captures this same code, so a retry resubmits exactly what
                // failed.
                codeViewModel2.showErrorWithRetry(th, new SubmitCodeAction(codeViewModel2, str));
                return;
            case 2:
                SmsCodeViewModel codeViewModel3 = (SmsCodeViewModel) obj2;
                Throwable th2 = (Throwable) obj;
                wk.j_2.e(codeViewModel3, "this$0");
                wk.j_2.d(th2, "error");
                t11.a_2.a.e(new Exception(th2));
                // This error does not stop the flow: verification runs with the same code whatever
                // the error was.
                codeViewModel3.verifySmsCode(str, false);
                return;
            default:
                SmsCodeViewModel viewModel3 = (SmsCodeViewModel) obj2;
                Throwable th3 = (Throwable) obj;
                wk.j_2.e(viewModel3, "this$0");
                wk.j_2.e(str, "$token");
                String format = "throwable while trying to goToNextScreen() ";
                wk.j_2.d(th3, "it");
                t11.a_2.a.e(new Exception(wk.j_2.j(format, th3)));
                // An AppNeedsUpdateException gets a NEED_UPDATE_BOTTOM_SHEET error event whose
                // action is the no-op action, not a retry; every other error offers a retry that
                // verifies the same token again.
                if (th3 instanceof AppNeedsUpdateException) {
                    NoOpAction updateAppAction = NoOpAction.INSTANCE;
                    viewModel3.snackbarEvent.setValue(new ErrorEvent(RetryKind.NEED_UPDATE_BOTTOM_SHEET, th3, new DelegatingAction(updateAppAction)));
                } else {
                    viewModel3.showErrorWithRetry(th3, new VerifyCodeAction(viewModel3, str));
                }
        }
    }
}
