package app.driver.view

import activeorder.usecase.GetActiveOrderDataUseCase
import activeorder.usecase.OfferDelivery
import androidx.lifecycle.v_2
import app.blocking2.BlockState
import app.common.Optional
import app.features4.FeatureFlags
import app.jalbevan.NeedFenteNorData
import app.livedata.SingleEventLiveData
import app.robots.base.RobotsStateSource
import base.viewmodel.BaseViewModel
import feature.api.ClickSource
import feature.api.FeatureController
import feature.api.ResultSource
import photocheck.repository.PhotoCheckActionRepository
import scenario.BlockScenario
import schedulers.SchedulerProvider

/**
 * The main screen's photo-check state: completedEvent when the photo-check feature closes (the
 * screen reloads its data), fenteNorEvent with each photo-check suggestion to show, empty after a
 * failed stream (MainScreenPresenter observes both).
 */
class PhotoCheckPresenter(
    private val resultSource: ResultSource,
    private val featureController: FeatureController,
    private val schedulers: SchedulerProvider,
    getActiveOrderDataUseCase: GetActiveOrderDataUseCase,
    offerDelivery: OfferDelivery,
    clickSource: ClickSource,
    robotsStateSource: RobotsStateSource,
    photoCheckActionRepository: PhotoCheckActionRepository,
    @JvmField val features: FeatureFlags
) : BaseViewModel() {

    @JvmField val completedEvent = SingleEventLiveData<Unit>()

    @JvmField val fenteNorEvent = SingleEventLiveData<Optional<NeedFenteNorData>>()

    /** The scenario of the car's current block, posted while the block state is Blocked (CallbackConsumer 6). */
    @JvmField val blockScenario = v_2<BlockScenario>()

    init {
        addDisposable(
            featureController.getCloseEvents()
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.trampoline())
                .subscribe(ResultHandler(this, 0), ResultHandler(this, 1))
        )
        addDisposable(
            resultSource.getResults()
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.trampoline())
                .subscribe({ fenteNorEvent.send(Optional(it)) }, ResultHandler(this, 1))
        )
    }

    companion object {
        /** The blocking state before any is known: GuardPredicate drops it when the new car photo moderation is on. */
        @JvmField val NO_TIMEOUT: BlockState = BlockState.Unblocked(0L)
    }
}
