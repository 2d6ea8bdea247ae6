package app.mapper.common

import app.fragments.loader.OrderFilterRepository
import io.reactivex.functions.Cancellable

/** Ends one stream of the selected order filters: its listener is no longer told of changes. */
class FilterLoadCancellable(private val repository: OrderFilterRepository, private val listener: () -> Unit) : Cancellable {
    override fun cancel() {
        repository.general.listeners.remove(listener)
    }
}
