package offerdi

import app.di6.FeatureRegistry
import app.orderoffer.OrderOfferFragment

/**
 * The offer screen's graph, kept by the application's component registry: the tree's
 * FeatureRegistry (a ComponentDependency whose register injects the fragment) under the name the
 * fragment uses.
 */
interface OrderOfferComponent : FeatureRegistry {
    fun inject(fragment: OrderOfferFragment) = register(fragment)
}
