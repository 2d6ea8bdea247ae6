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
import com.jakewharton.rxrelay2.BehaviorRelay as AccountRelay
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
    private val getUserIdInteractor: GetUserIdInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val blockApi: BlockApi,
    private val responseMapper: BlockingApiResponseMapper,
    private val observeDriverRegistrationPassedUseCase: ObserveDriverRegistrationPassedUseCase,
    private val observeAppWorkingModeUseCaseLazy: dagger.Lazy<ObserveAppWorkingModeUseCase>,
    private val features: FeatureFlags
) : BlockingController {
    private var userId: String = ""
    /**
     * All writes enter through this relay. Readers see only the reduced stream.
     */
    private val blockingDataRelay = AccountRelay.create<BlockingData>()
    private val blockingDataSubject: Observable<BlockingData>
    private var blockingDisposable: Disposable? = null
    private var isBlocked: Boolean = false
    private var stateDisposable: Disposable? = null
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
