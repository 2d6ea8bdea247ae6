/*
 * Holds a driver profile that Gson fills from JSON keys, and passes it between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in exactly that order. Adding or reordering a field means changing both methods
 * together. The cars list is written as a presence flag, then its size, then each ProfileCar
 * through its own writeToParcel, and it is read back through ProfileCar.CREATOR.
 */
package app.driver.profile2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

/**
 * Профиль водителя
 *
 * @property id Идентификатор водителя.
 * @property idHash Внешний уникальный идентификатор водителя
 * @property bankId Банковский идентификатор водителя
 * @property fullName Полное имя водителя
 * @property companyName Название компании водителя
 * @property status Статус водителя
 * @property statusText Комментарий к статусу
 * @property cars Автомобили водителя
 */
data class DriverProfile(
    @SerializedName("id") val id: String,
    @SerializedName("outer_uuid") val idHash: String? = null,
    @SerializedName("bankid") val bankId: String?,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("status") val status: String,
    @SerializedName("status_text") val statusText: String,
    @SerializedName("cars") val cars: List<ProfileCar>?
) : Parcelable {

    /**
     * True only when status is exactly "A"; any other value, including lowercase "a", counts as
     * inactive.
     */
    val isActive
        get() = status == "A"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(idHash)
        out.writeString(bankId)
        out.writeString(fullName)
        out.writeString(companyName)
        out.writeString(status)
        out.writeString(statusText)
        // Null flag, then size and items
        cars?.let { list ->
            out.writeInt(1)
            // The size goes before the items so the reader knows how many ProfileCar records
            // follow; two cars are written as 1, 2, then each car's fields.
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    override fun toString(): String =
        "DriverProfile(id=$id, idHash=$idHash, bankId=$bankId, " +
                "fullName=$fullName, companyName=$companyName, status=$status, " +
                "statusText=$statusText, cars=$cars)"

    private class DriverProfileCreator : Creator<DriverProfile> {

        /**
         * Each !! throws if the parcel holds null for id, fullName, status or statusText, which
         * writeToParcel never writes for these non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): DriverProfile = DriverProfile(
            id = parcel.readString()!!,
            idHash = parcel.readString(),
            bankId = parcel.readString(),
            fullName = parcel.readString()!!,
            companyName = parcel.readString(),
            status = parcel.readString()!!,
            statusText = parcel.readString()!!,
            cars = when (parcel.readInt()) {
                // A flag of 0 gives null, unlike an empty list, which is written as 1 then 0 and
                // read back as an empty ArrayList.
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    ArrayList<ProfileCar>(size).apply {
                        repeat(size) { add(ProfileCar.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<DriverProfile?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<DriverProfile> = DriverProfileCreator()
    }
}
