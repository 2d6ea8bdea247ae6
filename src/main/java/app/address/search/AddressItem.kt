/*
 * Models one row of address search results, each identified by id. Address carries a resolved
 * location, city, landmark and distance, while Suggest holds only text, and a picked Suggest
 * becomes a SearchInput whose text is its title.
 */
package app.address.search

import location.model.Location2 as Location
import ru.alneria.sdk.map.Meter

sealed class AddressItem {

    abstract val id: String

    data class Address(
        override val id: String,
        val title: String,
        val city: String,
        val landmark: String,
        val formattedAddress: String,
        val sourceName: String,
        val location: Location,
        val distance: Meter
    ) : AddressItem()

    data class Suggest(
        override val id: String,
        val title: String,
        val formattedAddress: String,
        val sourceName: String
    ) : AddressItem()
}
