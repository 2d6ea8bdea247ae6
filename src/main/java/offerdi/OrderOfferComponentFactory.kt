package offerdi

import androidx.lifecycle.ViewModel
import app.driver.cancel.CancelReasonViewModel
import app.orderoffer.BaseOrderOfferFragment
import app.orderoffer.OrderOfferFragment
import app.orderoffer.OrderOfferMapper
import app.orderoffer.OrderOfferPresenter2
import app.ui.animation.AnimationViewModel
import app.viewmodel2.MapViewModelFactory
import javax.inject.Provider
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel

/** Builds the offer screen's graph from the application's [dependencies], as Dagger would. */
class OrderOfferComponentFactory(private val dependencies: OrderOfferDependencies) : () -> Any {

    override fun invoke(): Any = object : OrderOfferComponent {
        // A new presenter for each offer screen graph, built as ServiceFactory builds it.
        private val presenter = with(dependencies) {
            OrderOfferPresenter2(context(), tracker(), orderOfferManager(), orderRepository(), schedulerProvider(),
                driverNotifier(), gson(), actionLogger(), offerReserver(), featureFlags(), appPreferences())
                .apply { responseManager = responseHandler() }
        }
        private val viewModelFactory = MapViewModelFactory(mutableMapOf(
            AnimationViewModel::class.java to Provider<ViewModel> { AnimationViewModel() },
            CancelReasonViewModel::class.java to Provider<ViewModel> { CancelReasonViewModel(dependencies.tracker()) },
            OrderOfferViewModel::class.java to Provider<ViewModel> {
                OrderOfferViewModel(dependencies.driverNotifier(), dependencies.robotStateConverter(),
                    dependencies.schedulerProvider())
            },
        ))

        override fun register(fragment: OrderOfferFragment) {
            fragment.orderOfferMapper = OrderOfferMapper()
            fragment.features = dependencies.featureFlags()
            fragment.analytics = dependencies.tracker()
            (fragment as BaseOrderOfferFragment).let {
                it.analytics = dependencies.tracker()
                it.navigator = dependencies.driverNotifier()
                it.presenter = presenter
                it.resourceProvider = dependencies.schedulerProvider()
                it.viewModelFactory = viewModelFactory
            }
        }
    }
}
