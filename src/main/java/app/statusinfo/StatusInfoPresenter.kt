package app.statusinfo

import androidx.lifecycle.MutableLiveData
import app.context.BlockingByMotivationStatusInfoMapper
import app.context.BlockingStatusInfoMapper
import app.context.CarBlockingActionMapper
import app.context.FirstDemoRideActionMapper
import app.context.IssuesActionStatusInfoMapper
import app.context.PhotoCheckActionInfoMapper
import app.context.SoftUpdatingEventCreator
import app.context.StatusInfoMapper
import app.context.UnsignedDocumentsStatusInfoFactory
import app.callbacks.StringAction
import app.features4.FeatureFlags
import app.issues2.BlockingStateSource
import app.issues2.IssueStateSource
import app.issues2.StatusInfoController
import app.map.visibility.errorWrapper
import app.result.ValueProvider
import app.sheet2.MarginDispatcher
import app.statuses.DataChange
import app.statuses.StatusInfo
import analytics4.Tracker
import api.contract.NameApi
import api.contract.TokenApi
import base.viewmodel.BaseViewModel
import dialogs.DialogsRelayInteractor
import feature.api.PhotoCheckActionSource
import blockinglabel.ObserveBlockingLabelUseCase
import motivation.BlockingByMotivationUseCase
import map.geometry.MapRouteController
import app.firstdemoride.FirstDemoRideInteractor
import navigation.contracts.ItemsSource
import stories.StoriesSoftUpdatingUseCase
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType
import rxutils.errorHandler
import schedulers.SchedulerProvider
import app.sliderstate.SliderState
import statusinfo.StatusAction
import statusinfo.StatusColor
import statusinfo.StatusIcon
import statusinfo.StatusInfoData
import statusinfo.StatusText
import account.AccountRepository

/**
 * Получение и подписка на события о статусах меняющих статус водителя.
 */
