/*
 * DeliveryInfo2 holds one delivery record that Gson fills from JSON by the @SerializedName keys
 * and that Android passes between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order with the same encodings.
 * Strings go through writeString/readString. Nullable numbers and booleans get a 0/1 presence flag
 * before the value. Lists get a flag, then a size, then each element written by its own
 * writeToParcel and read back through that type's CREATOR. Two computed properties look up the
 * HEAVY_LOAD entry in options.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryInfo2(
  @SerializedName("publicId") val publicId: String? = null,
  @SerializedName("externalNumber") val externalNumber: String? = null,
  @SerializedName("waypoints") val waypoints: List<Waypoint2>? = null,
  @SerializedName("deliveryItems") val deliveryItems: List<DeliveryItem>? = null,
  @SerializedName("tariff") val tariff: Int? = null,
  @SerializedName("comment") val comment: String? = null,
  @SerializedName("isNeededCode") val isNeededCode: Boolean? = null,
  @SerializedName("inputCodeInfoMessage") val inputCodeInfoMessage: String? = null,
  @SerializedName("codeLength") val codeLength: Int? = null,
  @SerializedName("codeCountAttempt") val codeCountAttempt: Int? = null,
  @SerializedName("recommendations") val recommendations: List<Recommendation>? = null,
  @SerializedName("options") val options: List<Option>? = null
) : Parcelable {

  /**
   * True only when options is non-null and contains an entry whose name equals HEAVY_LOAD_OPTION,
   * so a null options list yields false.
   */
  val hasHeavyLoadOption: Boolean
    get() = options?.find { it.name == HEAVY_LOAD_OPTION } != null

  /**
   * Takes the description of the first option named HEAVY_LOAD_OPTION, and gives null when options
   * is null or no option matches.
   */
  val heavyLoadOptionMessage: String?
    get() = options?.find { it.name == HEAVY_LOAD_OPTION }?.description

  companion object {
    /**
     * Both heavy-load properties compare this against Option.name.
     */
    const val HEAVY_LOAD_OPTION = "HEAVY_LOAD"

    // Nullable values are preceded by a flag: 0 for null, otherwise 1; lists then carry their size
    @JvmField
    val CREATOR: Parcelable.Creator<DeliveryInfo2> = object : Parcelable.Creator<DeliveryInfo2> {
      override fun createFromParcel(parcel: Parcel): DeliveryInfo2 {
        // Reads in exactly the order writeToParcel writes, so reordering either side shifts every
        // later read and misparses the rest of the parcel.
        return DeliveryInfo2(
          publicId = parcel.readString(),
          externalNumber = parcel.readString(),
          waypoints = if (parcel.readInt() == 0) null else {
            // The size is read only after a nonzero flag, so flag 1 with size 0 rebuilds an empty
            // list, which stays distinct from null.
            val size = parcel.readInt()
            val list = ArrayList<Waypoint2>(size)
            repeat(size) { list.add(Waypoint2.CREATOR.createFromParcel(parcel)) }
            list
          },
          deliveryItems = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<DeliveryItem>(size)
            repeat(size) { list.add(DeliveryItem.CREATOR.createFromParcel(parcel)) }
            list
          },
          tariff = if (parcel.readInt() == 0) null else parcel.readInt(),
          comment = parcel.readString(),
          isNeededCode = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          inputCodeInfoMessage = parcel.readString(),
          codeLength = if (parcel.readInt() == 0) null else parcel.readInt(),
          codeCountAttempt = if (parcel.readInt() == 0) null else parcel.readInt(),
          recommendations = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Recommendation>(size)
            repeat(size) { list.add(Recommendation.CREATOR.createFromParcel(parcel)) }
            list
          },
          options = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<Option>(size)
            repeat(size) { list.add(Option.CREATOR.createFromParcel(parcel)) }
            list
          }
        )
      }

      // Slots start as null for the framework to fill.
      override fun newArray(size: Int): Array<DeliveryInfo2?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int = 0

  /**
   * Field order here must mirror createFromParcel field for field.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(publicId)
    out.writeString(externalNumber)
    // A null list writes the single int 0, while an empty list writes 1 and then size 0.
    if (waypoints == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(waypoints.size)
      for (waypoint in waypoints) {
        // Each element is written inline rather than through writeParcelable, so no class name is
        // stored and the reader must already know the element type.
        waypoint.writeToParcel(out, flags)
      }
    }
    if (deliveryItems == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(deliveryItems.size)
      for (deliveryItem in deliveryItems) {
        deliveryItem.writeToParcel(out, flags)
      }
    }
    if (tariff == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(tariff)
    }
    out.writeString(comment)
    if (isNeededCode == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // After the presence flag, true is stored as 1 and false as 0, and the reader treats any
      // nonzero int as true.
      out.writeInt(if (isNeededCode) 1 else 0)
    }
    out.writeString(inputCodeInfoMessage)
    if (codeLength == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(codeLength)
    }
    if (codeCountAttempt == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(codeCountAttempt)
    }
    if (recommendations == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(recommendations.size)
      for (recommendation in recommendations) {
        recommendation.writeToParcel(out, flags)
      }
    }
    if (options == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(options.size)
      for (option in options) {
        option.writeToParcel(out, flags)
      }
    }
  }
}
