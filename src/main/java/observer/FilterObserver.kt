package observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Sets on target only the values that the predicate accepts; the others are dropped. */
class FilterObserver<T>(
    private val predicate: (T) -> Boolean,
    private val target: MutableLiveData<T>
) : Observer<T> {
    override fun onChanged(value: T) {
        if (predicate(value)) target.value = value
    }
}
