/*
 * A location row identified by id and shown with its name and region. Its value equality covers
 * all four fields, so the adapter can detect changed contents.
 */
package registration.citylist

class LocationCityListItem(
    val id: String,
    val name: String,
    val region: String,
    val nameDeclension: String?
) : CityListItem(CityListAdapter.ItemType.LOCATION) {

    /**
     * Two items are equal only when id, name, region and nameDeclension all match; a null
     * nameDeclension equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationCityListItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (region != other.region) return false
        if (nameDeclension != other.nameDeclension) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same four fields as equals, multiplying by 31 at each step, so
        // equal items hash alike.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + region.hashCode()
        // A null nameDeclension adds 0 instead of throwing.
        result = 31 * result + (nameDeclension?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationCityListItem(id=$id, name=$name, region=$region, nameDeclension=$nameDeclension)"
    }
}
