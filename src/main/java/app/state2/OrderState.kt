/*
 * Defines the sealed set of order states as five singleton objects: idle, loading, ready, empty
 * and error. Each case parcels itself as one placeholder int. Its creator reads that int back and
 * returns the existing object, so identity checks and when-branches still match after unparceling.
 * No case carries data, and the value that is read is always discarded.
 */
package app.state2

import android.os.Parcel
import android.os.Parcelable

sealed class OrderState : ParcelableState() {
    /**
     * This singleton case shows the pattern every case repeats. A new case needs its own object
     * with CREATOR, describeContents and writeToParcel that write and read the same single int.
     */
    object IdleState : OrderState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdleState> {
            override fun createFromParcel(parcel: Parcel): IdleState {
                // Reads and discards the int from writeToParcel. Skipping this read would leave
                // the parcel one int behind for any following data.
                parcel.readInt()
                return IdleState
            }

            // Returns a null-filled array of the requested size, for example size 3 gives three
            // nulls, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<IdleState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means no file descriptors are contained in the parcel contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one int so the creator has something to consume; the value 1 carries no case
         * information.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same scheme as IdleState. The written int is identical for every case, so which object comes
     * back depends only on which CREATOR reads the parcel.
     */
    object LoadingState : OrderState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoadingState> {
            override fun createFromParcel(parcel: Parcel): LoadingState {
                // Like every case, this read must stay paired with the single writeInt below.
                parcel.readInt()
                return LoadingState
            }

            override fun newArray(size: Int): Array<LoadingState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same single-int scheme; the object itself is returned, so no ready-state data survives or is
     * needed.
     */
    object ReadyState : OrderState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReadyState> {
            override fun createFromParcel(parcel: Parcel): ReadyState {
                parcel.readInt()
                return ReadyState
            }

            override fun newArray(size: Int): Array<ReadyState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same single-int scheme as the other cases, with no fields to write.
     */
    object EmptyState : OrderState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyState> {
            override fun createFromParcel(parcel: Parcel): EmptyState {
                parcel.readInt()
                return EmptyState
            }

            override fun newArray(size: Int): Array<EmptyState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same single-int scheme; no error details are stored, so none can be restored from a parcel.
     */
    object ErrorState : OrderState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorState> {
            override fun createFromParcel(parcel: Parcel): ErrorState {
                parcel.readInt()
                return ErrorState
            }

            override fun newArray(size: Int): Array<ErrorState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The written int must stay in step with the read in createFromParcel above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
