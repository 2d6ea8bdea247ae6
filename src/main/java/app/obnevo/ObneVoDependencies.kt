/*
 * Plain holder grouping a FareCalculator and an AuthDataSource into one value.
 */
package app.obnevo

import app.auth2.AuthDataSource
import fare.FareCalculator

class ObneVoDependencies(
    val getObneVoRepository: FareCalculator,
    val getUserIdInteractor: AuthDataSource
)
