/*
 * Provides a driver's balance problem as a stream, read from the settings API.
 */
package app.driver.problem

import app.api2.DriverSettingsApi
import fare.FareCalculator
import lj.o_2
import javax.inject.Provider
import ru.zennomex.api.v2.model.Problem

class DriverProblemRepository(
    private val apiProvider: Provider<DriverSettingsApi>
) : FareCalculator {

    /**
     * Asks the provider for the API on each call and returns its fetchBalanceProblem stream
     * unchanged.
     */
    override fun fetchProblem(driverId: String): o_2<Problem> {
        val problem = apiProvider.get().fetchBalanceProblem(driverId)
        return problem
    }
}
