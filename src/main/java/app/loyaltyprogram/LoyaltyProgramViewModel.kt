/*
 * Loads the loyalty status on request and publishes Loading, then Loaded or Failed, through state.
 * Each loadStatus call cancels the previous request before it starts a new one, and onCleared
 * cancels the last one.
 */
package app.loyaltyprogram

import androidx.lifecycle.MutableLiveData
import base.viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import schedulers.SchedulerProvider

class LoyaltyProgramViewModel(
    private val getLoyaltyProgramStatusUseCase: LoyaltyStatusSource,
    private val schedulerProvider: SchedulerProvider,
) : BaseViewModel() {

    val state = MutableLiveData<LoyaltyProgramState>()

    private var disposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    fun loadStatus() {
        // Only one status request is kept running at a time
        disposable?.dispose()
        val disposable =
            getLoyaltyProgramStatusUseCase.observeStatus()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.trampoline())
                .doOnSubscribe { state.value = LoyaltyProgramState.Loading }
                .subscribe(
                    { state.value = LoyaltyProgramState.Loaded(it) },
                    { state.value = LoyaltyProgramState.Failed }
                )
        addDisposable(disposable)
        // Kept in its own field so that the next loadStatus call can cancel just this request.
        this.disposable = disposable
    }
}
