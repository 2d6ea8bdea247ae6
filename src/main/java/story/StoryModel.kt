/*
 * Parcels a story as its id, a page count, each page written inline, and then the show mode. The
 * parcel constructor reads the fields back in exactly that order, so writer and reader must change
 * together.
 */
package story

import android.os.Parcel
import android.os.Parcelable

data class StoryModel(
    val id: Long,
    val pages: List<StoryPageModel>,
    var showType: ShowType
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        List(parcel.readInt()) { StoryPageModel.CREATOR.createFromParcel(parcel) },
        ShowType.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Page count followed by each page written in place
        parcel.writeInt(pages.size)
        for (page in pages) {
            page.writeToParcel(parcel, flags)
        }
        showType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryModel> {
        override fun createFromParcel(parcel: Parcel): StoryModel {
            return StoryModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