class StatusInfoPresenter(
    private val statusInfoInteractor: StatusInfoController,
    val dialogsRelayInteractor: DialogsRelayInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val storiesSoftUpdatingUseCase: StoriesSoftUpdatingUseCase,
    private val observeBlockingLabelUseCase: ObserveBlockingLabelUseCase,
    private val observeLocationTypeUseCase: ItemsSource,
    private val blockingStatusInfoMapper: BlockingStatusInfoMapper,
    private val locationStatusInfoMapper: StatusInfoMapper,
    private val blockingByMotivationStatusInfoMapper: BlockingByMotivationStatusInfoMapper,
    private val softUpdatingEventCreator: SoftUpdatingEventCreator,
    private val openActiveOrderUseCase: StringAction,
    val getActiveOrderIdUseCase: TokenApi,
    private val observeActiveOrderStatusUseCase: NameApi,
    private val receivePhotoCheckActionUseCase: PhotoCheckActionSource,
    private val blockingByMotivationUseCase: BlockingByMotivationUseCase,
    private val mapLogoPaddingInteractor: MapRouteController,
    private val photoCheckActionInfoMapper: PhotoCheckActionInfoMapper,
    private val firstDemoRideActionMapper: FirstDemoRideActionMapper,
    private val carBlockingActionMapper: CarBlockingActionMapper,
    private val firstDemoRideInteractor: FirstDemoRideInteractor,
    private val observeCarBlockingActionUseCase: BlockingStateSource,
    val analytics: Tracker,
    private val bottomSheetMarginNotifier: MarginDispatcher,
    private val getNumberOfUnsignedDocumentsInteractor: ValueProvider,
    private val unsignedDocumentsStatusInfoFactory: UnsignedDocumentsStatusInfoFactory,
    private val features: FeatureFlags,
    private val observeIssuesActionUseCase: IssueStateSource,
    private val issuesActionStatusInfoMapper: IssuesActionStatusInfoMapper,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    // Holds the latest DataChange from statusInfoInteractor; the view reads status entries only
    // through this value.
    val state = MutableLiveData<DataChange>()

    /** The screen whose entries the list shows; StatusInfoFragment sets it as the main or the active-order screen opens. */
    val statusInfoType = ScreenTypeHolder(statusInfoInteractor::setScreen)

    /** Starts the first demo ride (the OpenFirstDemoRide status action). */
    val demoRideLauncher: FirstDemoRideInteractor get() = firstDemoRideInteractor

    fun interface ScreenTypeHolder {
        fun update(type: StatusInfoType)
    }

    init {
        val emptyConsumer = qj.a_2.d
        val emptyAction = qj.a_2.c

        addToDisposables(
            storiesSoftUpdatingUseCase.updateStream()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ dialogsRelayInteractor.show(softUpdatingEventCreator.create(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        // This call comes after the soft-update event stream above has been subscribed, so keep
        // this order when moving either.
        storiesSoftUpdatingUseCase.checkUpdate()

        // Every DataChange replaces the LiveData value, so only the most recent state is kept for
        // the view.
        addToDisposables(
            statusInfoInteractor.observeState()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .k0({ state.value = it }, qj.a_2.e, emptyAction, emptyConsumer)
        )

        // Banner updates change only the map logo padding, not the status list.
        addToDisposables(
            statusInfoInteractor.observeBanner()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .k0({ mapLogoPaddingInteractor.updatePadding(it) }, { t11.a_2.a.e(it) }, emptyAction, emptyConsumer)
        )

        addToDisposables(
            observeActiveOrderStatusUseCase.fetchName()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .u()
                .z({ statusInfoInteractor.updateActiveOrderStatus(it) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        // This stream and the ones below follow one pattern: the mapper turns each item into a
        // status entry, which is added to statusInfoInteractor.
        addToDisposables(
            receivePhotoCheckActionUseCase.getPhotoCheckActions()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ statusInfoInteractor.add(photoCheckActionInfoMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        addToDisposables(
            observeBlockingLabelUseCase.observe()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ statusInfoInteractor.add(blockingStatusInfoMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        addToDisposables(
            observeLocationTypeUseCase.observeItems()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ statusInfoInteractor.add(locationStatusInfoMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        addToDisposables(
            blockingByMotivationUseCase.observe()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ statusInfoInteractor.add(blockingByMotivationStatusInfoMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )
        addToDisposables(
            firstDemoRideInteractor.observe()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ statusInfoInteractor.add(firstDemoRideActionMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .j0()
        )

        addToDisposables(
            observeCarBlockingActionUseCase()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z({ statusInfoInteractor.add(carBlockingActionMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .j0()
        )

        // True when there is no account, when the current profile flag is not set, or when the
        // feature flag is off. This is checked once at construction, so later changes to the
        // account or the flag do not start or stop the stream.
        val isDocumentsDisabled = accountRepository.getAccount()?.isCurrentProfileFlagSet() != true ||
                !features.getSelfEmployedDocumentsButtonEnabled2().value
        // Without this subscription, the unsigned-documents entry is never added or removed by
        // this presenter.
        if (!isDocumentsDisabled) {
            addToDisposables(
                hk.c_2.g(
                    getNumberOfUnsignedDocumentsInteractor.getSource()
                        .g(getNumberOfUnsignedDocumentsInteractor.observe())
                        .m0(schedulerProvider.newThread())
                        .W(schedulerProvider.trampoline()),
                    { t11.a_2.a.e(errorWrapper(it, "error", it)) },
                    null,
                    {
                        // Any positive count shows the entry. A count of zero or less removes it,
                        // so the entry follows the latest count both ways.
                        if (it > 0) {
                            // The same id is used to add and to remove the entry, so a removal
                            // always targets this exact entry and no other.
                            val info = StatusInfo.UnsignedDocumentsStatusInfo
                            statusInfoInteractor.add(
                                StatusInfoData(
                                    info.id,
                                    StatusText.Resource(R.string.status_info_message_unsigned_documents),
                                    StatusIcon.Resource(R.drawable.wilhelm_documents),
                                    StatusColor.Default,
                                    info.priority,
                                    StatusAction.Default,
                                    listOf(StatusInfoType.MAIN),
                                )
                            )
                        } else {
                            // Removal also runs when the first count is zero, before anything has
                            // been added.
                            statusInfoInteractor.remove(StatusInfo.UnsignedDocumentsStatusInfo.id)
                        }
                    },
                    2
                )
            )
        }

        addToDisposables(
            observeIssuesActionUseCase()
                .z({ statusInfoInteractor.add(issuesActionStatusInfoMapper.map(it)) }, emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .j0()
        )
    }

    // Disposing first stops all streams before reset, so no late item can re-add an entry after
    // the controller has been cleared.
    override fun onCleared() {
        disposables.b()
        statusInfoInteractor.reset()
        // The bottom sheet margin goes back to SliderState.IdleState, so no status-driven margin
        // outlives this presenter.
        bottomSheetMarginNotifier.updateMarginType(SliderState.IdleState)
    }
}
