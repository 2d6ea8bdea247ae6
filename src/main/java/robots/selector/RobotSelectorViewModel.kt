/*
 * Holds the robot selector widget state and turns view events into robot switches, address saves
 * and data loads. handleEvent is the entry point. CloseEvent starts the block, robot-state,
 * address and confirmation subscriptions, and SourceSelectedEvent maps a robot to a SwitchCommand
 * for switchTo. switchTo puts the state into SwitchingState and then runs switchRobot directly,
 * or, when leaving Red, first queues RetryCallbacks on pendingSwitch. The user's answer arrives as
 * false or true on loadingState through ConfirmEvent or RefreshEvent. Several restartable jobs
 * keep their own Disposable field, so a restart disposes the previous run, and all of them are
 * also registered with addDisposable.
 */
package robots.selector

import app.dispatch2.DispatchRouter
import app.dispatch2.SubscriptionRegistry
import javax.inject.Provider
import analytics.event.OrderStatusEvent
import analytics.event.RobotSetEvent
import analytics4.Tracker
import androidx.lifecycle.LiveData
import app.address.Address as Address2
import app.blocking4.BlockingFlagSupplier
import app.diagnostics2.MultiCaseFunction
import app.driver.ErrorLogConsumer
import app.features4.FeatureFlags
import app.livedata.SingleEventLiveData
import app.logging.Logger
import app.polling.pollingObservable
import app.retry.createBackoffRetry
import app.retry.createBackoffRetryWithCalculator
import app.robot.control.CommandHandler
import robot.state.RobotChangeSource as ControlMode
import robot.state.RobotStateChange as RobotCommand
import app.robot.control.RobotStateSource
import app.chat.callbacks.CallbackDispatcher
import app.settings4.ErrorConsumer
import app.task.TaskRunnable
import app.ui3.ActionRunnable
import base.viewmodel.BaseViewModel
import driver.contracts.ChangeRequestFactory
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import torsano.callbacks.ChatActionRunnable
import robot.queue.PortQueueUseCase
import robot.repository.ChatSource
import robot.repository.RobotAddressRepository
import robot.state.DestinationAddress
import robot.state.FullRobotState
import robot.state.HomeAddress
import robot.state.HomeRobotState
import robot.state.RobotType2 as RobotType
import robot.support.SupportLogger
import robot2.RobotDependencies
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.robotsselector.RobotState
import schedulers.SchedulerProvider
import kotlin.NoWhenBranchMatchedException
import java.util.concurrent.TimeUnit
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Every Rx chain here subscribes on the provider's newThread scheduler or a timer on it, and
 * delivers on its trampoline scheduler. State and effects are then written from that delivery
 * point.
 */
