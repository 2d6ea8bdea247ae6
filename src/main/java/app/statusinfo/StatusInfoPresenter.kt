/*
 * Builds the driver's status list: at construction it subscribes to up to twelve streams (soft
 * updates, screen state, banner, active order name, photo checks, blocking label, location type,
 * motivation blocking, first demo ride, car blocking, unsigned documents, issues) and passes their
 * items to StatusInfoHandler or StatusInfoHandler2 objects holding this presenter, or straight to
 * statusInfoInteractor. statusInfoInteractor is the shared store: its observeState() output is
 * mirrored into state, and statusInfoType forwards the chosen screen to its setScreen. Each
 * subscription goes through addToDisposables, and onCleared calls disposables.b(), resets the
 * store and sets the bottom-sheet margin back to SliderState.IdleState.
 */
package app.statusinfo

import androidx.lifecycle.MutableLiveData
import app.context.ContextHolder as BlockingByMotivationStatusInfoMapper
import app.context.BlockingStatusInfoMapper
import app.context.CarBlockingActionMapper
import app.context.FirstDemoRideActionMapper
import app.context.IssuesActionStatusInfoMapper
import app.context.PhotoCheckActionInfoMapper
import app.context.ExtraService as SoftUpdatingEventCreator
import app.context.TariffOption as StatusInfoMapper
import app.context.AnimatorHolder as UnsignedDocumentsStatusInfoFactory
import app.callbacks.StringAction
import app.features4.FeatureFlags
import app.issues2.BlockingStateSource
import app.issues2.IssueStateSource
import app.issues2.StatusInfoController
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
import retry.RetryStrategies.create as errorHandler
import schedulers.SchedulerProvider
import app.sliderstate.SliderState
import statusinfo.StatusAction
import statusinfo.StatusColor
import statusinfo.StatusIcon
import statusinfo.StatusInfoData
import statusinfo.StatusText
import account.AccountRepository
import io.reactivex.internal.functions.Functions

/**
 * Получение и подписка на события о статусах меняющих статус водителя.
 */
