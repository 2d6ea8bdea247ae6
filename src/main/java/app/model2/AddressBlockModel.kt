/*
 * Groups the addresses of an address block: the pick-up point, the destination, the list of stops,
 * a separate destinationPoints entry, and a flag telling whether the destination was picked
 * manually. It has hand-written value equality. Unlike AddressBlockDataAddress it is not
 * Parcelable, so it cannot be passed through a Parcel as it stands.
 */
package app.model2

class AddressBlockModel(
        val pickUpPointAddress: AddressBlockAddress? = null,
        val destinationAddress: AddressBlockAddress? = null,
        val stopsAddresses: List<AddressBlockAddress>? = null,
        val destinationPoints: AddressBlockAddress? = null,
        val isDestinationPickedUpManually: Boolean = false
) {

    /**
     * stopsAddresses uses List equality, so two models match only when their stops are equal
     * element by element and in the same order. A null list and an empty list count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddressBlockModel) return false
        if (pickUpPointAddress != other.pickUpPointAddress) return false
        if (destinationAddress != other.destinationAddress) return false
        if (stopsAddresses != other.stopsAddresses) return false
        if (destinationPoints != other.destinationPoints) return false
        if (isDestinationPickedUpManually != other.isDestinationPickedUpManually) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pickUpPointAddress?.hashCode() ?: 0
        result = 31 * result + (destinationAddress?.hashCode() ?: 0)
        result = 31 * result + (stopsAddresses?.hashCode() ?: 0)
        result = 31 * result + (destinationPoints?.hashCode() ?: 0)
        // The Boolean contributes 1 or 0, so the hash stays consistent with how equals compares
        // the flag.
        result = 31 * result + (if (isDestinationPickedUpManually) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AddressBlockModel(pickUpPointAddress=$pickUpPointAddress, destinationAddress=$destinationAddress, stopsAddresses=$stopsAddresses, destinationPoints=$destinationPoints, isDestinationPickedUpManually=$isDestinationPickedUpManually)"
    }
}