class RobotSelectorViewModel(
    private val schedulers: SchedulerProvider,
    private val observeRobotUseCase: RobotStateSource,
    val changeRobotUseCase: CommandHandler,
    private val robotHomeUseCase: RobotDependencies,
    private val robotAddressRepository: RobotAddressRepository,
    private val observeBelriNexPositionUseCase: PortQueueUseCase,
    @JvmField val supportLogger: SupportLogger,
    private val observeBlockUseCase: BlockingFlagSupplier,
    private val permissionUseCase: ChangeRequestFactory,
    private val features: FeatureFlags,
    private val analytics: Tracker,
    private val robotFullStateRepository: ChatSource,
) : BaseViewModel() {

    /**
     * Backing holder for state. Its value is read throughout as the current snapshot, and a null
     * value makes switchTo do nothing.
     */
    @JvmField
    val _state = androidx.lifecycle.v_2<RobotsSelectorState2>()

    /** Состояние виджета */
    val state: LiveData<RobotsSelectorState2>
        get() = _state

    /** UI эффекты */
    @JvmField
    val effects = SingleEventLiveData<RobotsEffect>()

    /** Ответ пользователя, которого ждём перед переключением с очереди */
    val loadingState = jk.c_2<Boolean>()

    /** Подтвердить переключение с красного */
    val pendingSwitch = jk.c_2<RetryCallbacks>()

    /**
     * Each field keeps the latest run of one restartable job, so that starting the job again
     * disposes the old subscription instead of stacking a second one.
     */
    private var switchDisposable: Disposable? = null
    private var robotDisposable: Disposable? = null
    /**
     * Unlike the other job fields this one is public, so code outside the class can also read or
     * dispose the queue polling.
     */
    @JvmField
    var pollDisposable: Disposable? = null
    private var homeDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null
    private var delayedDisposable: Disposable? = null
    private var blockDisposable: Disposable? = null
    private var commandDisposable: Disposable? = null

    /**
     * Коллбэки подтверждения переключения с красного
     */
    class RetryCallbacks(
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit,
    )

    /** Обработать событие */
    fun handleEvent(event: ViewEvent) {
        /**
         * The when has one branch for each ViewEvent handled here. Both state-based branches below
         * read _state.value at the moment the event arrives.
         */
        when (event) {
            is ViewEvent.CloseEvent -> {
                // Disposing first means a repeated CloseEvent replaces the block subscription
                // rather than adding a parallel one.
                blockDisposable?.dispose()
                // Equal mapped values are dropped by distinctUntilChanged, so the consumer only
                // runs when the mapped block value changes. On error the whole chain is
                // resubscribed as the createBackoffRetryWithCalculator handler decides.
                blockDisposable = observeBlockUseCase()
                    .subscribeOn(schedulers.newThread())
                    .observeOn(schedulers.trampoline())
                    .map(RobotSelectorMapper(this, 1))
                    .distinctUntilChanged()
                    .doOnNext(RobotErrorConsumer(this, 5))
                    .retryWhen(createBackoffRetryWithCalculator())
                    .subscribe()
                    .also(::addDisposable)

                // Replaces any earlier robot-state subscription for the same reason as the block
                // one. Errors from it go only to the ROBOT_TYPE logger.
                robotDisposable?.dispose()
                robotDisposable = observeRobotUseCase()
                    .subscribeOn(schedulers.newThread())
                    .observeOn(schedulers.trampoline())
                    .subscribe(RobotStateConsumer(this, 2), ErrorLogConsumer.ROBOT_TYPE_ERROR_LOGGER)
                    .also(::addDisposable)

                // With decreaseNewRobotApiCalls on, one full-state load replaces the separate home
                // and destination loads in the else branch.
                if (features.decreaseNewRobotApiCalls.value) {
                    refreshFullState()
                } else {
                    // homeAddressNativeSelecting picks between reading the home through
                    // getRobotHome and the older observeHomeRobot path.
                    if (features.homeAddressNativeSelecting.value) {
                        addressDisposable?.dispose()
                        // The zip with a 300 ms timer holds the home address back until at least
                        // 300 ms after subscription. The timer's Long is dropped.
                        addressDisposable = robotAddressRepository.getRobotHome()
                            .zipWith(
                                Single.timer(300, TimeUnit.MILLISECONDS, schedulers.newThread()),
                                { homeAddress: HomeAddress, _: Long -> homeAddress },
                            )
                            .observeOn(schedulers.trampoline())
                            .doOnSubscribe(RobotStateConsumer(this, 4))
                            .subscribe(RobotErrorConsumer(this, 4), ErrorLogConsumer.GENERIC_ERROR_LOGGER)
                            .also(::addDisposable)
                    } else {
                        // Also used by RetryEvent, so the same home load runs on first open and on
                        // retry.
                        observeHomeRobot()
                    }
                    // This destination load has no Disposable field of its own. It is only tracked
                    // through addDisposable, so each CloseEvent without the flag starts a fresh
                    // one.
                    robotAddressRepository.getRobotFullState()
                        .zipWith(
                            Single.timer(300, TimeUnit.MILLISECONDS, schedulers.newThread()),
                            { destinationAddress: DestinationAddress, _: Long -> destinationAddress },
                        )
                        .observeOn(schedulers.trampoline())
                        .doOnSubscribe(RobotStateConsumer(this, 7))
                        .subscribe(RobotErrorConsumer(this, 8), ErrorLogConsumer.DEFAULT_ERROR_LOGGER)
                        .also(::addDisposable)
                }

                // The confirmation pipeline: each RetryCallbacks pushed to pendingSwitch waits for
                // the first later value on loadingState and hands both to CallbackDispatcher.
                // switchMap drops the wait of an older pending switch when a newer one arrives.
                // pendingSwitch is only subscribed here, so switches away from Red rely on
                // CloseEvent having been handled first.
                commandDisposable?.dispose()
                commandDisposable = pendingSwitch
                    .switchMap { callbacks -> loadingState.take(1).doOnNext(CallbackDispatcher(callbacks, this)) }
                    .doOnError(ErrorLogConsumer.ROBOT_STATE_ERROR_LOGGER)
                    .subscribe()
                    .also(::addDisposable)
            }
            is ViewEvent.SourceSelectedEvent -> {
                // event.source is the control mode that is passed on to the switch request as
                // switchingSource.
                val toRobot = event.robot
                val fromType = event.source
                supportLogger.logRobotSelected(toRobot)
                // Used as an expression, this when must cover every RobotState, so a new robot
                // needs a branch here and in SwitchCommand.toSelector. Destination maps to the
                // empty command because the address is picked later.
                val command = when (toRobot) {
                    RobotState.Green -> SwitchCommand.GreenCommand
                    RobotState.Red -> SwitchCommand.RedCommand
                    RobotState.Home -> SwitchCommand.HomeCommand
                    RobotState.BelriNex -> SwitchCommand.BelriNexCommand
                    RobotState.Destination -> SwitchCommand.DestinationCommand.DestinationEmptyCommand
                    RobotState.QuavaTec -> SwitchCommand.QuavaTecCommand
                }
                switchTo(command, fromType)
            }
            is ViewEvent.RetryEvent -> {
                // Same flag split as in CloseEvent, limited to the home or full-state load.
                if (features.decreaseNewRobotApiCalls.value) {
                    refreshFullState()
                } else {
                    observeHomeRobot()
                }
            }
            ViewEvent.ConfirmEvent -> {
                // ConfirmEvent logs a declined confirmation and sends false to loadingState. That
                // value answers whichever wait is open, the Red confirmation or the leave-BelriNex
                // switch.
                supportLogger.logConfirmationDeclined()
                loadingState.f(false)
            }
            ViewEvent.RefreshEvent -> {
                // RefreshEvent logs an accepted confirmation and sends true to loadingState. That
                // value answers the same waits as ConfirmEvent.
                supportLogger.logConfirmationAccepted()
                loadingState.f(true)
            }
            is ViewEvent.ObserveDataEvent -> {
                // event.state carries both the picked address and the robot type it was picked
                // for.
                val robotAddress = event.state
                val activeRobotState = _state.value?.activeRobotState
                // The analytics event gets the active state as it is, which may be null.
                analytics.dispatchEvent(OrderStatusEvent(activeRobotState))

                when (activeRobotState) {
                    is RobotsSelectorState.SelectedState -> {
                        val robotType = activeRobotState.robot
                        val locatedAddress = robotAddress.address
                        supportLogger.logAddressSelected(locatedAddress, robotType)
                        when (robotAddress.robot) {
                            RobotType.DESTINATION -> {
                                if (robotType == RobotState.Destination) {
                                    // Builds the Available destination from the picked address's
                                    // city, address, landmark and location, the same conversion
                                    // used in switchTo and toRequest.
                                    val selectedRobotAddress = robotAddress.address.run {
                                        DestinationAddress.Available(city, address, landmark, location)
                                    }
                                    robotAddressRepository.saveDestination(selectedRobotAddress)
                                        .subscribeOn(schedulers.newThread())
                                        .observeOn(schedulers.trampoline())
                                        .doOnSubscribe(RobotErrorConsumer(this, 0))
                                        .subscribe(ChatActionRunnable(this, selectedRobotAddress), RobotStateConsumer(this, 0))
                                        .also(::addDisposable)
                                } else {
                                    // A destination address picked while another robot is selected
                                    // is only logged, and nothing is saved.
                                    Exception("Выбор адреса не может быть произведен на роботе $robotType").also(Logger.appLogger::error)
                                }
                            }
                            RobotType.HOME -> {
                                val homeAddress = locatedAddress.run {
                                    // Only the address and location are carried into
                                    // HomeAddress.Available, and city and landmark are dropped.
                                    HomeAddress.Available(address, location)
                                }
                                // After the home address is saved, the full state is re-read. A
                                // failed read is replaced through RobotSelectorMapper(this, 0), so
                                // the error handler only sees failures of the save or of that
                                // replacement.
                                robotAddressRepository.saveHomeAddress(homeAddress)
                                    .andThen(robotAddressRepository.observeRobotFullState().onErrorResumeNext(RobotSelectorMapper(this, 0) as Function<Throwable, SingleSource<HomeRobotState>>))
                                    .subscribeOn(schedulers.newThread())
                                    .observeOn(schedulers.trampoline())
                                    .doOnSubscribe(RobotStateConsumer(this, 5))
                                    .subscribe(RobotStateConsumer(this, 1), RobotErrorConsumer(this, 2))
                                    .also(::addDisposable)
                            }
                            else -> {
                                Exception("Выбор адреса недоступен для робота ${robotAddress.robot}").also(Logger.appLogger::error)
                            }
                        }
                    }
                    is RobotsSelectorState.SwitchingState -> {
                        // While a switch to Destination is pending, the picked address completes
                        // it. switchTo is re-entered with a DestinationAddressCommand from MENU,
                        // and because the state is SwitchingState it uses robotFrom as the active
                        // robot.
                        val locatedAddress = robotAddress.address
                        supportLogger.logAddressSelectedWhileSwitching(locatedAddress, activeRobotState.robotFrom, activeRobotState.robotTo)
                        when (activeRobotState.robotTo) {
                            RobotState.Destination -> {
                                SwitchCommand.DestinationCommand.DestinationAddressCommand(address = locatedAddress).also {
                                    switchTo(it, ControlMode.MENU)
                                }
                            }
                            else -> {
                                Exception("Выбор адреса при переключении на робот ${activeRobotState.robotTo}").also(Logger.appLogger::error)
                            }
                        }
                    }
                    is RobotsSelectorState.BlockedState,
                    is RobotsSelectorState.EmptyState,
                    null,
                    -> {
                        // Blocked, empty or missing state cannot take an address, so the event is
                        // only logged as an error.
                        Exception("Отмена выбора адреса не может быть обработана в состоянии $activeRobotState").also(Logger.appLogger::error)
                    }
                }
            }
            ViewEvent.DoneEvent -> {
                // DoneEvent is handled as the address selection being cancelled, judged by the
                // same active state.
                val activeRobotState = _state.value?.activeRobotState
                analytics.dispatchEvent(RobotSetEvent(activeRobotState))

                when (activeRobotState) {
                    is RobotsSelectorState.SelectedState -> {
                        supportLogger.logAddressSelectionCancelled(activeRobotState.robot)
                    }
                    is RobotsSelectorState.SwitchingState -> {
                        supportLogger.logAddressSelectionCancelledWhileSwitching(activeRobotState.robotFrom, activeRobotState.robotTo)
                        when (activeRobotState.robotTo) {
                            RobotState.Destination -> {
                                // Cancelling while switching to Destination rolls the selector
                                // back to the robot the switch started from. For example,
                                // Green→Destination becomes SelectedState(Green).
                                setSelectedRobot(activeRobotState.robotFrom)
                            }
                            else -> {
                                Exception("Отмена выбора адреса не может быть обработана при переключении на ${activeRobotState.robotTo}").also(Logger.appLogger::error)
                            }
                        }
                    }
                    is RobotsSelectorState.EmptyState, is RobotsSelectorState.BlockedState, null -> {
                        // Unlike the same case in ObserveDataEvent, this one is logged at warn
                        // level.
                        Exception("Отмена выбора адреса не может быть обработана в состоянии $activeRobotState").also(Logger.appLogger::warn)
                    }
                }
            }
        }
    }

    fun switchTo(command: SwitchCommand, switchingSource: ControlMode) {
        // The target robot comes from the command. Both destination commands give Destination.
        val robot = command.toSelector()
        // Without any state yet there is nothing to switch from, so the call is dropped.
        val from = _state.value ?: return
        // Blocked and empty states reject the switch with only a log entry. Selected and switching
        // states continue.
        when (from.activeRobotState) {
            is RobotsSelectorState.BlockedState -> {
                Logger.appLogger.warn(Throwable("Selected $robot when isBlocked from $switchingSource"))
                return
            }
            RobotsSelectorState.EmptyState -> {
                Throwable("Selected $robot when NotSelected from $switchingSource").also(Logger::log)
                return
            }
            is RobotsSelectorState.SelectedState,
            is RobotsSelectorState.SwitchingState,
            -> Unit
        }

        // A switch from SwitchingState counts from its robotFrom, so a repeated switch keeps the
        // original starting robot. The throwing branch covers states already returned on above and
        // is only there to make the when complete.
        val activeRobot = when (val activeState = from.activeRobotState) {
            is RobotsSelectorState.SelectedState -> activeState.robot
            is RobotsSelectorState.SwitchingState -> activeState.robotFrom
            is RobotsSelectorState.BlockedState, RobotsSelectorState.EmptyState -> throw NoWhenBranchMatchedException()
        }
        // Switching to Home without a known home address does not change state. It opens the edit
        // screen with the current robot and home state instead.
        if (robot == RobotState.Home) {
            val homeState = from.homeRobotState
            if (homeState.address is HomeAddress.Unavailable) {
                effects.value = RobotsEffect.OpenEditHomeAddressScreen(activeRobot, homeState)
                return
            }
        }

        // Only an address command keeps a destination address. Every other switch, including the
        // empty destination command, sets it to Unavailable.
        val newDestinationRobotAddress = when (command) {
            is SwitchCommand.DestinationCommand.DestinationAddressCommand -> {
                command.address.run {
                    DestinationAddress.Available(city, address, landmark, location)
                }
            }
            else -> DestinationAddress.Unavailable
        }

        // The SwitchingState is written before any request starts, with isLoading false. Example:
        // Green selected, Red chosen, gives SwitchingState(robotFrom = Green, robotTo = Red).
        _state.value = from.copy(
            activeRobotState = RobotsSelectorState.SwitchingState(
                robotFrom = activeRobot,
                robotTo = robot,
                isLoading = false,
            ),
            destinationRobotState = from.destinationRobotState.copy(address = newDestinationRobotAddress),
        )
        // Leaving Red needs a confirmation. The callbacks go to pendingSwitch and only run once
        // the CloseEvent pipeline sees a loadingState answer. Every other starting robot switches
        // immediately.
        if (activeRobot == RobotState.Red) {
            pendingSwitch.f(
                RetryCallbacks(
                    onConfirm = {
                        switchRobot(
                            command,
                            activeRobot,
                            this,
                            switchingSource,
                        )
                    },
                    onCancel = {
                        val to = _state.value?.activeRobotState
                        if (to is RobotsSelectorState.SwitchingState) {
                            // onCancel re-checks the state at that moment, because it may no
                            // longer be a switch by the time the answer arrives. Only then does it
                            // restore robotFrom.
                            supportLogger.logRobotRestored(to.robotFrom)
                            setSelectedRobot(to.robotFrom)
                            supportLogger.logSwitchCancelled(to.robotTo)
                        }
                    }
                )
            )
        } else {
            // Called with named arguments here, and with positional ones in the Red confirmation
            // above. The order of parameters matters for the latter.
            switchRobot(
                command = command,
                activeRobot = activeRobot,
                viewModel = this,
                switchingSource = switchingSource,
            )
        }
    }

    /**
     * Keeps every other field of the current state. With no state yet it starts from
     * DEFAULT_SELECTOR_STATE, so it can be called before any data has loaded.
     */
    fun setSelectedRobot(
        selectedRobotState: RobotState,
    ) {
        // Only activeRobotState is replaced. Home and destination data are carried over unchanged.
        _state.value = (_state.value ?: DEFAULT_SELECTOR_STATE)
            .copy(activeRobotState = RobotsSelectorState.SelectedState(selectedRobotState))
    }

    /** Подписаться на очередь */
    fun observeBelriNex() {
        // The previous queue subscription is always disposed, whichever branch builds the new one.
        pollDisposable?.dispose()
        // With belriNexDetailsEnabled, the full robot state is re-loaded through pollingObservable
        // with 0 and 20 seconds. Otherwise the queue position use case is observed directly.
        // Either result goes through addDisposable.
        pollDisposable = if (features.belriNexDetailsEnabled.value) {
            pollingObservable(0L, 20L, TimeUnit.SECONDS) { robotFullStateRepository.loadRobotState().toObservable() }
                .observeOn(schedulers.trampoline())
                .subscribe(RobotStateConsumer(this, 6), ErrorLogConsumer.PORT_QUEUE_ERROR_LOGGER)
        } else {
            observeBelriNexPositionUseCase()
                .subscribeOn(schedulers.newThread())
                .observeOn(schedulers.trampoline())
                .subscribe(RobotErrorConsumer(this, 7), ErrorConsumer.LOG_DEFAULT_ERROR)
        }.also(::addDisposable)
    }

    /** Обновить весь стейт робота */
    fun refreshFullState() {
        // The load is retried through createBackoffRetry inside the zip, so the 300 ms timer and
        // the error handler only see the outcome after retrying stops. This call has no Disposable
        // field, so overlapping calls run side by side.
        Single
            .zip(
                robotFullStateRepository.loadRobotState().retryWhen(createBackoffRetry()),
                Single.timer(300, TimeUnit.MILLISECONDS, schedulers.newThread()),
                { fullState: FullRobotState, _: Long -> fullState },
            )
            .subscribeOn(schedulers.newThread())
            .observeOn(schedulers.trampoline())
            .doOnSubscribe(RobotStateConsumer(this, 3))
            .subscribe(RobotErrorConsumer(this, 3), ErrorConsumer.LOG_ADDITIONAL_INFO_ERROR)
            .also(::addDisposable)
    }

    /** Подписаться на получение адреса домашнего робота */
    fun observeHomeRobot() {
        // Replaces any earlier home subscription, so RetryEvent and CloseEvent never leave two
        // home loads running.
        homeDisposable?.dispose()
        // This reads through robotHomeUseCase's own robotAddressRepository rather than the one
        // injected into this class, and holds the result for at least 300 ms.
        homeDisposable = Single
            .zip(
                /* source1 = */ robotHomeUseCase.robotAddressRepository.observeRobotFullState(),
                /* source2 = */ Single.timer(300, TimeUnit.MILLISECONDS, schedulers.newThread()),
                /* zipper = */ { homeState: HomeRobotState, _: Long -> homeState },
            )
            .observeOn(schedulers.trampoline())
            .doOnSubscribe(RobotErrorConsumer(this, 1))
            .subscribe(RobotErrorConsumer(this, 6), ErrorLogConsumer.FALLBACK_ERROR_LOGGER)
            .also(::addDisposable)
    }

    /** Команда переключения робота */
    sealed class SwitchCommand {

        /**
         * Maps each command to the robot it targets. Both destination commands collapse to
         * Destination, so the address is lost in this mapping.
         */
        fun toSelector(): RobotState {
            return when (this) {
                is SwitchCommand.DestinationCommand.DestinationAddressCommand -> RobotState.Destination
                SwitchCommand.DestinationCommand.DestinationEmptyCommand -> RobotState.Destination
                SwitchCommand.GreenCommand -> RobotState.Green
                SwitchCommand.HomeCommand -> RobotState.Home
                SwitchCommand.BelriNexCommand -> RobotState.BelriNex
                SwitchCommand.RedCommand -> RobotState.Red
                SwitchCommand.QuavaTecCommand -> RobotState.QuavaTec
            }
        }

        /** На красный */
        object RedCommand : SwitchCommand()

        /** На зеленый */
        object GreenCommand : SwitchCommand()

        /** В Очередь */
        object BelriNexCommand : SwitchCommand()

        /** На домашний */
        object HomeCommand : SwitchCommand()

        /**
         * Splits a Destination switch into one that still needs an address and one that carries
         * the picked address.
         */
        sealed class DestinationCommand : SwitchCommand() {
            /** На адрес-цель */
            object DestinationEmptyCommand : DestinationCommand()

            /** Переключиться на адрес-цель */
            class DestinationAddressCommand(val address: Address2) : DestinationCommand()
        }

        /** Горячие заказы */
        object QuavaTecCommand : SwitchCommand()
    }

    /**
     * switchRobot lives here as a private function taking the view model explicitly, and reaches
     * its private fields through that reference.
     */
    companion object {
        /** Дефолтный стейт */
        @JvmField
        val DEFAULT_SELECTOR_STATE = RobotsSelectorState2.DEFAULT

        /** Переключает робота */
        private fun switchRobot(
            command: SwitchCommand,
            activeRobot: RobotState,
            viewModel: RobotSelectorViewModel,
            switchingSource: ControlMode,
        ) {
            // An empty destination command is only compared by identity with the object, so the
            // address command never counts as empty.
            val isDestinationEmpty = command == SwitchCommand.DestinationCommand.DestinationEmptyCommand
            // Example: empty destination from Green gives RedCommand, which is used only in the
            // failure log below. Empty destination from Red opens the address screen with the
            // current destination rules and returns without any request.
            val adjustedCommand = when {
                isDestinationEmpty && activeRobot != RobotState.Red -> SwitchCommand.RedCommand
                isDestinationEmpty -> {
                    val rules = viewModel._state.value?.destinationRobotState?.rules
                    viewModel.effects.value = RobotsEffect.OpenSelectDestinationAddressScreen(rules)
                    return
                }
                else -> command
            }
            // Any earlier switch and its delay timer are disposed first, so only the latest switch
            // reports errors and only one 1.5 s timer runs ActionRunnable.
            viewModel.switchDisposable?.dispose()
            viewModel.delayedDisposable?.dispose()
            viewModel.delayedDisposable = Completable
                .timer(1_500L, TimeUnit.MILLISECONDS, viewModel.schedulers.newThread())
                .observeOn(viewModel.schedulers.trampoline())
                .subscribe(ActionRunnable(viewModel))
                .also(viewModel::addDisposable)

            // Leaving BelriNex first runs TaskRunnable. It then waits for the first loadingState
            // value and lets MultiCaseFunction turn that boolean into the switch Completable. All
            // other robots send the request at once.
            viewModel.switchDisposable = when {
                // Уход с очереди сначала ждёт ответа пользователя
                activeRobot == RobotState.BelriNex -> Completable
                    .fromAction(TaskRunnable(viewModel))
                    .andThen(viewModel.loadingState.take(1))
                    .subscribeOn(viewModel.schedulers.trampoline())
                    .flatMapCompletable(MultiCaseFunction(viewModel, command, switchingSource) as Function<Boolean, CompletableSource>)
                    .subscribeOn(viewModel.schedulers.newThread())
                    .observeOn(viewModel.schedulers.trampoline())
                else -> {
                    // The request is built by toRequest from the original command, not from
                    // adjustedCommand.
                    viewModel.changeRobotUseCase
                        .changeRobot(toRequest(command, switchingSource))
                        .subscribeOn(viewModel.schedulers.newThread())
                        .observeOn(viewModel.schedulers.trampoline())
                }
            }.subscribeBy(
                onError = { e ->
                    viewModel.supportLogger.logSwitchFailed(adjustedCommand.toSelector())
                    val chained = Exception(e)
                    Logger.appLogger.error(chained)

                    val to = viewModel._state.value?.activeRobotState
                    if (to is RobotsSelectorState.SwitchingState) {
                        // Error details are only read from a NetworkException. The title prefers
                        // the response reason and falls back to userMessage, and the code prefers
                        // the response code and falls back to errorCode. Any other error gives
                        // null title, description and code.
                        val title = (e as? NetworkException)?.errorResponse?.reason?.title ?: (e as? NetworkException)?.userMessage
                        val description = (e as? NetworkException)?.errorResponse?.reason?.description
                        val code = (e as? NetworkException)?.errorResponse?.code ?: (e as? NetworkException)?.errorCode
                        // The failure effect and the rollback only happen while the state is still
                        // a switch. The rollback restores robotFrom, so for example a failed
                        // Green→Red leaves Green selected.
                        viewModel.effects.value = RobotsEffect.RobotChangeFailed(to.robotTo, title, description, code)
                        viewModel.supportLogger.logRobotRestored(to.robotFrom)
                        viewModel.setSelectedRobot(to.robotFrom)
                    }
                },
            ).also(viewModel::addDisposable)
        }

        /**
         * Turns a command into the RobotCommand that changeRobot takes. Each branch passes
         * switchingSource through unchanged.
         */
        fun toRequest(switchCommand: SwitchCommand, switchingSource: ControlMode): RobotCommand {
            return when (switchCommand) {
                SwitchCommand.HomeCommand -> {
                    RobotCommand.ToHome(switchingSource)
                }
                SwitchCommand.GreenCommand -> {
                    RobotCommand.ToGreen(switchingSource)
                }
                SwitchCommand.BelriNexCommand -> RobotCommand.ToBelriNex(switchingSource)
                SwitchCommand.RedCommand -> RobotCommand.ToRed(switchingSource)
                is SwitchCommand.DestinationCommand.DestinationAddressCommand -> {
                    // The address is converted the same way as in switchTo, with city, address,
                    // landmark and location.
                    RobotCommand.ToDestination(switchingSource, switchCommand.address.run { DestinationAddress.Available(city, address, landmark, location) })
                }
                SwitchCommand.DestinationCommand.DestinationEmptyCommand -> {
                    // An empty destination cannot become a destination request. It is logged as an
                    // error and sent as ToRed instead.
                    Exception("Переключение на робот по пути без указания адреса невозможно").apply(Logger.appLogger::error)
                    RobotCommand.ToRed(switchingSource)
                }
                SwitchCommand.QuavaTecCommand -> RobotCommand.ToQuavaTec(switchingSource)
            }
        }
    }

    /** InitializersComponent's provider of one DispatchRouter of kind 0: a generated binding that shares this name. */
    class NotificationRouter {
        /**
         * The Provider lambda constructs a new DispatchRouter(0) on every get() call.
         */
        companion object {
            @JvmField
            val INSTANCE: Provider<SubscriptionRegistry> = Provider { DispatchRouter(0) }
        }
    }
}
