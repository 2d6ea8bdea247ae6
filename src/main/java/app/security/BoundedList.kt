package app.security

/**
 * Ограниченная коллекция: при превышении ёмкости удаляет самые старые элементы.
 */
internal class BoundedList<T>(val capacity: Int) : ArrayList<T>() {
    override fun add(element: T): Boolean {
        val result = super.add(element)
        // With capacity 3, a fourth add gives overflow 1 and drops index 0, the oldest.
        val overflow = this.size - this.capacity
        when {
            overflow > 0 -> this.removeRange(0, overflow)
        }
        return result
    }
}
