/*
 * Holds the optional flat, entrance, entrance code and floor strings of an address, with
 * hand-written value equality and toString.
 */
package app.model2

class AddressDetails(
        val flat: String?,
        val entrance: String?,
        val entranceCode: String?,
        val floor: String?
) {

    /**
     * Any field may be null, and two nulls count as equal. hashCode maps each null to 0, so
     * instances whose fields are all null hash alike and compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddressDetails) return false
        if (flat != other.flat) return false
        if (entrance != other.entrance) return false
        if (entranceCode != other.entranceCode) return false
        if (floor != other.floor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = flat?.hashCode() ?: 0
        result = 31 * result + (entrance?.hashCode() ?: 0)
        result = 31 * result + (entranceCode?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressDetails(flat=$flat, entrance=$entrance, entranceCode=$entranceCode, floor=$floor)"
    }
}
