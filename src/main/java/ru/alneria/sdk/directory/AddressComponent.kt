/*
 * Tagged union that holds one of three things: a street address, a number or a location. The
 * private index byte records which one is held. Each public constructor fixes that index, and the
 * getters, flags and match all branch on it.
 */
package ru.alneria.sdk.directory

class AddressComponent private constructor(val value: Any?, private val index: Byte) {

    companion object;

    constructor(streetAddress: AddressStreet) : this(streetAddress, 0)

    constructor(number: AddressNumber) : this(number, 1)

    constructor(location: AddressLocation) : this(location, 2)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressComponent) return false

        // Equal only when both the variant index and the wrapped value match.
        return (index == other.index && value == other.value)
    }

    override fun hashCode(): Int {
        // Example: a number component (index 1) hashes to 31 plus its value's hash.
        var result = index * 31
        result += (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressComponent($value)"
    }

    /**
     * Each getter returns null, not an exception, when the variant differs.
     */
    fun getAsStreetAddress() = if (this.index == 0.toByte()) value as AddressStreet else null
    fun getAsNumber() = if (this.index == 1.toByte()) value as AddressNumber else null
    fun getAsLocation() = if (this.index == 2.toByte()) value as AddressLocation else null

    val isStreetAddress get() = index == 0.toByte()
    val isNumber get() = index == 1.toByte()
    val isLocation get() = index == 2.toByte()

    fun <T: Any?> match(
        streetAddress: (AddressStreet) -> T,
        number: (AddressNumber) -> T,
        location: (AddressLocation) -> T,
    ): T {
        return when (index) {
            0.toByte() -> streetAddress(value as AddressStreet)
            1.toByte() -> number(value as AddressNumber)
            2.toByte() -> location(value as AddressLocation)
            else -> {
                // Reached only if the index falls outside 0 to 2, which none of the public
                // constructors produce.
                throw RuntimeException("Invalid variant index")
            }
        }
    }
}
