/*
 * Gives the two payment methods. Each is sent through a Parcel as its constant name.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

enum class PaymentType : Parcelable {
    CASH,
    CARD;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentType> {

        override fun createFromParcel(parcel: Parcel): PaymentType {
            // valueOf throws on an unknown name, and the !! throws if the string read back is
            // null.
            return PaymentType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }
    }
}
