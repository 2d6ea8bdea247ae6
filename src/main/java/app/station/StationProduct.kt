/*
 * Holds one product offered at a station with two prices, a client price and a station price, and
 * moves it through an Android Parcel. Its Parcel form is three strings followed by the two prices'
 * longs, written in place by writeToParcel. Station writes products this way inside its own
 * Parcel, so createFromParcel must read the same fields in the same order.
 */
package app.station

import android.os.Parcel
import android.os.Parcelable

class StationProduct(
    val id: String,
    val displayName: String,
    val fuelGunName: String,
    val clientPrice: PriceValue,
    val stationPrice: PriceValue
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationProduct) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (fuelGunName != other.fuelGunName) return false
        if (clientPrice != other.clientPrice) return false
        if (stationPrice != other.stationPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + fuelGunName.hashCode()
        result = 31 * result + clientPrice.hashCode()
        result = 31 * result + stationPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationProduct(id=$id, displayName=$displayName, fuelGunName=$fuelGunName, " +
            "clientPrice=$clientPrice, stationPrice=$stationPrice)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
        dest.writeString(fuelGunName)
        // Each price writes only its long, so the two prices sit as two consecutive longs after
        // the three strings.
        clientPrice.writeToParcel(dest, flags)
        stationPrice.writeToParcel(dest, flags)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StationProduct> {

            override fun createFromParcel(source: Parcel): StationProduct {
                return StationProduct(
                    id = source.readString(),
                    displayName = source.readString(),
                    fuelGunName = source.readString(),
                    clientPrice = PriceValue.CREATOR.createFromParcel(source),
                    stationPrice = PriceValue.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<out StationProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
