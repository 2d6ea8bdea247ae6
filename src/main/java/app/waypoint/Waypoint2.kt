/*
 * Parcelable route stop. Parcelize generates the parcel code from these properties, so each
 * property type must be parcelable too. Null marks an absent location, contact, comment or code.
 */
package app.waypoint

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Waypoint2(
    val id: String,
    val type: WaypointType,
    val address: Address,
    val location: Location?,
    val contact: Contact?,
    val comment: String?,
    val confirmationCode: String?,
    val clientConfirmationCode: String?,
    val isDoorToDoor: Boolean,
    val whatToPickUp: String?
) : Parcelable
