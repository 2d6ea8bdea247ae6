/*
 * Declares a list interface whose add, remove, set and filter operations each return a
 * MutableList, so calls can chain; asReadOnly gives a ListBuilder, whose toMutable turns it back
 * into a MutableList.
 */
package app.collections

interface MutableList<E> : ReadOnlyList<E>, Collection<E> {
    fun remove(element: E): MutableList<E>
    fun removeAt(index: Int): MutableList<E>
    fun removeAll(elements: Collection<E>): MutableList<E>

    fun add(element: E): MutableList<E>
    fun add(index: Int, element: E): MutableList<E>
    fun addAll(elements: Collection<E>): MutableList<E>

    fun set(index: Int, element: E): MutableList<E>


    fun filter(predicate: (E) -> Boolean): MutableList<E>

    interface ListBuilder<E> : Collection<E>, List<E> {
        fun toMutable(): MutableList<E>
    }

    fun asReadOnly(): ListBuilder<E>
}
