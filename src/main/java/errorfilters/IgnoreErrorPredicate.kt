package errorfilters

/** Takes every error as one to ignore (an optional step completes instead of failing). */
object IgnoreErrorPredicate : io.reactivex.functions.Predicate<Throwable> {
    override fun test(t: Throwable): Boolean = true
}
