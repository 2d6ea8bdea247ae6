/*
 * Hosts the client-rating flow. On creation it places an OrderRateClientRedesignFragment in the
 * rateClientContainer slot with the order id forwarded. When rating completes through
 * RateListener, it shows ReportProblemDialogFragment in the same slot. As OrderFinishNavigator, it
 * pops its child back stack.
 */
package app.rating

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.bottomsheet.ui.DialogHelper
import android.ext.doOnDestroy
import app.fragments.isDialogShown
import app.report.problem.ReportProblemDialogFragment
import orderfinish.OrderFinishNavigator
import ru.zennomex.driver.R

class OrderRateClientContainerFragment : Fragment(R.layout.fragment_order_rate_client_flow), RateListener,
    OrderFinishNavigator {

    companion object {

        val TAG = OrderRateClientContainerFragment::class.java.toString()
    }

    override fun popChildFragment() {
        childFragmentManager.popBackStack()
    }

    override fun onRateCompleted() {
        DialogHelper.showDialogWithOptions(
            ReportProblemDialogFragment.newInstance(),
            activity,
            childFragmentManager,
            R.id.rateClientContainer,
            ReportProblemDialogFragment.TAG,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ORDER_ID_ARGUMENT is mandatory: missing arguments make requireArguments throw, and a
        // missing id makes requireNotNull throw.
        val orderId = requireNotNull(requireArguments().getString("ORDER_ID_ARGUMENT"))
        val rateClientFragment = OrderRateClientRedesignFragment()
        rateClientFragment.arguments = bundleOf("ORDER_ID_ARGUMENT" to orderId)
        DialogHelper.showDialogIfAbsent(
            rateClientFragment,
            activity,
            childFragmentManager,
            R.id.rateClientContainer,
            OrderRateClientRedesignFragment.TAG
        )
        // If the rating child is destroyed while it is still shown, this container is removed from
        // its parent manager under its own TAG, so the flow closes along with the child.
        rateClientFragment.doOnDestroy {
            if (rateClientFragment.isDialogShown) {
                DialogHelper.removeDialog(parentFragmentManager, TAG)
            }
        }
    }

}
