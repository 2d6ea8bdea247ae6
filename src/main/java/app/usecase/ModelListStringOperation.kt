/*
 * Contract that runs on an input string and yields an ErrorState.
 */
package app.usecase

import lj.o_2
import ride.order.state.ErrorState

interface ModelListStringOperation {

    fun execute(input: String): o_2<ErrorState>
}
