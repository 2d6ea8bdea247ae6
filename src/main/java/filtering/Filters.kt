package filtering

import app.common.Optional
import io.reactivex.functions.Predicate

object Filters {
    /** Lets through the active order ids that are gone (no active order any more). */
    @JvmField
    val TOKEN_FILTER = Predicate<Optional<String>> { !it.present }
}
