/*
 * Maps a numeric address point id to its enum constant.
 */
package app.orderoffer

import app.model2.AddressPointType

class OrderOfferMapper {
    fun mapAddressType(id: Int): AddressPointType {
        // Does a linear search over the enum values; an unknown id throws IllegalStateException.
        return AddressPointType.values().find { it.id == id }
                ?: throw IllegalStateException("[id] not supported: $id")
    }
}
