/*
 * Bottom sheet for rating the client of the order named by ORDER_ID_ARGUMENT, driven by a
 * ClientRatePresenter scoped to the parent fragment. finishEvent closes the sheet, and
 * successEvent reports completion to the first RateListener found. In
 * OrderRateClientContainerFragment, that report opens the report-problem dialog.
 */
package app.rating

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.di11.DriverAppComponent
import diagnostics2.ClassKeys.classKey
import livedata.observeData
import ru.zennomex.driver.App
import ru.zennomex.driver.R

class OrderRateClientRedesignFragment : BottomSheetFragment(R.layout.fragment_order_rate_client_redesign) {

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: ClientRatePresenter by lazy {
        val key = ClientRatePresenter::class.java
        val store = requireParentFragment()
        val factory = viewModelFactory
        ViewModelProvider(store, factory)[key]
    }

    override fun initViews(view: View) {
        val arguments = requireArguments()
        // A missing order id throws IllegalStateException.
        val orderId = arguments.getString("ORDER_ID_ARGUMENT") ?: throw IllegalStateException()
        with(viewModel) {
            this.orderId = orderId
            finishEvent.observeData(this@OrderRateClientRedesignFragment) {
                closeBottomSheet()
            }
            successEvent.observeData(this@OrderRateClientRedesignFragment) {
                showRateClient()
            }
        }

        view.findViewById<View>(R.id.reportProblemButton)?.setOnClickListener { viewModel.onReportProblemClick() }
        view.findViewById<View>(R.id.containerRateUp)?.setOnClickListener { viewModel.onRateUpClick() }
        // Only rate-down goes through OrderClickListener, with index 1; the other buttons call the
        // presenter directly.
        view.findViewById<View>(R.id.containerRateDown)?.setOnClickListener(OrderClickListener(this, 1))
    }

    /**
     * The listener is searched as target fragment, parent fragment, then activity; if none
     * implements RateListener, checkNotNull throws IllegalStateException.
     */
    fun showRateClient() {
        var parent: RateListener? = targetFragment as? RateListener
        if (parent == null) {
            parent = parentFragment as? RateListener
            if (parent == null) {
                parent = activity as? RateListener
                checkNotNull(parent) {
                    classKey(RateListener::class.java, " not found.")
                }
            }
        }
        parent.onRateCompleted()
    }

    override fun onAttach(context: Context) {
        // The factory is set before super.onAttach so the lazy viewModel can be read during later
        // lifecycle steps.
        viewModelFactory =
            ((context.applicationContext as App).appComponent as DriverAppComponent).viewModelStoreProvider.get()
        super.onAttach(context)
    }

    companion object {

        val TAG = OrderRateClientRedesignFragment::class.java.toString()
    }
}
