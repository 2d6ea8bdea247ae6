/*
 * Holds a start index and an end index taken from a BannerHost, and derives a distance, a reversed
 * flag and an enabled flag from them. reload posts the host's current index as the start and its
 * count minus one as the end. reload runs at construction and on each UI mode change through the
 * GeneralSettings callback, which onCleared removes. StartObserver and EndObserver pair each new
 * value with the other side's current value. As a result, distance and isReversed get values only
 * once both sides are non-null.
 */
package app.order5

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.factory2.GeneralSettings
import driver.session.BannerHost

class NavigationAppsViewModel(
    private val yandexNavigationAppsManager: BannerHost,
    private val general: GeneralSettings
) : ViewModel() {

    val startValue: MutableLiveData<Int> = MutableLiveData()
    val endValue: MutableLiveData<Int> = MutableLiveData()

    /**
     * Разница между конечным и начальным значением, но не меньше -1
     */
    val distance: MediatorLiveData<Int> = MediatorLiveData()

    /**
     * true, если начальное значение больше конечного
     */
    val isReversed: MediatorLiveData<Boolean> = MediatorLiveData()

    val isEnabled: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        distance.addSource(startValue, StartObserver(this, 0))
        distance.addSource(endValue, EndObserver(this, 0))

        isReversed.addSource(startValue, StartObserver(this, 1))
        isReversed.addSource(endValue, EndObserver(this, 1))

        // True once end is at least 1, so the host's count must be 2 or more; a null end counts as
        // 0.
        isEnabled.addSource(endValue) { isEnabled.value = (it ?: 0) > 0 }

        reload()

        // Registered after the first reload; onCleared sets it to null, so the settings stop
        // calling a cleared model.
        general.uiModeChangeListener = {
            reload()
        }
    }

    override fun onCleared() {
        general.uiModeChangeListener = null
    }

    fun updateDistance(start: Int?, end: Int?) {
        if (start != null && end != null) {
            // Example: start 3 and end 1 give -2, which is clamped to -1; start 1 and end 4 give
            // 3.
            distance.value = maxOf(-1, end - start)
        }
    }

    fun updateReversed(start: Int?, end: Int?) {
        // Example: start 4 and end 2 give true; equal values give false.
        if (start != null && end != null) {
            isReversed.value = start > end
        }
    }

    fun reload() {
        // postValue delivers later on the main thread, so the values are not yet set when the
        // constructor returns.
        startValue.postValue(yandexNavigationAppsManager.getCurrentIndex())
        endValue.postValue(yandexNavigationAppsManager.getCount() - 1)
    }
}

/** A new start value; kind 0 recomputes the distance, any other kind the reversed flag. */
class StartObserver(private val viewModel: NavigationAppsViewModel, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) = with(viewModel) {
        if (kind == 0) updateDistance(value, endValue.value) else updateReversed(value, endValue.value)
    }
}

/** A new end value; kind 0 recomputes the distance, any other kind the reversed flag. */
class EndObserver(private val viewModel: NavigationAppsViewModel, private val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) = with(viewModel) {
        if (kind == 0) updateDistance(startValue.value, value) else updateReversed(startValue.value, value)
    }
}
