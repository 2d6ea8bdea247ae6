/*
 * Sealed base for city list rows; each row carries an ItemType tag.
 */
package registration.citylist

sealed class CityListItem(
    val type: CityListAdapter.ItemType
)
