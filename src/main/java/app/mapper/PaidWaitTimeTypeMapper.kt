/*
 * Encodes a DriverStatus as the API type string, the reverse of the type check in
 * PaidWaitTimeMapper.
 */
package app.mapper

import app.order4.DriverStatus
import oj.i_2

class PaidWaitTimeTypeMapper : i_2<DriverStatus, String> {
    override fun apply(paidWaitTimeType: DriverStatus): String {
        return when (paidWaitTimeType) {
            DriverStatus.AT_PICK_UP -> "wait"
            DriverStatus.ON_WAY -> "wait_ow"
        }
    }
}
