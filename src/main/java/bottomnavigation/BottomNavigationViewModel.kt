/*
 * Holds the bottom bar's indicator state and keeps it current from three streams started in init:
 * news timer seconds, pre-order availability (optionally joined with a notification stream) and
 * the offer source's enabled flag. Each stream is subscribed on io and observed on the main
 * thread, and it writes only its own field through copy, so the other two flags are kept. All
 * subscriptions are registered with addDisposable.
 */
package bottomnavigation

import analytics4.Tracker
import androidx.lifecycle.MutableLiveData
import app.features4.FeatureFlags
import app.dorrator.GetNewDorraTorNotificationUseCase
import app.logging.Logger2
import app.offer.source.OfferSource
import app.order.availability.OrderAvailabilityProvider
import app.belvivan.BelviVanSource
import app.retry.createBackoffRetryWithCalculator
import base.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import schedulers.DefaultSchedulerProvider
import ui.bottomindicators.BottomIndicatorsState
import javax.inject.Inject

/**
 * Вью модель фрагмента нижней навигации.
 */
class BottomNavigationViewModel @Inject constructor(
    newsRepository: BelviVanSource,
    val schedulerProvider: DefaultSchedulerProvider,
    val analytics: Tracker,
    val observeIsHasPreOrderUseCase: OrderAvailabilityProvider,
    val getNewDorraTorNotificationUseCase: GetNewDorraTorNotificationUseCase,
    val features: FeatureFlags,
    val personalGoalsInteractor: OfferSource,
) : BaseViewModel() {

    /**
     * All indicators start hidden. The value must be non-null for the copy() updates below,
     * because value?.copy on null sets null. The updates run on the main thread and set the value at once: a posted
     * value is not yet the current one, so two updates posted together would lose the first.
     */
    val indicatorsState: MutableLiveData<BottomIndicatorsState> =
        MutableLiveData(BottomIndicatorsState(false, false, false))

    init {
        addDisposable(
            newsRepository.observeTimerSeconds()
                .doOnError(Logger2.AppLogger::error)
                .retryWhen(createBackoffRetryWithCalculator())
                .map { it > 0 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::onNewsVisibilityChanged,
                    Logger2.AppLogger::error
                )
        )

        // With floatingButtonDialogFrequency above 0, the flag is true if either source is true,
        // and combineLatest emits nothing until both sources have emitted once; otherwise
        // availability alone sets it.
        val preOrdersIndicatorVisible = if (features.floatingButtonDialogFrequency.value > 0) {
            Observable.combineLatest(
                observeIsHasPreOrderUseCase.observeAvailability(),
                getNewDorraTorNotificationUseCase.execute(),
                { isHasPreOrder, isHasDorraTorNotification ->
                    isHasPreOrder || isHasDorraTorNotification
                }
            )
        } else {
            observeIsHasPreOrderUseCase.observeAvailability()
        }
        addDisposable(
            preOrdersIndicatorVisible
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // copy replaces only the pre-orders flag and keeps the news and menu
                        // flags.
                        indicatorsState.setValue(
                            indicatorsState.value?.copy(isPreOrdersIndicatorVisible = it)
                        )
                    },
                    Logger2.AppLogger::error
                )
        )
        addDisposable(
            personalGoalsInteractor
                .observeEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The menu indicator follows observeEnabled from personalGoalsInteractor.
                        indicatorsState.setValue(
                            indicatorsState.value?.copy(isMenuIndicatorVisible = it)
                        )
                    },
                    Logger2.AppLogger::error
                )
        )
    }

    private fun onNewsVisibilityChanged(visible: Boolean) {
        // Receives the mapped timer value on the main thread.
        indicatorsState.setValue(indicatorsState.value?.copy(isNewsIndicatorVisible = visible))
    }
}
