/*
 * Holds four strings that configure web-page logging and makes them Parcelable by hand.
 */
package app.share

import android.os.Parcel
import android.os.Parcelable

class WebLogConfig(
    val logIfUrlStartsWith: String,
    val onPageStartedLogText: String,
    val onPageFinishedLogText: String,
    val onReceivedErrorLogText: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in the
     * same order or values shift between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(logIfUrlStartsWith)
            writeString(onPageStartedLogText)
            writeString(onPageFinishedLogText)
            writeString(onReceivedErrorLogText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebLogConfig> = object : Parcelable.Creator<WebLogConfig> {
            // The !! holds because the non-null constructor means writeToParcel never writes a
            // null string.
            override fun createFromParcel(parcel: Parcel): WebLogConfig {
                return WebLogConfig(
                    logIfUrlStartsWith = parcel.readString()!!,
                    onPageStartedLogText = parcel.readString()!!,
                    onPageFinishedLogText = parcel.readString()!!,
                    onReceivedErrorLogText = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WebLogConfig?> = arrayOfNulls(size)
        }
    }
}
