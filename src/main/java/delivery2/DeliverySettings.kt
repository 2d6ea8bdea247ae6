package delivery2

import android.os.Parcel
import android.os.Parcelable

/**
 * The delivery flow's settings for one order: whether the delivery completion flow is enabled and
 * whether cancelling may be blocked while a delivery is in progress. Defaults to both off.
 */
data class DeliverySettings(
    val isEnabled: Boolean = false,
    @JvmField val cancelAvailable: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (cancelAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliverySettings> = object : Parcelable.Creator<DeliverySettings> {
            override fun createFromParcel(source: Parcel): DeliverySettings =
                DeliverySettings(source.readInt() != 0, source.readInt() != 0)

            override fun newArray(size: Int): Array<DeliverySettings?> = arrayOfNulls(size)
        }
    }
}
