package orderscreen

import app.common.Optional
import lj.o_2

/**
 * Whether the driver may mark arrival (SwitchedFunction kind 16): for an assigned order with the
 * arrival check on, only once getArrivalInfo has something for the order.
 */
class ArrivalCheckHandler(
    @JvmField val getArrivalInfo: GetArrivalInfo
) {

    /** The order's arrival information, empty while there is none. */
    fun interface GetArrivalInfo {
        fun execute(orderId: String): o_2<Optional<*>>
    }
}