class StatusInfoPresenter(
    @JvmField val statusInfoInteractor: StatusInfoController,
    @JvmField val dialogsRelayInteractor: DialogsRelayInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val storiesSoftUpdatingUseCase: StoriesSoftUpdatingUseCase,
    private val observeBlockingLabelUseCase: ObserveBlockingLabelUseCase,
    private val observeLocationTypeUseCase: ItemsSource,
    @JvmField val blockingStatusInfoMapper: BlockingStatusInfoMapper,
    @JvmField val locationStatusInfoMapper: StatusInfoMapper,
    @JvmField val blockingByMotivationStatusInfoMapper: BlockingByMotivationStatusInfoMapper,
    @JvmField val softUpdatingEventCreator: SoftUpdatingEventCreator,
    @JvmField val openActiveOrderUseCase: StringAction,
    @JvmField val getActiveOrderIdUseCase: TokenApi,
    private val observeActiveOrderStatusUseCase: NameApi,
    private val receivePhotoCheckActionUseCase: PhotoCheckActionSource,
    private val blockingByMotivationUseCase: BlockingByMotivationUseCase,
    private val mapLogoPaddingInteractor: MapRouteController,
    @JvmField val photoCheckActionInfoMapper: PhotoCheckActionInfoMapper,
    @JvmField val firstDemoRideActionMapper: FirstDemoRideActionMapper,
    @JvmField val carBlockingActionMapper: CarBlockingActionMapper,
    private val firstDemoRideInteractor: FirstDemoRideInteractor,
    private val observeCarBlockingActionUseCase: BlockingStateSource,
    @JvmField val analytics: Tracker,
    @JvmField val bottomSheetMarginNotifier: MarginDispatcher,
    private val getNumberOfUnsignedDocumentsInteractor: ValueProvider,
    private val unsignedDocumentsStatusInfoFactory: UnsignedDocumentsStatusInfoFactory,
    private val features: FeatureFlags,
    private val observeIssuesActionUseCase: IssueStateSource,
    @JvmField val issuesActionStatusInfoMapper: IssuesActionStatusInfoMapper,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    // Holds the latest DataChange from statusInfoInteractor.observeState(); the only write is in
    // the second subscription of init, so it stays unset until that stream emits.
    val state = MutableLiveData<DataChange>()

    /** The screen whose entries the list shows; StatusInfoFragment sets it as the main or the active-order screen opens. */
    val statusInfoType = ScreenTypeHolder(statusInfoInteractor::setScreen)

    /** Starts the first demo ride (the OpenFirstDemoRide status action). */
    val demoRideLauncher: FirstDemoRideInteractor get() = firstDemoRideInteractor

    // Because this is a fun interface, statusInfoType can be built from the method reference
    // statusInfoInteractor::setScreen, and each update(type) call passes the type straight to
    // setScreen.
    fun interface ScreenTypeHolder {
        fun update(type: StatusInfoType)
    }

    // All subscriptions start here, in the constructor, so the streams are live before any screen
    // calls into the presenter; each one is registered through addToDisposables.
    init {
        // These two values are reused in every chain below for the callback slots the presenter
        // does not fill with its own handler or error lambda.
        val emptyConsumer = qj.a_2.d
        val emptyAction = qj.a_2.c

        // Each chain passes its items to the handler in the first z call and its errors to
        // t11.a_2.a.e in the second, with the two scheduler calls from schedulerProvider
        // (newThread, then trampoline) placed before them.
        addToDisposables(
            storiesSoftUpdatingUseCase.updateStream()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler2(this, 1), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        // Called only after the updateStream subscription above exists, so a result that
        // checkUpdate pushes through that stream reaches StatusInfoHandler2(this, 1).
        storiesSoftUpdatingUseCase.checkUpdate()

        // Unlike the other chains, errors here go to RxJava's Functions.ON_ERROR_MISSING instead
        // of t11.a_2.a.e, and each DataChange is written to state.
        addToDisposables(
            statusInfoInteractor.observeState()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .k0({ state.value = it }, Functions.ON_ERROR_MISSING, emptyAction, emptyConsumer)
        )

        // The banner stream uses k0 with its own error lambda, so it has no d0(errorHandler())
        // step, unlike most chains.
        addToDisposables(
            statusInfoInteractor.observeBanner()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .k0(StatusInfoHandler2(this, 4), { t11.a_2.a.e(it) }, emptyAction, emptyConsumer)
        )

        // This is the only chain with a u() call between the schedulers and the handlers.
        addToDisposables(
            observeActiveOrderStatusUseCase.fetchName()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .u()
                .z(StatusInfoHandler2(this, 2), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        // This stream and the ones below follow one pattern: the presenter's StatusInfoHandler
        // callback for it adds the item's status entry to statusInfoInteractor or removes it.
        addToDisposables(
            receivePhotoCheckActionUseCase.getPhotoCheckActions()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler2(this, 5), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        // StatusInfoHandler and StatusInfoHandler2 are each built with a different second argument
        // per stream, so no two streams share the same handler arguments.
        addToDisposables(
            observeBlockingLabelUseCase.observe()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler(this, 2), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        addToDisposables(
            observeLocationTypeUseCase.observeItems()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler(this, 1), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )

        // The motivation source is wrapped in lj.o_2.of before it enters the same chain pattern as
        // the others.
        addToDisposables(
            lj.o_2.of(blockingByMotivationUseCase.observe())
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler(this, 0), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .d0(errorHandler())
                .j0()
        )
        // This chain and the car-blocking one below have no d0(errorHandler()) step, unlike the
        // chains above.
        addToDisposables(
            firstDemoRideInteractor.observe()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler2(this, 0), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .j0()
        )

        addToDisposables(
            observeCarBlockingActionUseCase()
                .m0(schedulerProvider.newThread())
                .W(schedulerProvider.trampoline())
                .z(StatusInfoHandler2(this, 3), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .j0()
        )

        // Documents stay off unless an account exists, its current-profile flag is set and the
        // feature flag is on; for example, a null account makes the ?. chain yield null, null !=
        // true is true, and no subscription is made.
        val isDocumentsDisabled = accountRepository.getAccount()?.isCurrentProfileFlagSet() != true ||
                !features.selfEmployedDocumentsButtonEnabled.value
        // When documents are disabled the unsigned-documents entry is never added or removed here,
        // so it stays absent from the list.
        if (!isDocumentsDisabled) {
            // The count stream is lj.a_2.of(source) followed by g(observe()), with errors wrapped
            // in Exception("error", it) before they reach t11.a_2.a.e.
            addToDisposables(
                hk.c_2.g(
                    lj.a_2.of(getNumberOfUnsignedDocumentsInteractor.source)
                        .g(getNumberOfUnsignedDocumentsInteractor.observe())
                        .m0(schedulerProvider.newThread())
                        .W(schedulerProvider.trampoline()),
                    { t11.a_2.a.e(Exception("error", it)) },
                    null,
                    {
                        // Any positive count, such as 3, adds the entry; 0 or a negative count
                        // removes it, so the entry tracks the latest emitted value.
                        if (it > 0) {
                            // The id and priority come from
                            // StatusInfo.UnsignedDocumentsStatusInfo, so the remove call below
                            // targets exactly the entry added here.
                            val info = StatusInfo.UnsignedDocumentsStatusInfo
                            // The entry is limited to StatusInfoType.MAIN, so it is not shown on
                            // the active-order screen, and tapping it uses
                            // StatusAction.OpenUnsignedDocumentsDialog.
                            statusInfoInteractor.add(
                                StatusInfoData(
                                    info.id,
                                    StatusText.Resource(R.string.status_info_message_unsigned_documents),
                                    StatusIcon.SimpleIcon(R.drawable.wilhelm_documents),
                                    StatusColor.AttentionColor,
                                    info.priority,
                                    StatusAction.OpenUnsignedDocumentsDialog,
                                    listOf(StatusInfoType.MAIN),
                                )
                            )
                        } else {
                            statusInfoInteractor.remove(StatusInfo.UnsignedDocumentsStatusInfo.id)
                        }
                    },
                    2
                )
            )
        }

        // The issues stream is the only one with no schedulerProvider calls and no
        // d0(errorHandler()) step, so it runs on whatever thread its source emits on.
        addToDisposables(
            observeIssuesActionUseCase()
                .z(StatusInfoHandler(this, 3), emptyConsumer, emptyAction, emptyAction)
                .z(emptyConsumer, { t11.a_2.a.e(it) }, emptyAction, emptyAction)
                .j0()
        )
    }

    // Teardown runs in a fixed order: first disposables.b(), then statusInfoInteractor.reset(),
    // then the bottom-sheet margin is set back to SliderState.IdleState.
    override fun onCleared() {
        disposables.b()
        statusInfoInteractor.reset()
        bottomSheetMarginNotifier.updateMarginType(SliderState.IdleState)
    }
}
