package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Observes the live data for the owner's lifecycle, handing each value to [onChanged]. */
fun <T> LiveData<T>.observeData(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { onChanged(it) }
}
