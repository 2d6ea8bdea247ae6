package filters

import app.state.UiState
import io.reactivex.functions.Predicate

/** Filters of the app start's UI state stream (errorlog.TaskRunnable kind 25). */
object PagingFilters {
    /** Passes a state with at least one open screen: the store's initial state has none. */
    @JvmField
    val nonZeroVelocity = Predicate<UiState> { it.activities.isNotEmpty() }
}
