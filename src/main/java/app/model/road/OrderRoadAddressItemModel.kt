/*
 * A road item for one address, with a title and a letter that may be null.
 */
package app.model.road

import app.order4.Address as Address2

data class OrderRoadAddressItemModel(
    val address: Address2,
    val title: String,
    val letter: String?
) : RoadItemModel
