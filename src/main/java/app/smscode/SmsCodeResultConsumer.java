/*
 * Handles one step of the SMS code flow for SmsCodeViewModel, with kind picking the branch. Kind 0
 * shows an error with a resend retry, kind 1 turns each Long tick into a running timer label, and
 * any other kind handles the server's reply to a submitted code. For a reply it first records
 * error text, error code and tries left, then either saves the phone hint and verifies the
 * returned token, or treats the code as rejected, schedules an item reset and briefly shows any
 * error text.
 */
package app.smscode;

import androidx.lifecycle.MutableLiveData;

import app.analytics3.ScreenAnalyticsEvent;
import app.auth.model.DriverError;
import app.auth.model.DriverPhone;
import format.time.DurationFormatter;
import kotlin.text.StringsKt;
import ru.zennomex.driver.R;
import sms.state.SubmitSmsCodeResponse;
import timer.state.SmsCodeErrorState;
import timer.state.TimerState;
import authanalytics.AuthAnalyticsUseCase;
import app.contracts2.ActionFactory;

public final class SmsCodeResultConsumer implements oj.f_2 {
    // Selects which view model callback this instance runs
    public final int kind;
    public final SmsCodeViewModel viewModel;

    public SmsCodeResultConsumer(SmsCodeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        int i = this.kind;
        Object obj2 = this.viewModel;
        switch (i) {
            case 0:
                String str;
                SmsCodeViewModel viewModel = (SmsCodeViewModel) obj2;
                Throwable th = (Throwable) obj;
                wk.j_2.e(viewModel, "this$0");
                wk.j_2.d(th, "throwable");
                // The retry offered for this error is a ResendCodeAction on the same view model.
                viewModel.showErrorWithRetry(th, new ResendCodeAction(viewModel));
                return;
            case 1:
                SmsCodeViewModel viewModel2 = (SmsCodeViewModel) obj2;
                Long l = (Long) obj;
                wk.j_2.e(viewModel2, "this$0");
                MutableLiveData<TimerState> timerState = viewModel2.timerState;
                wk.j_2.d(l, "timeText");
                // postValue delivers the label on the main thread, so this works whichever thread
                // emits the tick.
                timerState.postValue(new TimerState.RunningTimer(DurationFormatter.format(l)));
                return;
            default:
                SmsCodeViewModel this$0 = (SmsCodeViewModel) obj2;
                SubmitSmsCodeResponse submitSmsCodeResponse = (SubmitSmsCodeResponse) obj;
                wk.j_2.e(this$0, "this$0");
                AuthAnalyticsUseCase authAnalyticsUseCase = this$0.authAnalyticsUseCase;
                lk.e_2[] pair2Arr = new lk.e_2[3];
                DriverError driverError = submitSmsCodeResponse.error;
                String text = driverError != null ? driverError.getText() : null;
                // Missing values become text: a reply with no error records errorText "no" and
                // errorCode "null", because String.valueOf of a null Integer gives "null".
                String value = text != null ? text : "no";
                pair2Arr[0] = new lk.e_2<>("errorText", value);
                String valueOf = String.valueOf(submitSmsCodeResponse.error != null ? Integer.valueOf(submitSmsCodeResponse.error.getCode()) : null);
                pair2Arr[1] = new lk.e_2<>("errorCode", valueOf);
                valueOf = String.valueOf(submitSmsCodeResponse.tryCountLeft);
                pair2Arr[2] = new lk.e_2<>("tryCountLeft", valueOf);
                authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_sms_sent_to_server_successful, gf.s0_2.Q(pair2Arr));
                value = submitSmsCodeResponse.authToken;
                // The success path needs no error and a non-null token for which StringsKt.isBlank is
                // false. Anything else is treated as a rejected code.
                if (submitSmsCodeResponse.error == null && !(value == null || StringsKt.isBlank(value))) {
                    ActionFactory action = this$0.saveInputPhoneHintUseCase;
                    DriverPhone prefix = this$0.phone;
                    if (prefix == null) {
                        wk.j_2.l("phone");
                        throw null;
                    }
                    // Prefix and number both come from phone, which has to be set; a null phone at
                    // either read ends in a NullPointerException from throw null.
                    str = prefix.getPrefix();
                    prefix = this$0.phone;
                    if (prefix == null) {
                        wk.j_2.l("phone");
                        throw null;
                    }
                    // The phone hint is saved first, then the token is verified. A failed save is
                    // only reported, and the token is still verified.
                    String token = value;
                    // token is a separate local because value is reassigned above and so is not
                    // effectively final, which the lambdas need to capture it.
                    this$0.addDisposable(action.execute(wk.j_2.j(str, prefix.getNumber())).A(() -> this$0.verifySmsCode(token, false), error -> {
                        t11.a_2.a.e(new Exception(error));
                        this$0.verifySmsCode(token, false);
                    }));
                } else {
                    // A reply with an error, or with no error but a null or blank token, reaches
                    // this branch.
                    DriverPhone prefix = this$0.phone;
                    if (prefix == null) {
                        wk.j_2.l("phone");
                        throw null;
                    } else {
                        String string = prefix.getNumber();
                        if (string == null) {
                            string = "";
                        }
                        // The screen event uses the number, or the empty string when it is null,
                        // with 10 as its second argument.
                        this$0.analytics.dispatchScreen(new ScreenAnalyticsEvent(string, 10));
                        // The item reset is scheduled with a delay of 1000 whether or not the
                        // reply carries error text.
                        this$0.scheduleDelayed(1000, new ResetItemsAction(this$0));
                        DriverError error = submitSmsCodeResponse.error;
                        String errorText = error != null ? error.getText() : null;
                        // Only an error with text is shown; an error whose text is null leaves the
                        // message unchanged. The previous disposable is disposed before the new
                        // hide task is stored, so a hide scheduled for an earlier message cannot
                        // clear this one before its own 3000 delay.
                        if (errorText != null) {
                            this$0.errorMessage.postValue(new SmsCodeErrorState(true, errorText));
                            this$0.disposable.dispose();
                            this$0.disposable = this$0.scheduleDelayed(3000, new HideErrorFunction(this$0));
                            return;
                        }
                        return;
                    }
                }
        }
    }
}
