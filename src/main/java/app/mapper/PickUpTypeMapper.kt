/*
 * Maps a pick-up type string to a driver status: only an exact, case-sensitive "wait" gives
 * AT_PICK_UP, and anything else gives ON_WAY.
 */
package app.mapper

import app.order4.DriverStatus
import io.reactivex.functions.Function

class PickUpTypeMapper : Function<String, DriverStatus> {

    override fun apply(type: String): DriverStatus {
        return if (type == "wait") {
            DriverStatus.AT_PICK_UP
        } else {
            DriverStatus.ON_WAY
        }
    }

}
