/*
 * Value callbacks for a TorsaNoViewModel, with the branch chosen by the variant given at
 * construction. 0 handles a partner-select error and 3 a failed message load. 1 shows added stub
 * messages, 2 an added reply action group, and any other variant a message list. Every branch
 * except the default also logs a named analytics event or error, and all state changes go through
 * updateState with a reducer.
 */
package app.chat.story;

import app.insets.BaseViewModel;
import app.network.errors2.NetworkErrors;

import registration.extras.RegistrationActionGroupForReplyModel;
import registration.extras.RegistrationActionType;

import java.util.List;
import java.util.Objects;

public final class ChatConsumer implements oj.f_2 {
    public final int variant;
    public final TorsaNoViewModel owner;

    @Override
    public final void d(Object value) {
        // Case 0 has no body and leaves the switch to run the error code below it; every other
        // branch returns from itself.
        switch (this.variant) {
            default: {
                BaseViewModel viewModel = this.owner;
                List list = (List)value;
                Objects.requireNonNull(viewModel);
                // Unlike cases 1 and 2, the reducer gets only the list, not the view model, and no
                // analytics event is logged.
                viewModel.updateState(new ShowMessagesReducer2(list));
                return;
            }
            case 3: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                Throwable error = (Throwable)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                torsaNoViewModel.torsaNoAnalytics.analytics.logEvent("Reg - ChatScreen - On load message failed action", gf.s0_2.I(new lk.e_2<String, Throwable>("error", error)));
                // The error state is told whether the failure was a connection error, after the
                // failure is logged with the throwable attached.
                torsaNoViewModel.showErrorState(NetworkErrors.isConnectionError(error));
                wk.j_2.d(error, "error");
                // The throwable is wrapped in a new Exception before it is passed on, the same as
                // in the case 0 branch.
                Exception exception = new Exception(error);
                t11.a_2.a.e(exception);
                return;
            }
            case 2: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                RegistrationActionGroupForReplyModel registrationActionGroupForReplyModel = (RegistrationActionGroupForReplyModel)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                wk.j_2.d(registrationActionGroupForReplyModel, "data");
                wk.j_2.j("actionGroup = ", registrationActionGroupForReplyModel);
                // This reducer gets the view model as well as the reply group, and the same group
                // object is then logged as "data".
                torsaNoViewModel.updateState(new ShowMessagesReducer(torsaNoViewModel, registrationActionGroupForReplyModel));
                torsaNoViewModel.torsaNoAnalytics.analytics.logEvent("Reg - ChatScreen - On message action added action", gf.s0_2.I(new lk.e_2<String, RegistrationActionGroupForReplyModel>("data", registrationActionGroupForReplyModel)));
                return;
            }
            case 1: {
                TorsaNoViewModel torsaNoViewModel = this.owner;
                List list = (List)value;
                wk.j_2.e(torsaNoViewModel, "this$0");
                wk.j_2.d(list, "data");
                wk.j_2.j("list size = ", list.size());
                torsaNoViewModel.updateState(new ShowMessagesListReducer(torsaNoViewModel, list));
                torsaNoViewModel.torsaNoAnalytics.analytics.logEvent("Reg - ChatScreen - On message stubs added action", gf.s0_2.I(new lk.e_2<String, List>("data", list)));
                return;
            }
            case 0: 
        }
        TorsaNoViewModel torsaNoViewModel = this.owner;
        Throwable error = (Throwable)value;
        wk.j_2.e(torsaNoViewModel, "this$0");
        wk.j_2.d(error, "error");
        Exception exception = new Exception(error);
        t11.a_2.a.e(exception);
        // After the wrapped exception is passed on, the original throwable is logged as an error
        // of the partner-select action.
        torsaNoViewModel.torsaNoAnalytics.logActionError(RegistrationActionType.PARTNER_SELECT, error);
    }

    public ChatConsumer(TorsaNoViewModel torsaNoViewModel, int variant) {
        this.variant = variant;
        this.owner = torsaNoViewModel;
    }
}
