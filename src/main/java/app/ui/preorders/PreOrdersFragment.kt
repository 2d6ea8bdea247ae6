/*
 * Hosts the orders screen in a bottom sheet. When a mediator callback supplies an order ID, it
 * closes the sheet and passes that ID to openActiveOrderUseCase only once the sheet is hidden.
 * onAttach takes the use case and mediator from the app component. onStart and onStop register and
 * unregister the two callback handlers, so they fire only while the fragment is started.
 */
package app.ui.preorders

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.callbacks.StringAction
import app.di11.DriverAppComponent
import app.flow.state.CallbackHandler
import app.listeners.CombinedListener
import app.listeners.Listener as ListenerCallback
import app.orders.screen.OrdersFragment
import app.orders.screen.OrdersFragment.Companion.StartScreen
import app.preferences.StringPreferenceWriter
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.core.utils.ext.doOnLifecycleEvent

class PreOrdersFragment : BottomSheetFragment(R.layout.fragment_pre_orders) {

    /**
     * Set by the string callback and read in onDialogHidden. It stays null when the sheet closes
     * through the unit callback or any other way.
     */
    private var pendingOrderId: String? = null

    private val mediatorListeners: List<ListenerCallback> = listOf(
        CallbackHandler.StringCallbackHandler { orderId: String ->
            pendingOrderId = orderId
            closeBottomSheet()
        },
        CallbackHandler.UnitCallbackHandler { closeBottomSheet() }
    )

    override fun initViews(view: View) {
        // A missing argument, or one that is not a StartScreen, falls back to FREE_ORDERS.
        val startScreen = arguments?.getSerializable(START_ARGUMENT) as? StartScreen ?: StartScreen.FREE_ORDERS
        val fragment = DialogHelper.getOrAddDialog(
            dialog = OrdersFragment.newInstance(redesign = true, startScreen = startScreen),
            activity = activity,
            fragmentManager = childFragmentManager,
            containerViewId = R.id.preOrdersFrameLayout,
            fragmentTag = TAG
        )

        // Refreshes the header each time the child orders fragment reaches ON_START.
        fragment.doOnLifecycleEvent(Lifecycle.Event.ON_START) { reInitHeaderView() }
    }

    override fun onAttach(context: Context) {
        // Throws if the application is not App or its component is not DriverAppComponent. Both
        // lateinit fields are set before super.onAttach, so they are ready before onStart uses
        // them.
        val component = (context.applicationContext as App).appComponent as DriverAppComponent
        openActiveOrderUseCase = StringPreferenceWriter(component.earningsProvider.get())
        featureMediator = component.mediatorApi
        super.onAttach(context)
    }

    lateinit var openActiveOrderUseCase: StringAction
    lateinit var featureMediator: CombinedListener

    override fun onStart() {
        super.onStart()
        featureMediator.onItemsAdded(mediatorListeners)
    }

    override fun onStop() {
        // Removes the same list instance that onStart added.
        featureMediator.onItemsRemoved(mediatorListeners)
        super.onStop()
    }

    override fun onDialogHidden() {
        pendingOrderId?.let(openActiveOrderUseCase::execute)
        super.onDialogHidden()
    }

    companion object {
        val TAG: String = PreOrdersFragment::class.java.simpleName

        const val START_ARGUMENT = "start_screen_arg"
    }
}
