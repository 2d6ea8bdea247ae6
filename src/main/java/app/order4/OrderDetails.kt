/*
 * Holds the details of one order and flattens them into an Android Parcel and back. writeToParcel
 * and CREATOR.createFromParcel walk the fields in the same fixed order, so a field added, removed
 * or moved must be changed in both places together. Each nullable nested object is preceded by a 1
 * or 0 presence int. Enums travel as their constant names, and booleans travel as ints.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable
import app.delivery.DeliveryInfoC2C
import app.waypoint.DeliveryInfoB2C
import app.parcel.ParcelableListWriter
import java.util.Date

data class OrderDetails(
    val title: String,
    val tariff: String,
    val isDeliveryTariff: Boolean,
    val isD2dDelivery: Boolean,
    val isB2cDelivery: Boolean,
    val deliveryInfoB2C: DeliveryInfoB2C?,
    val deliveryInfoC2C: DeliveryInfoC2C?,
    val fixedPriceInfo: FixedPriceInfo?,
    val commission: Float,
    val paymentMethod: PaymentMethod2,
    val coefficient: OrderCoefficient?,
    val pickUpDate: Date,
    val hurry: Boolean,
    val isAsap: Boolean,
    val requiredServices: List<RideOption>,
    val riderComment: String?,
    val isDestinationHidden: Boolean,
    val isDestinationByRequest: Boolean,
) : Parcelable {

    /**
     * The ways the rider may pay (PaymentPresenter keeps its buttons off while there are several):
     * the order carries one, its payment method.
     */
    val payment: Payment get() = Payment(listOf(paymentMethod))

    /**
     * The payment getter builds a fresh instance on each read, and this plain class has no equals
     * override, so two reads give objects that are not equal.
     */
    class Payment(val options: List<PaymentMethod2>)

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(tariff)
        // Booleans go out as 1 or 0 ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (isDeliveryTariff) 1 else 0)
        dest.writeInt(if (isD2dDelivery) 1 else 0)
        dest.writeInt(if (isB2cDelivery) 1 else 0)
        // A 1 before the nested object tells the reader to call the matching CREATOR. A 0 alone
        // means null, and nothing else is written for that field.
        if (deliveryInfoB2C != null) {
            dest.writeInt(1)
            deliveryInfoB2C.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (deliveryInfoC2C != null) {
            dest.writeInt(1)
            deliveryInfoC2C.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (fixedPriceInfo != null) {
            dest.writeInt(1)
            fixedPriceInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeFloat(commission)
        // The enum is written by its name, so renaming a PaymentMethod2 constant makes parcels
        // that carry the old name fail in valueOf on reading.
        dest.writeString(paymentMethod.name)
        if (coefficient != null) {
            dest.writeInt(1)
            coefficient.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Date goes through Java serialization and is read back with readSerializable and a cast.
        dest.writeSerializable(pickUpDate)
        dest.writeInt(if (hurry) 1 else 0)
        dest.writeInt(if (isAsap) 1 else 0)
        // The reader expects the element count first and then one name per element, which it turns
        // back into values with RideOption.valueOf.
        for (requiredService in ParcelableListWriter.writeSizeAndIterate(requiredServices, dest)) {
            dest.writeString((requiredService as RideOption).name)
        }
        // writeString accepts null, so the optional comment needs no presence marker.
        dest.writeString(riderComment)
        dest.writeInt(if (isDestinationHidden) 1 else 0)
        dest.writeInt(if (isDestinationByRequest) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> =
            object : Parcelable.Creator<OrderDetails> {
                override fun createFromParcel(parcel: Parcel): OrderDetails {
                    // A null here means the parcel is out of step with the writer, and the !!
                    // turns that into a NullPointerException.
                    val title = parcel.readString()!!
                    val tariff = parcel.readString()!!
                    val isDeliveryTariff = parcel.readInt() != 0
                    val isD2dDelivery = parcel.readInt() != 0
                    val isB2cDelivery = parcel.readInt() != 0
                    // Each presence int is read before deciding whether to call the nested
                    // CREATOR, mirroring the writer; skipping it would shift every later read.
                    val deliveryInfoB2C = if (parcel.readInt() == 0) null else DeliveryInfoB2C.CREATOR.createFromParcel(parcel)
                    val deliveryInfoC2C = if (parcel.readInt() == 0) null else DeliveryInfoC2C.CREATOR.createFromParcel(parcel)
                    val fixedPriceInfo = if (parcel.readInt() == 0) null else FixedPriceInfo.CREATOR.createFromParcel(parcel)
                    val commission = parcel.readFloat()
                    // valueOf throws IllegalArgumentException for a name that is not a
                    // PaymentMethod2 constant.
                    val paymentMethod = PaymentMethod2.valueOf(parcel.readString()!!)
                    val coefficient = if (parcel.readInt() == 0) null else OrderCoefficient.CREATOR.createFromParcel(parcel)
                    val pickUpDate = parcel.readSerializable() as Date
                    val hurry = parcel.readInt() != 0
                    val isAsap = parcel.readInt() != 0
                    // Example: with two required services the parcel holds 2 followed by two
                    // names, and repeat reads exactly those two.
                    val requiredServices = arrayListOf<RideOption>()
                    val count = parcel.readInt()
                    repeat(count) {
                        requiredServices.add(RideOption.valueOf(parcel.readString()!!))
                    }
                    val riderComment = parcel.readString()
                    val isDestinationHidden = parcel.readInt() != 0
                    val isDestinationByRequest = parcel.readInt() != 0
                    return OrderDetails(
                        title,
                        tariff,
                        isDeliveryTariff,
                        isD2dDelivery,
                        isB2cDelivery,
                        deliveryInfoB2C,
                        deliveryInfoC2C,
                        fixedPriceInfo,
                        commission,
                        paymentMethod,
                        coefficient,
                        pickUpDate,
                        hurry,
                        isAsap,
                        requiredServices,
                        riderComment,
                        isDestinationHidden,
                        isDestinationByRequest,
                    )
                }

                override fun newArray(size: Int): Array<OrderDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
