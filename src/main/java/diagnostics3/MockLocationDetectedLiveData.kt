package diagnostics3

import androidx.lifecycle.MutableLiveData
import app.EventConsumer
import app.analytics5.EventSink
import app.location.PermissionSource
import io.reactivex.disposables.Disposable

class MockLocationDetectedLiveData(
    private val detectMockLocationUseCase: PermissionSource,
    private val supportLog: EventSink
) : MutableLiveData<Boolean>() {

    /**
     * LiveData calls onInactive only after onActive, so this is always set before dispose.
     */
    private lateinit var disposable: Disposable

    init {
        // False until the use case first emits.
        value = DEFAULT_VALUE
    }

    override fun onActive() {
        disposable = detectMockLocationUseCase.observePermission()
            .subscribe(
                EventConsumer(this)
            )
    }

    override fun onInactive() {
        disposable.dispose()
    }

    companion object {
        private const val DEFAULT_VALUE = false
    }
}
