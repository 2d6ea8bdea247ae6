/*
 * Pairs a payment method with bill details for parceling. The method is written as its constant
 * name, and the details follow in BillDetails' own layout.
 */
package bill.model

import android.os.Parcel
import android.os.Parcelable
import app.order4.PaymentMethod2

data class BillInfo(
        val paymentMethod: PaymentMethod2,
        val billDetails: BillDetails
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethod.name)
        billDetails.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillInfo> = object : Parcelable.Creator<BillInfo> {

            override fun createFromParcel(source: Parcel): BillInfo {
                // valueOf throws IllegalArgumentException for a name that is not a PaymentMethod2
                // constant. The !! throws NullPointerException if a null string is read.
                return BillInfo(PaymentMethod2.valueOf(source.readString()!!), BillDetails
                        .CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<BillInfo?> = arrayOfNulls(size)
        }
    }
}
