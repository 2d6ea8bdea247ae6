/*
 * Counts of canceled and completed orders, compared by value; the hash starts from canceled, so
 * (1, 2) gives 31 * 1 + 2 = 33.
 */
package app.driver.model

class OrdersCount(val canceled: Int, val completed: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdersCount) return false

        if (canceled != other.canceled) return false
        return completed == other.completed
    }

    override fun hashCode(): Int {
        var result = canceled
        result = 31 * result + completed
        return result
    }

    override fun toString(): String {
        return "OrdersCount(canceled=$canceled, completed=$completed)"
    }
}
