/*
 * Contract producing a ChangeOrderStatusButtonModel from an input string.
 */
package app.usecase

import lj.o_2
import ride.order.state.ChangeOrderStatusButtonModel

interface ModelStringOperation {

    fun execute(input: String): o_2<ChangeOrderStatusButtonModel>
}
