package app.statusinfo2

import androidx.lifecycle.MutableLiveData
import dialogs.DialogsRelayInteractor
import base.viewmodel.BaseViewModel
import location.model.LocationStatus
import descriptions.ShortDescription
import blockinglabel.ObserveBlockingLabelUseCase
import navigation.contracts.ItemsSource
import schedulers.SchedulerProvider
import app.retry.createBackoffRetryWithCalculator
import app.statusinfo.ErrorLogger

class StatusInfoViewModel(
    val dialogsRelayInteractor: DialogsRelayInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val observeBlockingLabelUseCase: ObserveBlockingLabelUseCase,
    private val observeLocationTypeUseCase: ItemsSource
) : BaseViewModel() {

    /**
     * This is a getter, so every access calls observe() again.
     */
    private val blockingLabelStream
        get() = observeBlockingLabelUseCase.observe()
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())

    init {
        // Emissions stay on the newThread worker because trampoline runs on the current thread, so
        // postValue is used instead of setValue. An empty Optional (no label) posts null.
        addDisposable(
            blockingLabelStream
                .doOnNext { blockingLabel.postValue(it.value) }
                .doOnError(ErrorLogger.logError)
                .retryWhen(createBackoffRetryWithCalculator())
                .subscribe()
        )
        // This follows the same threading and retry rules as the blocking-label stream.
        addDisposable(
            observeLocationTypeUseCase.observeItems()
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.trampoline())
                .doOnNext { locationType.postValue(it) }
                .doOnError(ErrorLogger.logError)
                .retryWhen(createBackoffRetryWithCalculator())
                .subscribe()
        )
    }

    @JvmField val locationType: MutableLiveData<LocationStatus> = MutableLiveData()

    val blockingLabel: MutableLiveData<ShortDescription> = MutableLiveData()
}
