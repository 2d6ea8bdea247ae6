/*
 * An Rx Action bound to a TorsaNoViewModel: with variant 0, run() logs that the partner-select
 * action was consumed, and with any other variant it reloads the chat items, passing true.
 */
package app.chat.story;

import io.reactivex.functions.Action;
import registration.extras.RegistrationActionType;

public final class ChatAction implements Action {
    public final int variant;
    public final TorsaNoViewModel owner;

    @Override
    public final void run() {
        switch (this.variant) {
            default: {
                TorsaNoViewModel viewModel = this.owner;
                wk.j_2.e(viewModel, "this$0");
                viewModel.loadChatItems(true);
                return;
            }
            case 0: 
        }
        TorsaNoViewModel viewModel = this.owner;
        wk.j_2.e(viewModel, "this$0");
        viewModel.torsaNoAnalytics.logActionConsumed(RegistrationActionType.PARTNER_SELECT);
    }

    public ChatAction(TorsaNoViewModel torsaNoViewModel, int variant) {
        this.variant = variant;
        this.owner = torsaNoViewModel;
    }
}
