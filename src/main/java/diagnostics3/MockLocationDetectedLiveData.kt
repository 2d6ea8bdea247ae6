/*
 * Reports whether a mock location is detected, starting at false. While active, it observes the
 * PermissionSource and, each time the result changes, logs a detected or resolved event to the
 * support log and updates its value; onInactive disposes that subscription.
 */
package diagnostics3

import androidx.lifecycle.MutableLiveData
import app.analytics5.EventSink
import app.location.PermissionSource
import io.reactivex.disposables.Disposable
import ru.zennomex.driver.R

class MockLocationDetectedLiveData(
    private val detectMockLocationUseCase: PermissionSource,
    @JvmField val supportLog: EventSink
) : MutableLiveData<Boolean>() {

    /**
     * Assigned anew on every onActive and disposed in onInactive.
     */
    private lateinit var disposable: Disposable

    init {
        value = DEFAULT_VALUE
    }

    override fun onActive() {
        disposable = detectMockLocationUseCase.observePermission()
            .subscribe { detected ->
                // A null value counts as false; only a change is logged and posted.
                val isMockLocation = detected == true
                if (value != isMockLocation) {
                    supportLog.logEvent(
                        if (isMockLocation) R.string.log_mock_location_detected else R.string.log_mock_location_resolved
                    )
                    value = isMockLocation
                }
            }
    }

    override fun onInactive() {
        disposable.dispose()
    }

    companion object {
        private const val DEFAULT_VALUE = false
    }
}
