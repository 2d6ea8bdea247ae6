package requisites

import android.os.Parcel
import android.os.Parcelable

data class DriverInfoData(
    val name: String,
    val lastName: String,
    val middleName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(lastName)
        out.writeString(middleName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverInfoData> = DriverInfoCreator()

        private class DriverInfoCreator : Parcelable.Creator<DriverInfoData> {
            // Fields are read back in the order writeToParcel wrote them, so reordering either
            // side swaps the names. A null string fails at the !! assertion.
            override fun createFromParcel(parcel: Parcel): DriverInfoData =
                DriverInfoData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<DriverInfoData?> = arrayOfNulls(size)
        }
    }
}
