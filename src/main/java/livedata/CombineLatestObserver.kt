package livedata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * One of three observers that combine three sources into [result]: it takes the other two
 * sources' set-flags and value slots, then its own value slot and flag, and its [index] (0 to 2)
 * in the triple. Each value is stored in its own slot; once all three sources have delivered one,
 * every further value emits the triple in index order.
 */
class CombineLatestObserver(
    private val firstOtherSet: Ref.BooleanRef,
    private val secondOtherSet: Ref.BooleanRef,
    private val result: MediatorLiveData<Triple<Any?, Any?, Any?>>,
    private val firstOtherValue: Ref.ObjectRef<Any?>,
    private val secondOtherValue: Ref.ObjectRef<Any?>,
    private val ownValue: Ref.ObjectRef<Any?>,
    private val ownSet: Ref.BooleanRef,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        ownValue.element = value
        ownSet.element = true
        if (!firstOtherSet.element || !secondOtherSet.element) return
        result.value = when (index) {
            0 -> Triple(value, firstOtherValue.element, secondOtherValue.element)
            1 -> Triple(firstOtherValue.element, value, secondOtherValue.element)
            else -> Triple(firstOtherValue.element, secondOtherValue.element, value)
        }
    }
}
