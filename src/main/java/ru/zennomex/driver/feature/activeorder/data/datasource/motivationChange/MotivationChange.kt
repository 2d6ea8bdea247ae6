/*
 * Holds an old and a new integer with a description, read from the JSON names old, new and
 * description. It travels between Android components as a Parcel.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource.motivationChange

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class MotivationChange(

	@field:b_2("old")
	val oldValue: Int = 0,

	@field:b_2("new")
	val newValue: Int = 0,

	@field:b_2("description")
	val description: String = ""
        ) : Parcelable {

    /**
     * Compares the two values only. For example, old 3 and new 5 gives true, while the 0 and 0
     * defaults give false.
     */
    val isChanged: Boolean
        get() = newValue != oldValue

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this same order (oldValue, newValue, description), so both sides
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(oldValue)
        dest.writeInt(newValue)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotivationChange> = object : Parcelable.Creator<MotivationChange> {
            override fun createFromParcel(source: Parcel) = MotivationChange(
                    oldValue = source.readInt(),
                    newValue = source.readInt(),
                    description = source.readString()!!
            )
            override fun newArray(size: Int): Array<MotivationChange?> = arrayOfNulls(size)
        }
    }
}
