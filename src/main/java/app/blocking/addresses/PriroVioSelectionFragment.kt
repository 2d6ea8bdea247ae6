/*
 * Shows a dialog listing the TaxiHouse entries passed in its arguments under "extra_taxi_houses"
 * and reports the one the user taps. onAttach builds the support log from the application's
 * component dependencies before calling super, and initViews relies on it when it logs the dialog
 * being shown and each selection. A tap logs the chosen house, dismisses the dialog and forwards
 * the house to the parent fragment, but only if that parent implements
 * OnTaxiHouseSelectedListener. A missing list is reported as an error and the dialog closes at
 * once. onDestroyView detaches the adapter and drops the list view.
 */
package app.blocking.addresses

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blocking.component.PriroVioComponent
import app.blocking.deps.BlockingDependencies
import app.blocking.di.PriroVioDependencies
import app.analytics5.EventSink
import app.bottomsheet.ui.BaseDialogFragment
import app.bottomsheet.ui.dismissDialog
import app.common.CommonDependencies
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.errors.ErrorReporter
import app.inject2.LogParams
import blocking.TaxiHouse
import java.util.Objects
import ru.zennomex.driver.R

class PriroVioSelectionFragment : BaseDialogFragment() {
    companion object {
        val TAG: String = PriroVioSelectionFragment::class.java.simpleName
    }

    /**
     * Assigned in onAttach; initViews and the click handler read it, so using it before attach
     * throws.
     */
    private lateinit var supportLog: EventSink
    private var recyclerView: RecyclerView? = null

    override fun getLayoutRes() = R.layout.blocking_dialog_taxi_houses_selection

    override fun initViews(rootView: View) {
        val addressesView = rootView.findViewById<RecyclerView>(R.id.addressesRecyclerView)
        recyclerView = addressesView
        addressesView.layoutManager = LinearLayoutManager(context)

        // A missing arguments bundle and a missing list both fall through to the error branch
        // below.
        arguments?.getParcelableArrayList<TaxiHouse>("extra_taxi_houses")?.let { priroVio ->
            supportLog.logEvent(R.string.blocking_log_show_select_taxi_home_dialog)
            addressesView.adapter = TaxiHouseAdapter(priroVio) {
                val logParams = LogParams().apply { put("taxiHouse", it.toString()) }
                supportLog.logEvent(R.string.blocking_log_taxi_house_selected, logParams)
                // The dialog is dismissed before the parent is told, so the listener runs with the
                // dialog already closing.
                dismissDialog()
                (parentFragment as? OnTaxiHouseSelectedListener)?.onTaxiHouseSelected(it)
            }
        } ?: run {
            // The error is reported first, then the empty dialog is closed instead of being left
            // on screen.
            ErrorReporter.report(NullPointerException("priroVio is null"))
            dismissDialog()
        }
    }

    override fun onAttach(context: Context) {
        // The application context is taken through requireContext(), not from the context
        // parameter.
        val applicationContext = requireContext().applicationContext
        // Each dependency set is taken from the application's component dependencies.
        val blockingComponent = ((applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as ComponentDependencies as BlockingDependencies).blockingComponent
        val priroVioDependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as ComponentDependencies as PriroVioDependencies
        val commonDependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as ComponentDependencies as CommonDependencies
        // Fails fast if the application has no blocking component, before the component below is
        // built from it.
        Objects.requireNonNull(blockingComponent)
        val eventSink = Objects.requireNonNull(
            PriroVioComponent(priroVioDependencies, commonDependencies, applicationContext, blockingComponent, null)
                .priroVioDependencies.eventSink(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Every call goes unchanged to the component's support log.
        supportLog = eventSink
        // Called only after supportLog is set.
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Detaching the adapter releases its click lambda, which holds this fragment, so it does
        // not outlive the view.
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    interface OnTaxiHouseSelectedListener {
        /**
         * Declared nullable, although the adapter above always passes a non-null house.
         */
        fun onTaxiHouseSelected(taxiHouse: TaxiHouse?)
    }
}
