/*
 * Holds a banner's url, title, text and action name and moves them through a Parcel. writeToParcel
 * writes the four strings, and the companion CREATOR builds a new instance by reading them back.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class ActionBanner(
    val url: String,
    val title: String,
    val text: String,
    val actionName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
        writeString(title)
        writeString(text)
        writeString(actionName)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActionBanner> = ActionBannerCreator()
    }

    private class ActionBannerCreator : Parcelable.Creator<ActionBanner> {

        /**
         * Reads must follow the write order of url, title, text, actionName. Swapping either side
         * moves values into the wrong fields without any error.
         */
        override fun createFromParcel(source: Parcel) = ActionBanner(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ActionBanner>(size)
    }
}
