package rxadapters

/**
 * Hands a Kotlin boolean function to an Rx filter as its predicate; [kind] names the call site
 * that built it and does not change what the function does.
 */
class RxPredicateAdapter<T : Any>(
    private val predicate: (T) -> Boolean,
    @JvmField val kind: Int
) : io.reactivex.functions.Predicate<T> {

    override fun test(input: T): Boolean = predicate(input)
}
