package app.mapper

import app.order4.DriverStatus
import oj.i_2

/**
 * Reads a paid wait time type string from the server: "wait" is AT_PICK_UP, any other type ON_WAY, as
 * PaidWaitTimeMapper checks it (the reverse of PaidWaitTimeTypeMapper).
 */
class StringToPaidWaitTimeTypeMapper : i_2<String, DriverStatus> {
    override fun apply(type: String): DriverStatus =
        if (type == "wait") DriverStatus.AT_PICK_UP else DriverStatus.ON_WAY
}
