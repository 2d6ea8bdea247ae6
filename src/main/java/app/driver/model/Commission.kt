/*
 * A named Money amount that compares by value and can be sent in a Parcel. writeToParcel and
 * CREATOR must keep the same field order, name then amount, or reading back yields wrong fields.
 */
package app.driver.model

import android.os.Parcel
import android.os.Parcelable
import app.common.Money

class Commission(val name: String, val amount: Money) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Commission) return false

        if (name != other.name) return false
        return amount == other.amount
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Commission(name=$name, amount=$amount)"
    }

    /**
     * The name goes first because createFromParcel reads it first; changing the order on only one
     * side breaks reading.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeParcelable(amount, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Commission> = object : Parcelable.Creator<Commission> {
            override fun newArray(size: Int): Array<Commission?> = arrayOfNulls(size)
            // Reads in the order written and passes this class's loader so the Money parcelable
            // can be found.
            override fun createFromParcel(parcel: Parcel): Commission {
                return Commission(
                    name = parcel.readString()!!,
                    amount = parcel.readParcelable<Money>(Commission::class.java.classLoader)!!
                )
            }
        }
    }


}
