/*
 * Parcelable snapshot of one order offer. It holds pickup data, optional dropoff data, waypoints,
 * options, contacts, boosters, payments, a comment and the vehicle. Nullable fields are parts an
 * offer may lack, while options, boosters and payments are non-null lists that may be empty.
 * Parcelize needs every field type to be Parcelable or otherwise supported, or the class will not
 * compile.
 */
package app.orderoffer2

import android.os.Parcelable
import app.badges.OrderOption
import app.model2.AddressPointType
import kotlinx.parcelize.Parcelize
import java.util.Date
import ru.zennomex.driver.feature.orderoffer.OfferDisplayMode

@Parcelize
class OrderOffer2(
    val type: OfferDisplayMode,
    val timeToPickupAddress: String,
    val pickupAddressTitle: String?,
    val distanceToPickupAddress: String,
    val motivation: Dimensions,
    val surge: Float,
    val pickupAddressText: String,
    val pickupAddressDetails: String?,
    val pickupAddressType: AddressPointType,
    val createdAt: Date?,
    val isPremium: Boolean,
    val waypoints: List<Waypoint>?,
    val note: String?,
    val dropoffAddressText: String?,
    val dropoffAddressType: AddressPointType?,
    val dropoffDetails: String?,
    val options: List<OrderOption>,
    val contacts: List<PhoneContact>?,
    val boosters: List<Booster>,
    val isDelivery: Boolean,
    val payments: List<PaymentOption2>,
    val comment: String?,
    val vehicle: RideBooster?
) : Parcelable
