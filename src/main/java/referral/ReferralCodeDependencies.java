package referral;

import app.codeinput.ReferralCodeViewModel;
import referraldomain.DialogStore;
import referralmodel.ReferralResult;

/**
 * Provides the referral sheet's accepted-code use case (ReferralCodeViewModel's
 * getAcceptedReferralCodeUseCase); it needs nothing from the graph.
 */
public final class ReferralCodeDependencies implements fj.d_2<DialogStore> {

    public static final class Holder {
        public static final ReferralCodeDependencies instance = new ReferralCodeDependencies();
    }

    /**
     * Each call builds a new use case. The code was checked with the server before (the sheet's
     * done button), so the accepted code answers at once: confirmed, for the action group the sheet
     * was opened for.
     */
    @Override
    public DialogStore get() {
        return (code, actionGroup, messageId, isForEdit) ->
                lj.w_2.p(new ReferralResult(actionGroup, ReferralCodeViewModel.ResultEvent.Confirmed));
    }
}
