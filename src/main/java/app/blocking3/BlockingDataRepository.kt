package app.blocking3

import android.annotation.SuppressLint
import app.common.Optional
import app.driverstatus.DriverStatusMapper
import app.features4.FeatureFlags
import app.filter.FilterController as BlockingController
import app.rx.Disposable
import app.api.driver.DriverStatusApi as BlockApi
import blocking.BlockingData
import app.driverstatus.DriverStatusMapper as BlockingApiResponseMapper
import descriptions.ShortDescription
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import registration.ObserveDriverRegistrationPassedUseCase
import schedulers.SchedulerProvider
import app.auth2.AuthDataSource as GetUserIdInteractor
import workingmode.ObserveAppWorkingModeUseCase

/**
 * The feature-flag subscription's result is not kept.
 */
@SuppressLint("CheckResult")
class BlockingDataRepository(
    @JvmField val getUserIdInteractor: GetUserIdInteractor,
    @JvmField val schedulerProvider: SchedulerProvider,
    @JvmField val blockApi: BlockApi,
    @JvmField val responseMapper: BlockingApiResponseMapper,
    @JvmField val observeDriverRegistrationPassedUseCase: ObserveDriverRegistrationPassedUseCase,
    @JvmField val observeAppWorkingModeUseCaseLazy: dagger.Lazy<ObserveAppWorkingModeUseCase>,
    @JvmField val features: FeatureFlags
) : BlockingController {
    /** The signed-in user the blocking data is loaded for (EventConsumer 28's conditions, BlockingStateConsumer). */
    @JvmField var userId: String = ""
    /**
     * All writes enter through this relay. Readers see only the reduced stream.
     */
    @JvmField val blockingDataRelay = BehaviorRelay.create<BlockingData>()
    private val blockingDataSubject: Observable<BlockingData>
    /** The running blocking data load (BlockingStateConsumer). */
    @JvmField var blockingDisposable: Disposable? = null
    private var isBlocked: Boolean = false
    /** The update conditions' subscription (EventConsumer 28). */
    @JvmField var stateDisposable: Disposable? = null
    /** Whether the user's registration has passed, as the last update conditions said (BlockingStateConsumer). */
    @JvmField var isRegistrationPassed = false
    @JvmField var isEnabled = false

    init {
        // Only emits data whose change timestamp differs from the previous one
        blockingDataSubject = blockingDataRelay.scan(BlockingDataReducer.latestByTimestamp as BiFunction<BlockingData, BlockingData, BlockingData>)
            .distinctUntilChanged(BlockingData::lastChangeTimestamp)
            .hide()

        // isEnabled stays false until the first flag emission, so applyFilter drops updates before
        // then.
        features.changes.hide()
            .subscribeOn(schedulerProvider.newThread())
            .observeOn(schedulerProvider.trampoline())
            .subscribe(
                { isEnabled = features.blockingDialogs.enabled },
                { error -> error.printStackTrace() }
            )
    }

    override fun observeFilters(): Observable<Optional<ShortDescription>> =
        blockingDataSubject
            .map(optionalMapperOptionalValue())
            .distinctUntilChanged()
            .hide()

    override fun applyFilter(id: BlockingData) {
        // Updates are accepted only while the feature is enabled
        if (isEnabled) blockingDataRelay.accept(id)
    }

    override fun observeSelection(): Observable<BlockingData> = blockingDataSubject

    /**
     * Drops the value and emits Unit for merged data passing isNotDisabled.
     */
    override fun observeRefresh(): Observable<Unit> = blockingDataSubject
        .scan(BlockingFlagMerger.blockingMerger as BiFunction<BlockingData, BlockingData, BlockingData>)
        .skip(1)
        .filter(::isNotDisabled)
        .map { Unit }

    override fun observeLoading(): Observable<Boolean> =
        blockingDataSubject
            .map(FilterLoadingMapper.MAPPER)
            .distinctUntilChanged()

    /**
     * Unlike applyFilter, this resets even while the feature is disabled.
     */
    override fun clearSelection() {
        blockingDataRelay.accept(BlockingData())
    }
}
