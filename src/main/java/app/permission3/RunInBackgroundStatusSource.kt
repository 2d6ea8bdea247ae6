/*
 * Supplies the TrackingController's active-state stream as a BooleanSingleSupplier, returned as
 * is.
 */
package app.permission3

import driver.contracts.BooleanSingleSupplier
import lifecycle.TrackingController

class RunInBackgroundStatusSource(
    private val repository: TrackingController
) : BooleanSingleSupplier {

    override fun supply(): lj.o_2<Boolean> = repository.observeActive()
}
