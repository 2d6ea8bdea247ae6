package app.di6

import app.orderoffer.BaseOrderOfferFragment
import app.orderoffer.OrderOfferFragment
import app.orderoffer.OrderOfferMapper
import app.orderoffer.OrderOfferPresenter2

/**
 * The offer screen's component as ComponentProvider builds it from the application's [component]
 * (app.di6.AppComponent): register injects the fragment, with one presenter for the component.
 */
class ComponentBinding(private val component: AppComponent, @Suppress("UNUSED_PARAMETER") builder: Any?) : FeatureRegistry {

    private val presenter by lazy {
        with(component) {
            OrderOfferPresenter2(getContext(), getAnalytics(), getStringProvider(), getPreferences(), getNetworkClient(),
                getTracker(), getGson(), getCacheStore(), getDispatchers(), getLogger(), getApiClient())
                .apply { responseManager = getRouter() }
        }
    }

    override fun register(action: OrderOfferFragment) {
        action.orderOfferMapper = OrderOfferMapper()
        action.features = component.getLogger()
        action.analytics = component.getAnalytics()
        (action as BaseOrderOfferFragment).let {
            it.analytics = component.getAnalytics()
            it.navigator = component.getTracker()
            it.presenter = presenter
            it.resourceProvider = component.getNetworkClient()
            it.viewModelFactory = component.getViewModelFactory()
        }
    }
}
