package app.fragments.loader

/**
 * True for an item the list does not hold, so FilterTask appends only filters that are not
 * stored yet.
 */
class NotInListPredicate(private val list: List<*>) : (Any?) -> Boolean {

    override fun invoke(item: Any?): Boolean = item !in list
}
