/*
 * The second FlaggedOutcome variant, parceled the same way as its sibling: one Int, 1 when
 * enabledValue is true and 0 otherwise, with enabled read straight from enabledValue.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable

class DeclinedFlag(
    val enabledValue: Boolean
) : FlaggedOutcome(enabledValue) {

    override val enabled: Boolean
        get() = enabledValue

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabledValue) 1 else 0)
    }

    private class DeclinedFlagCreator : Parcelable.Creator<DeclinedFlag> {
        override fun createFromParcel(parcel: Parcel): DeclinedFlag {
            return DeclinedFlag(
                enabledValue = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeclinedFlag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeclinedFlag> = DeclinedFlagCreator()
    }
}
