/*
 * Describes a station with its location, brand, status, icon, optional minimum zoom and list of
 * products, and carries it across an Android Parcel. A Parcel has no field names, so writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order. Enums travel as their
 * name strings, the nullable zoom as a flag plus a value, and products as a count followed by each
 * product's fields written inline. Equality and hashCode cover every field, including the product
 * list.
 */
package app.station

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class Station(
    val id: String,
    val name: String,
    val address: String,
    val location: Location,
    val brand: String,
    val status: StationStatus,
    val icon: StationIcon,
    val minZoom: Float?,
    val products: List<StationProduct>
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Station) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (location != other.location) return false
        if (brand != other.brand) return false
        if (status != other.status) return false
        if (icon != other.icon) return false
        if (minZoom != other.minZoom) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (minZoom?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String {
        return "Station(id=$id, name=$name, address=$address, location=$location, brand=$brand, " +
            "status=$status, icon=$icon, minZoom=$minZoom, products=$products)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeParcelable(location, flags)
        dest.writeString(brand)
        // Enum values are stored by name; on the reading side valueOf throws
        // IllegalArgumentException for a name that is not a constant of StationStatus or
        // StationIcon.
        dest.writeString(status.name)
        dest.writeString(icon.name)

        // A presence flag comes before the float: null writes only 0, while 12.5 writes 1 and then
        // 12.5, which the reader's readInt check mirrors.
        if (minZoom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(minZoom)
        }

        // Size-prefixed list, each product written in place
        dest.writeInt(products.size)
        for (product in products) {
            // Products are written with no class name or null marker, so the reader must call
            // StationProduct.CREATOR directly rather than readParcelable.
            product.writeToParcel(dest, flags)
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Station> {

            override fun createFromParcel(source: Parcel): Station {
                return Station(
                    id = source.readString(),
                    name = source.readString(),
                    address = source.readString(),
                    location = source.readParcelable<Location>(Station::class.java.classLoader),
                    brand = source.readString(),
                    status = StationStatus.valueOf(source.readString()),
                    icon = StationIcon.valueOf(source.readString()),
                    minZoom = source.run {
                        // Reads the flag written for minZoom; any nonzero flag means a float
                        // follows.
                        if (readInt() == 0) null else readFloat()
                    },
                    products = source.run {
                        val size = readInt()
                        // The list is presized from the count; for a count of 3, three products
                        // are read back to back in the order they were written.
                        val list = ArrayList<StationProduct>(size)
                        for (i in 0 until size) {
                            list.add(StationProduct.CREATOR.createFromParcel(this))
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<out Station?> {
                return arrayOfNulls(size)
            }
        }
    }
}
