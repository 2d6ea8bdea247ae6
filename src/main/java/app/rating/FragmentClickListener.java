/*
 * Handles clicks for OrderRateClientFragment, with caseIndex choosing the action. Index 0 finds a
 * RateListener among the fragment's hosts and calls onRateCompleted. Any other index sets the
 * fragment's RatePresenter rate to 2 and only then calls sendRate.
 */
package app.rating;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import wk.j_2;
import kotlin.jvm.internal.Reflection;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int caseIndex;
    public final OrderRateClientFragment owner;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                OrderRateClientFragment ownerFragment = this.owner;
                j_2.e(ownerFragment, "this$0");
                // The listener is looked up on the target fragment, then the parent fragment, then the activity.
                Fragment fragment = ownerFragment.getTargetFragment();
                // A target fragment that does not implement RateListener counts as absent, so the
                // search moves on to the parent fragment.
                if (!(fragment instanceof RateListener)) {
                    fragment = null;
                }
                RateListener rateListener = (RateListener) fragment;
                if (rateListener == null) {
                    fragment = ownerFragment.getParentFragment();
                    if (!(fragment instanceof RateListener)) {
                        fragment = null;
                    }
                    rateListener = (RateListener) fragment;
                    if (rateListener == null) {
                        FragmentActivity activity = ownerFragment.getActivity();
                        rateListener = activity instanceof RateListener ? (RateListener) activity : null;
                        if (rateListener == null) {
                            // This is reached only when the target fragment, the parent fragment
                            // and the activity all fail to implement RateListener, for example
                            // when there is no target, no parent and a plain activity. The message
                            // is the interface's simple name followed by " not found.".
                            throw new IllegalStateException(j_2.j(Reflection.getOrCreateKotlinClass(RateListener.class).getSimpleName(), " not found."));
                        }
                    }
                }
                rateListener.onRateCompleted();
                return;
            }
            default: {
                OrderRateClientFragment ownerFragment = this.owner;
                j_2.e(ownerFragment, "this$0");
                RatePresenter viewModel = ownerFragment.getViewModel();
                // The rate is written into the presenter's field before sendRate is called; this
                // button always uses the fixed value 2.
                viewModel.rate = 2;
                viewModel.sendRate();
                return;
            }
        }
    }

    public FragmentClickListener(OrderRateClientFragment orderRateClientFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = orderRateClientFragment;
    }
}
