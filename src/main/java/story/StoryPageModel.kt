/*
 * Parcels one story page as its id, the nested page data and then the display duration in
 * milliseconds, and the parcel constructor reads them back in that order.
 */
package story

import android.os.Parcel
import android.os.Parcelable

data class StoryPageModel(
    val pageId: Long,
    val pageData: Page2,
    val showDurationMs: Long
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable<Page2>(StoryPageModel::class.java.classLoader) as Page2,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(pageId)
        parcel.writeParcelable(pageData, flags)
        parcel.writeLong(showDurationMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryPageModel> {
        override fun createFromParcel(parcel: Parcel): StoryPageModel {
            return StoryPageModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
