package cancelfilters

import app.common.Optional
import io.reactivex.functions.Predicate

/** Rx filters of the cancel flow. */
object CancelFilters {

    /** Lets through a cancel reason that has a value: no blank text, no empty Optional (SwitchedFunction kind 13). */
    @JvmField val HAS_VALUE = Predicate<Any> {
        when (it) {
            is CharSequence -> it.isNotBlank()
            is Optional<*> -> it.present
            else -> true
        }
    }
}
