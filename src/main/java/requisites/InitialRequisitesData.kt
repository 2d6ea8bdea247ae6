package requisites

import android.os.Parcel
import android.os.Parcelable

data class InitialRequisitesData(
    val bik: String,
    val paymentAccount: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bik)
        out.writeString(paymentAccount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitialRequisitesData> = InitialRequisitesCreator()

        private class InitialRequisitesCreator : Parcelable.Creator<InitialRequisitesData> {
            // Reads must follow the write order, bik then paymentAccount, or the two strings are
            // silently exchanged. A null string fails at the !! assertion.
            override fun createFromParcel(parcel: Parcel): InitialRequisitesData =
                InitialRequisitesData(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<InitialRequisitesData?> = arrayOfNulls(size)
        }
    }
}
