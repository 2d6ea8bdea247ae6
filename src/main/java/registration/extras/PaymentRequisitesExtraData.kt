/*
 * A registration extra holding bank payment details, both nullable. It is parcelled as two
 * strings.
 */
package registration.extras

import android.os.Parcel
import android.os.Parcelable

/**
 * @property bik БИК банка
 * @property paymentAccount лицевой счет
 */
data class PaymentRequisitesExtraData(
    val bik: String?,
    val paymentAccount: String?
) : RegistrationExtra() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // bik is written first and paymentAccount second. createFromParcel reads both in that
        // order into the constructor, which takes bik first. Swapping either side would silently
        // exchange the two values.
        out.writeString(bik)
        out.writeString(paymentAccount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRequisitesExtraData> =
            object : Parcelable.Creator<PaymentRequisitesExtraData> {

                override fun newArray(size: Int): Array<PaymentRequisitesExtraData?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): PaymentRequisitesExtraData =
                    PaymentRequisitesExtraData(source.readString(), source.readString())
            }
    }
}
