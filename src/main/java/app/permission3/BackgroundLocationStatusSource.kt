/*
 * Hands out the ServiceController's running-state stream as a BooleanSingleSource, passed through
 * unchanged.
 */
package app.permission3

import driver.contracts.BooleanSingleSource
import lifecycle.ServiceController

class BackgroundLocationStatusSource(
    private val repository: ServiceController
) : BooleanSingleSource {

    override fun observe(): lj.o_2<Boolean> = repository.observeRunning()
}
