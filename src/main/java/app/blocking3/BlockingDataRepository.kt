package app.blocking3

import android.annotation.SuppressLint
import app.common.Optional
import app.driverstatus.DriverStatusMapper
import app.features4.FeatureFlags
import app.filter.BlockingController
import app.rx.Disposable
import blockapi.BlockApi
import blocking.BlockingData
import blockingmappers.BlockingApiResponseMapper
import description.ShortDescription
import jk.AccountRelay
import io.reactivex.Observable
import registration.ObserveDriverRegistrationPassedUseCase
import schedulers.SchedulerProvider
import user.GetUserIdInteractor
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
    private val blockingDataRelay = AccountRelay<BlockingData>()
    private val blockingDataSubject: Observable<BlockingData>
    private var blockingDisposable: Disposable? = null
    private var isBlocked: Boolean = false
    private var stateDisposable: Disposable? = null
    private var isEnabled = false

    init {
        // Only emits data whose change timestamp differs from the previous one
        blockingDataSubject = blockingDataRelay.scan(BlockingDataReducer.latestByTimestamp)
            .w(BlockingData::lastChangeTimestamp)
            .hide()

        // isEnabled stays false until the first flag emission, so applyFilter drops updates before
        // then.
        features.changes.hide()
            .m0(schedulerProvider.newThread())
            .W(schedulerProvider.trampoline())
            .subscribe(
                { enabled -> isEnabled = enabled },
                { error -> error.printStackTrace() }
            )
    }

    override fun observeFilters(): Observable<Optional<ShortDescription>> =
        blockingDataSubject
            .R(optionalMapperOptionalValue())
            .u()
            .hide()

    override fun applyFilter(id: BlockingData) {
        // Updates are accepted only while the feature is enabled
        if (isEnabled) blockingDataRelay.accept(id)
    }

    override fun observeSelection(): Observable<BlockingData> = blockingDataSubject

    /**
     * Drops the value and emits Unit for merged data passing DriverStatusMapper.isNotDisabled.
     */
    override fun observeRefresh(): Observable<Unit> = blockingDataSubject
        .e0(blockingApiResponseFlagMerger)
        .h0(1)
        .C(DriverStatusMapper::isNotDisabled)
        .R { Unit }

    override fun observeLoading(): Observable<Boolean> =
        blockingDataSubject
            .R(FilterLoadingMapper.MAPPER)
            .u()

    /**
     * Unlike applyFilter, this resets even while the feature is disabled.
     */
    override fun clearSelection() {
        blockingDataRelay.accept(BlockingData())
    }
}
