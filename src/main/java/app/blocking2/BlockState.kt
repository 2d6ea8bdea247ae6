/*
 * Models a timestamped state that is either blocked, carrying a message, or unblocked. The sealed
 * base limits it to these two cases, so a when over BlockState needs no else branch. Each subclass
 * defines value equality by hand over its own fields.
 */
package app.blocking2

sealed class BlockState(open val timestamp: Long) {

    class Blocked(
        override val timestamp: Long,
        val message: String
    ) : BlockState(timestamp) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because of this type check, a Blocked and an Unblocked with the same timestamp are
            // never equal.
            if (other !is Blocked) return false

            if (timestamp != other.timestamp) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            // For timestamp 5 and message "a", the hash is 31 * 5 + 97 = 252.
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "Blocked(timestamp=$timestamp, message=$message)"
        }
    }

    class Unblocked(
        override val timestamp: Long
    ) : BlockState(timestamp) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unblocked) return false

            return timestamp == other.timestamp
        }

        override fun hashCode(): Int {
            return timestamp.hashCode()
        }

        override fun toString(): String {
            return "Unblocked(timestamp=$timestamp)"
        }
    }
}
