package app.base5

import app.contract.Refreshable
import app.torratec.CarReclassificationRefresher
import javax.inject.Provider

/**
 * Builds the dialog's view model input: a Refreshable that clears the stored reclassification
 * banner when the view model is discarded.
 */
class ReclassificationModule(private val dependencies: ComponentProvider) : BaseComponent, Provider<Refreshable> {

    override fun get(): Refreshable = CarReclassificationRefresher(dependencies.carReclassification)
}
