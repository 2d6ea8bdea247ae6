/*
 * Array-backed binary min-heap whose nodes track their own slot, so a node can be removed from any
 * position by index. insert and swap keep each node's index field equal to its array slot.
 * removeAt detaches the removed node by clearing its heap and index. Only removeFirstOrNull locks
 * on the heap.
 */
package app.coroutines.internal

internal open class IndexedHeap<T> where T : HeapNode, T : Comparable<T> {
    @Volatile
    private var _size = 0

    var items: Array<T?>? = null

    /**
     * The array starts at 4 slots and doubles when full; for example, inserting a fifth item grows
     * it to 8.
     */
    fun insert(item: T) {
        item.heap = this
        val tmp = items
        @Suppress("UNCHECKED_CAST")
        val array: Array<T?> = when {
            tmp == null -> (arrayOfNulls<HeapNode>(4) as Array<T?>).also { items = it }
            _size >= tmp.size -> tmp.copyOf(_size * 2).also { items = it }
            else -> tmp
        }
        val x = _size
        array[x] = item
        _size = x + 1
        item.index = x
        siftUp(x)
    }

    fun peek(): T? {
        return items?.get(0)
    }

    fun isEmpty(): Boolean {
        return _size == 0
    }

    /**
     * Moves the last item into the freed slot, then sifts it up if it is smaller than its parent,
     * otherwise down. index must be below the current size.
     */
    internal fun removeAt(index: Int): T {
        val array = items!!
        var src = index

        _size--
        if (src < _size) {
            swap(src, _size)
            val parentIndex = (src - 1) / 2
            if (src > 0 && array[src]!! < array[parentIndex]!!) {
                swap(src, parentIndex)
                siftUp(parentIndex)
            } else {
                while (true) {
                    var left = 2 * src + 1
                    if (left >= _size) break
                    // Picks the smaller child, so the moved item ends up no larger than either
                    // child.
                    if (left + 1 < _size && array[left + 1]!! < array[left]!!) left++
                    if (array[src]!! <= array[left]!!) break
                    swap(src, left)
                    src = left
                }
            }
        }

        // After the swap, the removed item sits in the old last slot. That slot is nulled so the
        // array keeps no reference past the size.
        val removed = array[_size]!!
        removed.heap = null
        removed.index = -1
        array[_size] = null
        return removed
    }

    fun removeFirstOrNull(): T? = synchronized(this) {
        if (_size > 0) removeAt(0) else null
    }

    /**
     * Moves the item toward the root while its parent is strictly larger; an equal parent stops
     * it.
     */
    fun siftUp(index: Int) {
        var myIndex = index
        while (myIndex > 0) {
            val array = items
            val parentIndex = (myIndex - 1) / 2
            if (array!![parentIndex]!! <= array[myIndex]!!) break
            swap(myIndex, parentIndex)
            myIndex = parentIndex
        }
    }

    /**
     * Updates both nodes' index fields together with their array slots.
     */
    fun swap(i: Int, j: Int) {
        val array = items
        val fst = array!![j]!!
        val snd = array[i]!!
        array[i] = fst
        array[j] = snd
        fst.index = i
        snd.index = j
    }
}
