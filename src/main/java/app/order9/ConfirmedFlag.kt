/*
 * A FlaggedOutcome variant that carries one boolean and parcels it as a single Int. The value goes
 * to the parent constructor and is also returned by the overridden enabled getter, so both views
 * of the flag agree.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable

class ConfirmedFlag(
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

    private class ConfirmedFlagCreator : Parcelable.Creator<ConfirmedFlag> {
        /**
         * Reads the Int written by writeToParcel, mapping 0 to false and any other value to true.
         */
        override fun createFromParcel(parcel: Parcel): ConfirmedFlag {
            return ConfirmedFlag(
                enabledValue = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfirmedFlag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, which is where Android's parcel machinery looks
         * for the creator of this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmedFlag> = ConfirmedFlagCreator()
    }
}
