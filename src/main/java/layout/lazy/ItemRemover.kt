/*
 * Drops the key's entry from owner.keyToItem. When one existed, it calls node.A while
 * prefetchCount is below maxPrefetch and increments prefetchCount; otherwise it calls node.F. In
 * either case it then decrements hiddenCount.
 */
package layout.lazy

class ItemRemover(private val owner: LazyItemsHolder, private val key: Any?) : ItemsState.Remover {
    override fun removeItem() {
        val child = owner.keyToItem.remove(key)
        if (child != null) {
            val index = owner.node.l().indexOf(child)
            check(index != -1)
            if (owner.prefetchCount < owner.maxPrefetch) {
                // Example: 10 children, hiddenCount 3 and prefetchCount 1 give a removeTo of 6.
                val removeTo =
                    owner.node.l().size - owner.hiddenCount - owner.prefetchCount
                owner.node.k = true
                owner.node.A(index, removeTo, 1)
                owner.node.k = false
                owner.prefetchCount++
            } else {
                owner.node.k = true
                owner.node.F(index, 1)
                owner.node.k = false
            }
            // Throws if hiddenCount is already zero before the decrement.
            check(owner.hiddenCount > 0)
            owner.hiddenCount--
        }
    }
}
