package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Observes the live data for the owner's lifecycle, handing each value to [onChanged]. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { onChanged(it) }
}

/** Observes one-off events (a [SingleEventLiveData] hands each out once); null events are skipped. */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { if (it != null) onEvent(it) }
}
