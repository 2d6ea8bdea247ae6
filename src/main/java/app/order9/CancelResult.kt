/*
 * Models the possible results of a cancel flow as a sealed, parcelable hierarchy, so a result can
 * travel in a Bundle or Intent and still be matched exhaustively with when. The two variants that
 * carry data write and read their single field by hand through a nested creator exposed as
 * CREATOR. The five singletons carry no payload and rely on Parcelize to generate their parceling.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CancelResult : Parcelable {

    data class WithCancelOrder(
        val pointsOnCancel: Int
    ) : CancelResult() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parcel holds only this one Int, so createFromParcel must read exactly one Int back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(pointsOnCancel)
        }

        private class WithCancelOrderCreator : Parcelable.Creator<WithCancelOrder> {
            override fun createFromParcel(
                parcel: Parcel
            ): WithCancelOrder {
                return WithCancelOrder(
                    pointsOnCancel = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<WithCancelOrder?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            /**
             * JvmField exposes CREATOR as a static field, which the Android parcel reader looks up
             * by name when it rebuilds this class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<WithCancelOrder> = WithCancelOrderCreator()
        }
    }

    data class WithCallSupportReturn(
        val isDeliveryWithCode: Boolean
    ) : CancelResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The boolean is stored as an Int, 1 for true and 0 for false, and the creator treats
            // any nonzero value as true.
            dest.writeInt(if (isDeliveryWithCode) 1 else 0)
        }

        private class WithCallSupportReturnCreator : Parcelable.Creator<WithCallSupportReturn> {
            override fun createFromParcel(
                parcel: Parcel
            ): WithCallSupportReturn {
                return WithCallSupportReturn(
                    isDeliveryWithCode = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WithCallSupportReturn?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<WithCallSupportReturn> = WithCallSupportReturnCreator()
        }
    }

    @Parcelize
    object Finished : CancelResult()

    @Parcelize
    object Dismissed : CancelResult()

    @Parcelize
    object Retained : CancelResult()

    @Parcelize
    object Acknowledged : CancelResult()

    @Parcelize
    object Closed : CancelResult()
}
