package items

/** A list's items; EventConsumer kind 9 replaces them with each loaded list. Nothing creates one yet. */
class ItemListAdapter {
    @JvmField val items: MutableList<Any?> = ArrayList()
}
