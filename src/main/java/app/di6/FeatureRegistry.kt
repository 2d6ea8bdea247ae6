/*
 * A ComponentDependency that also accepts an OrderOfferFragment through register.
 */
package app.di6

import app.di26.ComponentDependency
import app.orderoffer.OrderOfferFragment

interface FeatureRegistry: ComponentDependency {
  fun register(action: OrderOfferFragment)
}
