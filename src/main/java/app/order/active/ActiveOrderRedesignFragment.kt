package app.order.active

import activeorder.di.DaggerActiveOrderComponent
import activeorder2.ActiveOrderDialog
import android.content.Context
import app.di.resolveComponent
import ru.zennomex.driver.R

/**
 * The active order screen of orders that are not deliveries: ActiveOrderRouterImpl opens it with
 * createArguments, ScreenDetector counts it as the order screen and DispatchingObserver case 8 shows
 * and dismisses its paid-wait confirmation through the base's showDialog / dismissDialogByTag.
 * Only what those callers use and the base needs: the injected fields and the listener members.
 */
class ActiveOrderRedesignFragment : ActiveOrderFragment(R.layout.fragment_active_order_redesign) {

    /** Injection runs before super.onAttach, as in DeliveryOrderFragment. */
    override fun onAttach(context: Context) {
        (context.resolveComponent() as DaggerActiveOrderComponent).run {
            viewModelFactory = viewModelFactoryProvider.get()
            featureMediator = combinedListenerProvider.get()
            this@ActiveOrderRedesignFragment.analytics = dispatcherProvider.get()
            uiRepository = eventSinkProvider.get()
            fromRouter = activeOrderDependencies.fromRouter()
            features = activeOrderDependencies.features()
        }
        super.onAttach(context)
    }

    /** A button closes the dialog, with state loss allowed, as DeliveryOrderFragment does for tags it does not list. */
    override fun onPrimaryButtonClick(fragment: ActiveOrderDialog) = fragment.dismissAllowingStateLoss()

    override fun onSecondaryButtonClick(fragment: ActiveOrderDialog) = fragment.dismissAllowingStateLoss()

    /** The help sheet's parcel-return tap: nothing in the tree says what this screen does with it. */
    override fun onReturnParcelClicked() = Unit
}
