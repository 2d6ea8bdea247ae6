/*
 * Wraps a String as an IndexEntry whose equality, hash and text all come from that string, so
 * equal strings give interchangeable keys.
 */
package app.value

internal class StringValue(override val value: String) : IndexEntry {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
