/*
 * Hosts order-history screens as child fragments inside a bottom sheet dialog, all in the
 * orderHistoryLayout container. onAttach gets or creates two components from the application's
 * component holder, the feature component first and then the host component built from it, and
 * injects the routers before calling super. onActivityCreated reads the params and has the router
 * show the first screen. Child callbacks go either to the order history router, to the parent
 * DashboardView, or nowhere, and back presses are passed on only while children have a back stack.
 * onDestroy removes the host component from the holder when the fragment is being removed for
 * good.
 */
package app.orderhistory

import android.content.Context
import android.os.Bundle
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.common.Money
import dashboard.recentorders.DashboardActions
import app.dashboard.ui.RateSelectionListener
import app.di26.HasComponentDependencies
import app.driver.model.Order2
import app.navigation5.ActivityResultHandler
import app.feature.di.MapInjector as OrderHistoryHostComponent
import app.feature.di.MapFeatureFactory as OrderHistoryHostComponentFactory
import app.feature.di.MapDependencies as OrderHistoryHostDependencies
import app.feature.di.MapComponentProvider as OrdersHistoryFeatureComponentFactory
import app.dashboard.di2.DashboardDependencies as OrdersHistoryFeatureApi
import app.dashboard.di2.DashboardSources as OrdersHistoryFeatureComponent
import app.utils.isFinallyRemoving
import dashboard2.DashboardView
import javax.inject.Inject
import orderhistory.router.OrderHistoryRouter
import orders.history.OrdersHistoryParams
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import java.util.Date
import ui.callback.UpdateListener

class OrderHistoryHostFragment : BaseBottomSheetDialogFragment(R.layout.dashboard_order_history_host_fragment), DashboardActions, RateSelectionListener, UpdateListener, DashboardView {

    @Inject internal lateinit var ordersHistoryRouter: OrderHistoryRouter

    @Inject
    lateinit var dialogsMenuHelpRouter: ActivityResultHandler

    companion object {
        /**
         * canonicalName is non-null for a named top-level class, so the !! holds here.
         */
        val TAG = OrderHistoryHostFragment::class.java.canonicalName!!
    }

    /**
     * Every routing call goes through this getter, which returns the field injected in onAttach.
     */
    fun getOrdersHistoryRouter(): OrderHistoryRouter{
        return ordersHistoryRouter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // `as?` turns a missing value and a value of the wrong type alike into null, and both then
        // throw FragmentArgumentMissingException.
        val params = requireArguments().get("ARG_KEY_PARAMS") as? OrdersHistoryParams
                ?: throw FragmentArgumentMissingException("ARG_KEY_PARAMS")

        // After recreation the child manager restores its own fragments, so the first screen is
        // added only when none exist, which keeps it from being added twice.
        if (childFragmentManager.fragments.isEmpty()) {
            getOrdersHistoryRouter().showOrdersByFilters(
                params,
                childFragmentManager,
                R.id.orderHistoryLayout,
            )
        }
    }

    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        // The feature component has to exist before the host factory below takes it as input;
        // getOrCreate returns the stored instance for that class when there is one.
        val featureComponent: OrdersHistoryFeatureComponent =
            (applicationContext.applicationContext as HasComponentDependencies<*>)
                .getComponentHolder()
                .getOrCreate(OrdersHistoryFeatureApi::class.java, OrdersHistoryFeatureComponentFactory(applicationContext))
        // Fails with ClassCastException unless the application dependencies are
        // OrderHistoryHostDependencies.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .getApplicationDependencies() as OrderHistoryHostDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .getComponentHolder()
            .getOrCreate(OrderHistoryHostComponent::class.java, OrderHistoryHostComponentFactory(featureComponent, dependencies))
            .injectMapCamera(this)
        // Injection runs before super.onAttach, so the injected fields are already set when later
        // lifecycle calls use them.
        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        // Once the child manager has saved its state, FragmentManager no longer allows back-stack
        // changes, so the press is reported as not handled.
        if (childFragmentManager.isStateSaved) return false

        // Consumes the press only when children have back-stack entries and the activity's
        // dispatcher has an enabled callback to receive it; otherwise it returns false and leaves
        // the press to the caller.
        return if (childFragmentManager.backStackEntryCount != 0) {
            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                onBackPressedDispatcher.onBackPressed()
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The host component is removed only when isFinallyRemoving holds; otherwise it stays in
        // the holder for the next getOrCreate.
        if (isFinallyRemoving()) {
            (requireContext().applicationContext.applicationContext as HasComponentDependencies<*>)
                .getComponentHolder()
                .remove(OrderHistoryHostComponent::class.java)
        }
    }

    /**
     * Sends a back press to the dialog itself; does nothing while there is no dialog.
     */
    override fun notifyChanged() {
        dialog?.onBackPressed()
    }

    /**
     * Height, background and behavior are set again on every start, in this order.
     */
    override fun onStart() {
        super.onStart()
        resetSheetHeight()
        updateBackground()
        applyBottomSheetBehavior()
    }

    /**
     * Forwarded only when the parent fragment implements DashboardView; otherwise the call is
     * dropped.
     */
    override fun openGardaVio() {
        (parentFragment as? DashboardView)?.openGardaVio()
    }

    /**
     * Gives the settings handler the activity, the child manager and the shared container, so what
     * it opens appears inside this sheet.
     */
    override fun openSettings() {
        dialogsMenuHelpRouter.handleResult(
            requireActivity(),
            R.id.orderHistoryLayout,
            childFragmentManager,
        )
    }

    /**
     * This callback and the three after it have empty bodies, so such calls from children have no
     * effect in this host.
     */
    override fun openFuelCard() {
    }

    override fun showBottomSheet(fragment: BottomSheetFragment, tag: String) {
    }

    override fun showLocation(lat: Double, lng: Double) {
    }

    override fun showStatusPrompt() {
    }

    /**
     * Forwarded to a parent DashboardView in the same way as openGardaVio.
     */
    override fun onRefresh() {
        (parentFragment as? DashboardView)?.onRefresh()
    }

    override fun showOrderDetails(
        orderId: String,
        paymentType: Order2.PaymentType,
        netPrice: Money,
        orderAcceptanceDate: Date,
        completionReason: Order2.Surcharge,
    ) {
        // Opens the details in the same child container, where the child manager's back stack
        // decides what back returns to.
        getOrdersHistoryRouter().showOrderDetails(
            orderId,
            paymentType,
            netPrice,
            orderAcceptanceDate,
            completionReason,
            childFragmentManager,
            R.id.orderHistoryLayout,
        )
    }

    override fun onRateSelected(rateId: String) {
        // Opens the freight contract for the chosen rate id in the same child container.
        getOrdersHistoryRouter().showFreightContract(
            rateId,
            childFragmentManager,
            R.id.orderHistoryLayout,
        )
    }

}
