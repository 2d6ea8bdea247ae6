package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Observes the live data for the owner's lifecycle, handing each value to [observer]. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/** Observes one-off events (a [SingleEventLiveData] hands each out once); null events are skipped. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { if (it != null) onEvent(it) }
}
