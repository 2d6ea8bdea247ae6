package cancelfilters

import app.common.Optional

/** Rx filters of the cancel flow. */
object CancelFilters {

    /** Lets through a cancel reason that has a value: no blank text, no empty Optional (SwitchedFunction kind 13). */
    @JvmField val HAS_VALUE = oj.j_2<Any> {
        when (it) {
            is CharSequence -> it.isNotBlank()
            is Optional<*> -> it.present
            else -> true
        }
    }
}
