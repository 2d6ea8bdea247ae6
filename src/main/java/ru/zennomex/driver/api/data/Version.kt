/*
 * Holds the app's version code and name plus the running device's OS and hardware details, with
 * Gson field names for JSON and a hand-written Parcel format for passing it between Android
 * components. Every field is written to and read from the Parcel in one fixed order.
 */
package ru.zennomex.driver.api.data

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Any argument left out takes its default, so the Build values describe the device the object is
 * constructed on.
 */
data class Version(
    @SerializedName("versionCode") val versionCode: Int = 43901,
    @SerializedName("versionName") val versionName: String = "6.46.0.43901",
    @SerializedName("sdkVersion") val versionSDK: Int = Build.VERSION.SDK_INT,
    @SerializedName("osVersion") val versionOs: String = Build.VERSION.RELEASE,
    @SerializedName("model") val model: String = Build.MODEL,
    @SerializedName("manufacturer") val manufacturer: String = Build.MANUFACTURER,
    @SerializedName("brand") val brand: String = Build.BRAND
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The fields go out in declaration order as two ints and five strings; createFromParcel must
     * read them back in exactly this order, or the values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(versionCode)
            writeString(versionName)
            writeInt(versionSDK)
            writeString(versionOs)
            writeString(model)
            writeString(manufacturer)
            writeString(brand)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Version> {

            override fun createFromParcel(source: Parcel): Version {
                // Each !! throws a NullPointerException if a null string was stored in that slot,
                // so this creator only accepts Parcels whose five strings are all present.
                return Version(
                    versionCode = source.readInt(),
                    versionName = source.readString()!!,
                    versionSDK = source.readInt(),
                    versionOs = source.readString()!!,
                    model = source.readString()!!,
                    manufacturer = source.readString()!!,
                    brand = source.readString()!!
                )
            }

            // Android uses this to build typed arrays when unparceling collections of Version.
            override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
        }
    }
}
