package lifecycleext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each value of this LiveData to [action] while [viewLifecycleOwner] is at least started. */
fun <T> LiveData<T>.observe(viewLifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    observe(viewLifecycleOwner) { value -> action(value) }
}
