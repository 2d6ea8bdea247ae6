/*
 * Holds a profile car read from JSON and lets it be passed between Android components as a
 * Parcelable. A Parcel is read back by position, so writeToParcel and createFromParcel must handle
 * the eight fields in the same order.
 */
package app.driver.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ProfileCar (
    @b_2("id")
    val id: String,
    @b_2("mark")
    val mark: String?,
    @b_2("model")
    val model: String?,
    @b_2("year")
    val year: String?,
    @b_2("color")
    val color: String?,
    @b_2("reg_num")
    val regNum: String?,
    @b_2("status")
    val status: String?,
    @b_2("status_text")
    val statusText: String?,
) : Parcelable {

    /**
     * True only for the exact, case-sensitive status "blocked"; a null status or any other value
     * gives false.
     */
    val isBlocked: Boolean
        get() = status == "blocked"

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel; a new field has to be added in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(mark)
        out.writeString(model)
        out.writeString(year)
        out.writeString(color)
        out.writeString(regNum)
        out.writeString(status)
        out.writeString(statusText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileCar> = object : Parcelable.Creator<ProfileCar> {
            // id is read with !!, so a null id string in the parcel throws instead of producing a
            // car.
            override fun createFromParcel(parcel: Parcel) = ProfileCar(
                id = parcel.readString()!!,
                mark = parcel.readString(),
                model = parcel.readString(),
                year = parcel.readString(),
                color = parcel.readString(),
                regNum = parcel.readString(),
                status = parcel.readString(),
                statusText = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileCar>(size)
        }
    }
}
