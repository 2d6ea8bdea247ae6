/*
 * Turns search results into emitter signals: only NOT_FOUND emits Unit, and every other search
 * state is ignored.
 */
package activeorder.data

import app.delivery.ui.SearchState
import io.reactivex.ObservableEmitter

internal class OrderNotFoundHandler(
    private val emitter: ObservableEmitter<Unit>
) : (SearchState) -> Unit {

    override fun invoke(searchResult: SearchState) {
        when (searchResult) {
            SearchState.NOT_FOUND -> emitter.onNext(Unit)
            else -> Unit
        }
    }
}
