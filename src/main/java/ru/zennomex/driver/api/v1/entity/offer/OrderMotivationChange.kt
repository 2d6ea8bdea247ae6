/*
 * Carries the points a driver gains or loses on an order offer, read from JSON through the
 * serialized names and copied through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the nine fields in one fixed order, so both must change
 * together. Booleans go into the parcel as the ints 1 or 0, and the description strings may be
 * null. The lost-point fields are kept signed as received and are exposed only through
 * absolute-value getters.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import kotlin.math.abs

/**
 * The defaults apply only when the constructor is called without those arguments, as CREATOR's
 * call never is.
 */
data class OrderMotivationChange(
    @b_2("gain_points")
    val gainPoints: Int = 0,
    @b_2("current_value")
    val currentValue: Int = 0,
    @b_2("is_last")
    val isLastOfferBeforeDisablingOffers: Boolean = false,
    @b_2("lost_points_offer_rejected")
    private val _lostPointsWhenRejectedByDriver: Int = 0,
    @b_2("cancellation_description_offer_rejected")
    val cancellationDescriptionWhenRejectedByDriver: String? = null,
    @b_2("blocked_after_current_offer_rejected")
    val isLastOfferBeforeBlockingWhenRejectedByDriver: Boolean = false,
    @b_2("lost_points_offer_ignored")
    private val _lostPointsWhenRejectedByTimer: Int = 0,
    @b_2("cancellation_description_offer_ignored")
    val cancellationDescriptionWhenRejectedByTimer: String? = null,
    @b_2("blocked_after_current_offer_ignored")
    val isLastOfferBeforeBlockingWhenRejectedByTimer: Boolean = false
) : Parcelable {

    // The raw lost points may be negative; the getters expose their absolute value
    val lostPointsWhenRejectedByDriver: Int get() = abs(this._lostPointsWhenRejectedByDriver)

    /**
     * For example, a raw value of -3 and a raw value of 3 both read as 3.
     */
    val lostPointsWhenRejectedByTimer: Int get() = abs(this._lostPointsWhenRejectedByTimer)

    override fun describeContents(): Int = 0

    /**
     * The field order here is the exact order createFromParcel reads, and each boolean is written
     * as 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(gainPoints)
        out.writeInt(currentValue)
        out.writeInt(if (isLastOfferBeforeDisablingOffers) 1 else 0)
        // The raw signed value is written instead of the getter's, so a round trip keeps -5 as -5
        // while the getter still returns 5.
        out.writeInt(_lostPointsWhenRejectedByDriver)
        out.writeString(cancellationDescriptionWhenRejectedByDriver)
        out.writeInt(if (isLastOfferBeforeBlockingWhenRejectedByDriver) 1 else 0)
        out.writeInt(_lostPointsWhenRejectedByTimer)
        out.writeString(cancellationDescriptionWhenRejectedByTimer)
        out.writeInt(
            if (isLastOfferBeforeBlockingWhenRejectedByTimer) 1 else 0
        )
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator by that
     * static field name.
     */
    companion object CREATOR : Parcelable.Creator<OrderMotivationChange> {
        override fun createFromParcel(parcel: Parcel): OrderMotivationChange {
            // Reading follows writeToParcel's order, and any nonzero int, not just 1, reads back
            // as true.
            return OrderMotivationChange(
                gainPoints = parcel.readInt(),
                currentValue = parcel.readInt(),
                isLastOfferBeforeDisablingOffers = parcel.readInt() != 0,
                _lostPointsWhenRejectedByDriver = parcel.readInt(),
                cancellationDescriptionWhenRejectedByDriver = parcel.readString(),
                isLastOfferBeforeBlockingWhenRejectedByDriver = parcel.readInt() != 0,
                _lostPointsWhenRejectedByTimer = parcel.readInt(),
                cancellationDescriptionWhenRejectedByTimer = parcel.readString(),
                isLastOfferBeforeBlockingWhenRejectedByTimer = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderMotivationChange?> {
            return arrayOfNulls(size)
        }
    }
}
