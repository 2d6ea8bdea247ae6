/*
 * A not-found row carrying the search query that found nothing, so the message can quote it.
 */
package registration.citylist

internal class NotFoundCityListItem(
    val searchQuery: String
) : CityListItem(CityListAdapter.ItemType.NOT_FOUND) {

    /**
     * Equality and the hash both depend only on searchQuery.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotFoundCityListItem) return false

        if (searchQuery != other.searchQuery) return false

        return true
    }

    override fun hashCode(): Int {
        return searchQuery.hashCode()
    }

    override fun toString(): String {
        return "NotFoundCityListItem(searchQuery=$searchQuery)"
    }
}
