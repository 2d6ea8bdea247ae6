/*
 * Holds the state of the issue details screen: the current DiagnosticIssue, the RecoveryAction
 * step derived from it, and the progress of a default navigator update. ExecuteStepAction runs the
 * step and subscribes a LoadingObserver, which writes InProgress, Failed or Done into
 * loadingLiveData and keeps the update's subscription so onCleared can dispose it.
 */
package app.install

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import base.viewmodel.BaseViewModel
import lj.c_2
import nj.b_2
import ru.zennomex.driver.domain.DiagnosticIssue
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase
import schedulers.SchedulerProvider

class DefaultAppViewModel(
    val converter: InstallCheckState,
    val navigationActions: NavigationActions,
    val schedulerProvider: SchedulerProvider,
    val setWebViewCookiesUseCase: SetWebViewCookiesUseCase,
    features: FeatureFlags
) : BaseViewModel() {

    val profileLiveData = MutableLiveData<DiagnosticIssue>()

    @JvmField val stepState = androidx.lifecycle.t_2<RecoveryAction>()
    @JvmField val stepLiveData: LiveData<RecoveryAction> = stepState

    val loadingState = MediatorLiveData<InstallState2>()
    val messageLiveData = MutableLiveData<String>()
    val loadingLiveData: LiveData<InstallState2> = loadingState

    val eventSubject: SingleEventLiveData<Unit> = SingleEventLiveData()
    var navigationEvent = MutableLiveData<() -> Unit>()

    /** The permission asked for and not yet granted; ActionRunnable kind 21 clears it once granted. */
    val pendingPermission = MutableLiveData<String?>()

    /**
     * Subscription of the latest update. Only one is kept, because the earlier one is disposed
     * when a new one starts.
     */
    private var disposable: b_2? = null

    init {
        // The step follows the current diagnostic issue
        stepState.m(profileLiveData, app.insets.ScreenObserver(this))
    }

    override fun onCleared() {
        disposables.b()
        disposable?.b()
        disposable = null
    }

    // Reports the progress of the default navigator update through loadingLiveData
    inner class LoadingObserver : c_2 {
        override fun a(throwable: Throwable) {
            loadingState.setValue(InstallState2.Failed(throwable))
            eventSubject.k(null)
        }

        override fun c(disposable: b_2) {
            loadingState.setValue(InstallState2.InProgress)
            // An earlier update that is still running is stopped before the new one is tracked.
            this@DefaultAppViewModel.disposable?.b()
            this@DefaultAppViewModel.disposable = null
            this@DefaultAppViewModel.disposable = disposable
        }

        override fun onComplete() {
            loadingState.setValue(InstallState2.Done)
            // Sets the issue to its own value so its observers run again and the step is worked
            // out anew after the update.
            profileLiveData.setValue(profileLiveData.getValue())
        }
    }
}
