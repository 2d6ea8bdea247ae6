/*
 * Holds a title, description, button text and a reason id read from the JSON "version" key, and
 * carries them between Android components as a Parcelable. writeToParcel and the private
 * AppRestartData(parcel) function must use the same field order: three strings, then one int.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class AppRestartData(
    @b_2("title")
    val title: String = "",

    @b_2("description")
    val description: String = "",

    @b_2("button_text")
    val buttonText: String = "",

    @b_2("version")
    val reasonId: Int = VERSION_UNKNOWN
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
        parcel.writeInt(reasonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Default for reasonId when it is not passed in Kotlin code.
         */
        const val VERSION_UNKNOWN: Int = -1
        const val VERSION_LEADER_BOARD_ENABLED = 300

        @JvmField
        val CREATOR: Parcelable.Creator<AppRestartData> =
            object : Parcelable.Creator<AppRestartData> {
                override fun createFromParcel(parcel: Parcel): AppRestartData {
                    return AppRestartData(parcel)
                }

                override fun newArray(size: Int): Array<AppRestartData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Reads the fields back in the order writeToParcel wrote them; each !! throws if a string comes
 * back null.
 */
private fun AppRestartData(parcel: Parcel) = with(parcel) {
    AppRestartData(
        readString()!!,
        readString()!!,
        readString()!!,
        readInt()
    )
}
