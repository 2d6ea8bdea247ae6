/*
 * DeliveryItem is one item of a delivery, mapped from JSON by Gson and parceled field by field.
 * Nullable enums are written by constant name after a 0/1 presence flag and restored with valueOf.
 * Nullable doubles and booleans use the same flag before their value, and strings rely on
 * writeString's own null handling. Reader and writer must keep a single field order.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryItem(
  @SerializedName("id") val id: String? = null,
  @SerializedName("status") val status: DeliveryItemStatus? = null,
  @SerializedName("sourceId") val sourceId: String? = null,
  @SerializedName("destinationId") val destinationId: String? = null,
  @SerializedName("returnId") val returnId: String? = null,
  @SerializedName("number") val number: String? = null,
  @SerializedName("type") val type: DeliveryItemType? = null,
  @SerializedName("weight") val weight: Double? = null,
  @SerializedName("price") val price: Double? = null,
  @SerializedName("isReturnOnlyThroughCallCenter") val isReturnOnlyThroughCallCenter: Boolean? = null
) : Parcelable {

  companion object {
    // Nullable values are preceded by a flag: 0 for null, otherwise 1; enums travel by name
    @JvmField
    val CREATOR: Parcelable.Creator<DeliveryItem> = object : Parcelable.Creator<DeliveryItem> {
      override fun createFromParcel(parcel: Parcel): DeliveryItem {
        return DeliveryItem(
          id = parcel.readString(),
          status = if (parcel.readInt() == 0) null else DeliveryItemStatus.valueOf(parcel.readString()!!),
          sourceId = parcel.readString(),
          destinationId = parcel.readString(),
          returnId = parcel.readString(),
          number = parcel.readString(),
          type = if (parcel.readInt() == 0) null else DeliveryItemType.valueOf(parcel.readString()!!),
          weight = if (parcel.readInt() == 0) null else parcel.readDouble(),
          price = if (parcel.readInt() == 0) null else parcel.readDouble(),
          isReturnOnlyThroughCallCenter = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<DeliveryItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    if (status == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The constant name, such as IN_QUEUE, is what gets parceled, not the inQueue string held in
      // value.
      out.writeString(status.name)
    }
    out.writeString(sourceId)
    out.writeString(destinationId)
    out.writeString(returnId)
    out.writeString(number)
    if (type == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(type.name)
    }
    if (weight == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(weight)
    }
    if (price == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeDouble(price)
    }
    if (isReturnOnlyThroughCallCenter == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // True is stored as 1 and false as 0, and createFromParcel reads any nonzero int back as
      // true.
      out.writeInt(if (isReturnOnlyThroughCallCenter) 1 else 0)
    }
  }
}
