/*
 * Lets an element record which heap holds it and its slot there.
 */
package app.coroutines.internal

internal interface HeapNode {
    var heap: IndexedHeap<*>?
    var index: Int
}
