/*
 * Wraps one client name so it can pass between Android components as a Parcelable; the name is the
 * only value written and read.
 */
package app.order.analytics2

import android.os.Parcel
import android.os.Parcelable

class ControlsClientInfo(val controlsClientName: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(controlsClientName)
    }

    private class ControlsClientCreator : Parcelable.Creator<ControlsClientInfo> {

        /**
         * The !! throws if the parcel holds a null string here.
         */
        override fun createFromParcel(parcel: Parcel): ControlsClientInfo =
            ControlsClientInfo(parcel.readString()!!)

        override fun newArray(size: Int): Array<ControlsClientInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ControlsClientInfo> =
            ControlsClientCreator()
    }
}
