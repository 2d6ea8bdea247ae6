/*
 * Declares a set whose add and remove return a MutableSet, so calls can chain.
 */
package app.collections

interface MutableSet<E> : ReadOnlySet<E>, Collection<E> {
    fun add(element: E): MutableSet<E>
    fun remove(element: E): MutableSet<E>
}
