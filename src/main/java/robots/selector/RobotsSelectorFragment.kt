/*
 * Hosts the robot selector view and connects it to RobotSelectorViewModel, which is built from a
 * registered DI component when the fragment attaches. User actions on the view and on the
 * mediator's consumers become ViewEvents for the view model, and analytics events are dispatched
 * alongside them. State from the view model is pushed into the view, and one-shot effects become
 * dialogs, address-search launches or error commands sent through featureMediator. The consumers
 * are registered with the mediator only between onStart and onStop. The view reference and the
 * pendingSwitch subscription live only from onViewCreated to onDestroyView.
 */
package robots.selector

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.renletec.TitledButtonModel
import app.analytics3.AnalyticsEvent
import app.analytics3.AnalyticsEvent2
import app.analytics3.ScreenAnalyticsEvent
import app.address.LaunchArgs
import app.address.OpenMethod
import app.address.SearchMode
import app.bottomsheet.ui.DialogHelper
import app.bottomsheet.ui.DialogWidgetFragment
import app.di12.ApplicationDependencies
import app.di12.RobotSelectorComponent
import app.di12.RobotSelectorModule
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.listeners.ListenerItem
import robot.state.RobotChangeSource as ControlMode
import app.webview2.WebDialogFragment
import app.webview2.WebDialogTags
import analytics.event.AnalyticsScreenEvent
import analytics.event.AnalyticsScreenOpenEvent
import analytics.event.AnimationEvent
import analytics4.Tracker
import api2.ErrorCode
import documents.DocumentType
import args.ArgsBuilder
import error.handling.Command
import error.handling.DriverStatus
import error.handling.ErrorDetails
import error.handling.FunctionConsumer
import error.handling.RobotTarget
import fragments.FragmentUtils
import livedata.observeData
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import app.order4.AddressSource
import robotselect.OpenReason as ChangeAddressSource
import selector.analytics.CollapsedAnalytics
import selector.analytics.EditDestinationAnalytics
import selector.analytics.ExpandedAnalytics
import selector.analytics.RobotChangeDialogResult
import selector.analytics.RobotChangeLogger
import selector.analytics.RobotIdMapper
import selector.analytics.RobotOnlyTargetAnalytics
import selector.analytics.SettingsClickAnalytics
import selector.analytics.SourceDismissedAnalytics
import selector.analytics.StartExpandingAnalytics
import robot.analytics.ChangeAddressEvent
import robot.state.DestinationAddress
import robot.state.HomeAddress
import robot.state.RobotType2
import ru.zennomex.driver.R
import ru.zennomex.robotsselector.RobotState
import ru.zennomex.robotsselector.RobotsSelectorView
import java.util.concurrent.TimeUnit

class RobotsSelectorFragment : Fragment(R.layout.robots_selector_fragment_layout),
    WebDialogFragment.DismissListener {

    /**
     * Assigned in onAttach before super.onAttach, so it is ready before onViewCreated and onStart
     * read it.
     */
    lateinit var viewModel: RobotSelectorViewModel
    /**
     * These three come from the same registered component as the view model's factory and are also
     * set in onAttach.
     */
    private lateinit var features: FeatureFlags
    private lateinit var featureMediator: CombinedListener
    private lateinit var analytics: Tracker

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every callback reads it with ?., so a
     * callback that arrives after the view is gone does nothing.
     */
    private var robotsSelectorView: RobotsSelectorView? = null

    override fun onSourceDismissed(tag: String?) {
        // The web dialog for home address editing is created with origin set to this class's
        // simpleName. Only the closing of that dialog triggers the retry; dismissals from other
        // origins are ignored.
        if (tag == RobotsSelectorFragment::class.simpleName) {
            analytics.dispatchScreen(SourceDismissedAnalytics)
            viewModel.handleEvent(ViewEvent.RetryEvent)
        }
    }

    override fun onAttach(context: Context) {
        // The application context must implement HasComponentDependencies, otherwise the cast
        // throws. Its applicationComponent is passed to RobotSelectorModule to build this screen's
        // component.
        val applicationDependencies =
            (context.applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ApplicationDependencies

        val cr = (context.applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
            .register(
                RobotSelectorComponent::class.java, RobotSelectorModule(applicationDependencies)
            )

        // The view model is scoped to this fragment's own viewModelStore and is built by the
        // registered component's factory.
        viewModel = ViewModelProvider(viewModelStore, cr.viewModelFactory)
            .get(RobotSelectorViewModel::class.java)

        features = cr.features
        featureMediator = cr.featureMediator
        analytics = cr.analytics

        super.onAttach(context)
    }

    /** The confirmation that the view model waits for before a switch from red (its pendingSwitch), while the view lives. */
    private var pendingSwitchDisposable: io.reactivex.disposables.Disposable? = null

    override fun onDestroyView() {
        // The Rx subscription is not bound to viewLifecycleOwner the way the LiveData observers
        // are, so it is disposed by hand here. Without this, a pendingSwitch emission after the
        // view is destroyed would still try to show a dialog.
        pendingSwitchDisposable?.dispose()
        robotsSelectorView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The component is unregistered only when FragmentUtils.shouldRelease allows it. Otherwise
        // it stays registered for a later attach.
        if (FragmentUtils.shouldRelease(this)) {
            val appContext = requireContext().applicationContext
            (appContext.applicationContext as HasComponentDependencies<*>).componentRegistry
                .unregister(RobotSelectorComponent::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // The consumers are added on start and removed in onStop, so point and robot callbacks
        // reach this fragment only while it is started.
        featureMediator.onItemsAdded(listeners)
    }

    override fun onStop() {
        featureMediator.onItemsRemoved(listeners)
        super.onStop()
    }

    /**
     * Built once per fragment instance. Both onItemsAdded and onItemsRemoved get this same list
     * object.
     */
    private val listeners: List<ListenerItem> =
        listOf(
            FunctionConsumer.PointConsumer {
                // If any action out of the selector bounds - collapse it
                robotsSelectorView?.let { view ->
                    val selectorVisibleBounds = Rect()
                    // Uses screen-global coordinates, so the point is compared against the view's
                    // visible area in the same space. For example, with bounds (0,100)-(300,400),
                    // a point at (150,500) lies outside and the selector collapses, while
                    // (150,200) leaves it as is.
                    view.getGlobalVisibleRect(selectorVisibleBounds)
                    val selectorBounds = RectF(selectorVisibleBounds)

                    if (!selectorBounds.contains(it.x, it.y)) {
                        view.collapse(null)
                    }
                }
            },
            FunctionConsumer.RobotConsumer { targetItem ->
                when (targetItem) {
                    is RobotTarget.RobotOnlyTarget -> {
                        // Analytics is sent only for a DESTINATION target, but DoneEvent is sent
                        // for every robot-only target.
                        if (targetItem.robot == RobotType2.DESTINATION) {
                            analytics.dispatchScreen(RobotOnlyTargetAnalytics)
                        }
                        viewModel.handleEvent(ViewEvent.DoneEvent)
                    }
                    is RobotTarget.AddressTarget -> {
                        if (targetItem.robot == RobotType2.DESTINATION) {
                            analytics.dispatchScreen(AnalyticsEvent(AddressSource.MAP))
                        }
                        // An address target is passed whole to the view model inside
                        // ObserveDataEvent. The analytics event is again limited to DESTINATION.
                        viewModel.handleEvent(ViewEvent.ObserveDataEvent(targetItem))
                    }
                }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        robotsSelectorView = view.findViewById(R.id.robotsSelectorView)

        // Both LiveData streams are observed with viewLifecycleOwner, so they stop delivering when
        // the view is destroyed and resume for a new view.
        viewModel.effects.observeData(viewLifecycleOwner, ::handleEvent)

        viewModel.state.observeData(viewLifecycleOwner, ::handleState)
        // The returned disposable is kept so that onDestroyView can end this subscription.
        pendingSwitchDisposable = viewModel.pendingSwitch.subscribe { showLeaveRedConfirmation() }

        // Sent only after the effect and state observers and the pendingSwitch subscription are in
        // place.
        viewModel.handleEvent(ViewEvent.CloseEvent)

        robotsSelectorView?.let {
            it.setAnalytics(analytics)

            // Destination is offered only when both the destination and native home address flags
            // are on. QuavaTec is removed separately when its flag is off.
            val robots =
                if (features.robotDestinationEnabled.enabled && features.nativeAddressSelector.enabled) {
                    // For example, with both destination flags on and quavaTecEnabled off, the
                    // list is defaultRobots minus QuavaTec. If either destination flag is off,
                    // Destination is removed as well.
                    RobotsSelectorView.defaultRobots
                } else {
                    RobotsSelectorView.defaultRobots - RobotState.Destination
                }
            val withQuavaTec =
                if (!features.quavaTecEnabled.enabled) robots - RobotState.QuavaTec else robots
            it.setRobotsList(withQuavaTec)

            it.setOnRobotSelectListener { robot ->
                analytics.dispatchScreen(AnalyticsScreenOpenEvent(robot))
                // Picking a robot from the menu and finishing a slide both send
                // SourceSelectedEvent. They differ only in the ControlMode passed: MENU here,
                // SWIPE for a slide.
                viewModel.handleEvent(ViewEvent.SourceSelectedEvent(robot, ControlMode.MENU))
            }

            it.setOnSlideFinishedListener { from, to ->
                analytics.dispatchScreen(AnalyticsEvent2(from))
                // Analytics records the robot the slide started from, while the view model is
                // given the robot it ended on.
                viewModel.handleEvent(ViewEvent.SourceSelectedEvent(to, ControlMode.SWIPE))
            }

            it.setOnSlideStartedListener { robot ->
                analytics.dispatchScreen(ChangeAddressEvent(robot))
            }

            it.setOnSettingsClickListener {
                analytics.dispatchScreen(SettingsClickAnalytics)
                // Settings itself is not opened here; a NoneCommand is passed to the mediator.
                featureMediator.onResult(Command.NoneCommand)
            }

            it.setOnActiveRobotClickListener { isPinEmpty ->
                if (isPinEmpty) {
                    // A ResetCommand goes out only when the view reports an empty pin. A click
                    // with a pin set does nothing.
                    featureMediator.onResult(Command.ResetCommand)
                }
            }

            it.setOnStartExpanding {
                analytics.dispatchScreen(StartExpandingAnalytics)
            }

            it.setOnExpanded {
                analytics.dispatchScreen(ExpandedAnalytics)
            }

            it.setOnCollapsed {
                analytics.dispatchScreen(CollapsedAnalytics)
            }

            it.setOnEditHomeAddressClickListener { state ->
                val isAvailableHomeAddress = state.address !is HomeAddress.Unavailable
                // isAvailableHomeAddress is false only for HomeAddress.Unavailable. All three
                // analytics events carry that flag before the edit flow starts in MANUAL mode.
                analytics.dispatchScreen(ScreenAnalyticsEvent(isAvailableHomeAddress, 23))
                analytics.dispatchScreen(AnalyticsScreenOpenEvent(RobotState.Home, isAvailableHomeAddress))
                analytics.dispatchScreen(AnalyticsScreenEvent(isAvailableHomeAddress))
                handleHomeAddressEdit(OpenMethod.MANUAL, state)
            }

            it.setOnEditDestinationAddressClickListener { state ->
                val visible = state.address !is DestinationAddress.Unavailable
                analytics.dispatchScreen(EditDestinationAnalytics)
                analytics.dispatchScreen(AnalyticsScreenOpenEvent(RobotState.Destination, visible))

                // Collapses the selector before the destination search is launched through the
                // mediator with no starting location.
                robotsSelectorView?.collapse(null)

                featureMediator.onResult(
                    Command.DataCommand(
                        LaunchArgs(
                        source = SearchMode.DESTINATION,
                        openMethod = OpenMethod.MANUAL,
                        header = createDestinationAddressButton(state.rules),
                        location = null
                    )
                    )
                )
                // This event is dispatched after the launch command. The automatic path in
                // handleEvent dispatches its event with ChangeAddressSource.AUTO instead.
                analytics.dispatchScreen(ChangeAddressEvent(ChangeAddressSource.PENCIL_CLICKED))
            }
        }
    }

    private fun createDestinationAddressButton(rules: String?): LaunchArgs.Header? {
        // Null rules give a null header, so the launch has no description block.
        return rules?.let {
            LaunchArgs.Header(
                title = resources.getString(R.string.robots_selector_destination_description_title),
                subtitle = rules,
                textColorId = R.drawable.wilhelm_pin,
            )
        }
    }

    private fun handleHomeAddressEdit(openMethod: OpenMethod, state: HomeRobotState) {
        // With the native flag on, the home address is edited through a search launch or blocked
        // by a dialog. With the flag off, a web dialog is shown instead.
        if (features.homeAddressNativeSelecting.enabled) {
            robotsSelectorView?.collapse(null)
            val now = OffsetDateTime.now()

            // The edit is refused while the current time is not after editableSince, and that
            // includes being exactly equal to it.
            if (!now.isAfter(state.editableSince)) {
                // Hours left until editing is allowed, rounded up by the remaining minutes
                val from = OffsetDateTime.now()
                var remainHours = 0L
                if (from < state.editableSince) {
                    val duration = Duration.between(from, state.editableSince)
                    // This takes whole minutes modulo 60 and ignores leftover seconds. For
                    // example, 2h 15m gives toHours 2 plus 1, so 3 hours. Both 2h 0m 30s and
                    // exactly 2h give 2. 45m gives 0 plus 1, so 1.
                    val minutesPart = duration.seconds / 60L % TimeUnit.HOURS.toMinutes(1L)
                    remainHours = duration.toHours() + if (minutesPart > 0L) 1 else 0
                }

                // remainHours is used both to choose the plural form and as the format argument.
                val time = resources.getQuantityString(
                    R.plurals.robots_selector_home_edit_address_remain_hours,
                    remainHours.toInt(),
                    remainHours.toInt()
                )

                val model = TitledButtonModel(
                    titleStr = getString(R.string.robots_selector_home_edit_address_error_title),
                    messageStr = resources.getString(
                        R.string.robots_selector_home_edit_address_error_text,
                        time
                    ),
                    primaryButtonText = getString(R.string.robots_selector_home_edit_address_error_ok)
                )

                DialogWidgetFragment().also { dialog ->
                    dialog.arguments = ArgsBuilder.toBundle("MODEL" to model)
                    dialog.onPrimaryClick = {
                        dialog.dismiss()
                    }
                    // Shown on the activity's fragment manager under the same tag used by the home
                    // address save-failure dialog in handleEvent.
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        "ROBOT_HOME_ADDRESS_FAILED_DIALOG_TAG"
                    )
                }
            } else {
                // An available address starts the search at its location. An unavailable one
                // passes null, so the search opens with no starting point.
                val editHomeAddress = when (val address = state.address) {
                    is HomeAddress.Available -> address.location
                    is HomeAddress.Unavailable -> null
                }

                // The header is set only when rules are non-null, in the same way as
                // createDestinationAddressButton does for the destination.
                var header: LaunchArgs.Header? = null
                state.rules?.also {
                    header = LaunchArgs.Header(
                        title = resources.getString(R.string.robots_selector_home_description_title),
                        subtitle = it,
                        textColorId = R.drawable.wilhelm_house
                    )
                }

                val startPoint = editHomeAddress
                val args = LaunchArgs(
                    source = SearchMode.HOME,
                    openMethod = openMethod,
                    header = header,
                    location = startPoint
                )
                val homeAddressEditCommand = Command.DataCommand((args))
                featureMediator.onResult(homeAddressEditCommand)
            }
        } else {
            // The origin given here is what onSourceDismissed compares against. showNow adds the
            // dialog to the child fragment manager at once rather than scheduling it.
            WebDialogFragment.create(
                title = resources.getString(R.string.robots_selector_home_address_edit_webview),
                url = DocumentType.EDIT_HOME_ADDRESS,
                enableNavigation = false,
                origin = RobotsSelectorFragment::class.simpleName
            ).showNow(childFragmentManager, WebDialogTags.TAG)
        }
    }

    /**
     * A switch from red asks the driver first: staying red is the view model's ConfirmEvent (declined: red is restored),
     * going on the line its RefreshEvent (accepted: the switch goes to the server); a cancelled dialog stays red.
     */
    private fun showLeaveRedConfirmation() {
        // The model has no message text, only a title and two buttons.
        val model = TitledButtonModel(
            titleStr = getString(R.string.robots_selector_red_robot_go_to_line),
            primaryButtonText = getString(R.string.robots_selector_leave_red_stay),
            secondaryButtonText = getString(R.string.robots_selector_leave_red_go)
        )
        DialogWidgetFragment().also { dialog ->
            dialog.arguments = ArgsBuilder.toBundle("MODEL" to model)
            dialog.onPrimaryClick = OnConfirmClickAction(dialog, this)
            dialog.onSecondaryClick = OnCancelClickAction(dialog, this)
            dialog.onCancelled = OnConfirmClickAction(dialog, this)
            // Added to the child fragment manager under the companion's LEAVE_RED_DIALOG_TAG.
            dialog.show(childFragmentManager, LEAVE_RED_DIALOG_TAG)
        }
    }

    private fun showRobotChangeError(event: RobotsEffect.RobotChangeFailed) {
        // The server-supplied title is preferred, and the resource string is used only when it is
        // null. The same title goes into all three log results.
        val title = event.errorTitle ?: resources.getString(R.string.robots_selector_unsuccessful_robot_change)

        val model = TitledButtonModel(
            titleStr = title,
            primaryButtonText = getString(R.string.robots_selector_port_queue_error_ok)
        )
        DialogWidgetFragment().also { dialog ->
            dialog.arguments = ArgsBuilder.toBundle("MODEL" to model)
            // Three outcomes are logged. Failed is logged immediately when the dialog is built,
            // Positive on the primary click and Secondary from onDismissed. When
            // RobotIdMapper.idOf returns null, logChange receives a null result.
            dialog.onPrimaryClick = {
                RobotChangeLogger.logChange (
                    tracker = analytics,
                    result = RobotIdMapper.idOf(event.robot)?.let { RobotChangeDialogResult.Positive(it, title, null) })
                dialog.dismiss()
            }
            dialog.onDismissed = {
                RobotChangeLogger.logChange (
                    tracker = analytics,
                    result = RobotIdMapper.idOf(event.robot)?.let { RobotChangeDialogResult.Secondary(it, title, null) })
            }
            RobotChangeLogger.logChange (
                tracker = analytics,
                result = RobotIdMapper.idOf(event.robot)?.let { RobotChangeDialogResult.Failed(it, title, null) })

            // Shown on the activity's fragment manager, not the child one.
            dialog.show(requireActivity().supportFragmentManager, "ROBOT_CHANGE_FAILED_DIALOG_TAG")
        }
    }

    private fun handleEvent(event: RobotsEffect) {
        when (event) {
            is RobotsEffect.SaveRobotHomeAddressFailed -> {
                // The view model's errorMessage is used as the title, and the resource string is
                // used when it is null.
                val model = TitledButtonModel(
                    titleStr = event.errorMessage
                        ?: getString(R.string.robots_selector_home_save_address_error_title),
                    primaryButtonText = getString(R.string.robots_selector_home_save_address_error_ok)
                )
                DialogWidgetFragment().also { dialog ->
                    dialog.arguments = ArgsBuilder.toBundle("MODEL" to model)
                    dialog.onPrimaryClick = {
                        dialog.dismiss()
                    }
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        "ROBOT_HOME_ADDRESS_FAILED_DIALOG_TAG"
                    )
                }
            }
            is RobotsEffect.OpenEditHomeAddressScreen -> {
                // The active robot is set before the edit flow starts in AUTO mode. The analytics
                // event is always sent with false, unlike the MANUAL path, which derives the flag
                // from the address.
                robotsSelectorView?.setActiveRobot(event.currentRobot)
                analytics.dispatchScreen(AnalyticsScreenEvent(false))
                handleHomeAddressEdit(OpenMethod.AUTO, event.homeRobotState)
            }
            is RobotsEffect.OpenSelectDestinationAddressScreen -> {
                // This is the automatic counterpart of the pencil click. It uses OpenMethod.AUTO
                // and does not collapse the selector here.
                featureMediator.onResult(
                    Command.DataCommand(
                        LaunchArgs(
                        source = SearchMode.DESTINATION,
                        openMethod = OpenMethod.AUTO,
                        header = createDestinationAddressButton(event.rules),
                        location = null
                    )
                    )
                )
                analytics.dispatchScreen(ChangeAddressEvent(ChangeAddressSource.AUTO))
            }
            is RobotsEffect.RobotChangeFailed -> {
                if (features.handleSelfEmployedRobotErrorEnabled.enabled) {
                    // Only the four listed codes map to a DriverStatus, and any other code,
                    // including null, gives null.
                    val status = when (event.errorCode) {
                        ErrorCode.NO_CAR.code -> DriverStatus.NO_CAR
                        ErrorCode.SELF_EMPLOYED_NO_REQUISITES_ERROR.code -> DriverStatus.SELF_EMPLOYED_NO_REQUISITES
                        ErrorCode.SELF_EMPLOYED_NO_STATUS_ERROR.code -> DriverStatus.SELF_EMPLOYED_NO_STATUS
                        ErrorCode.SELF_EMPLOYED_UNBOUND_ERROR.code -> DriverStatus.SELF_EMPLOYED_UNBOUND
                        else -> null
                    }
                    val errorCode = event.errorCode
                    // For a non-null code, this check passes exactly when status was mapped above.
                    // For example, NO_CAR becomes an ErrorCommand with DriverStatus.NO_CAR even if
                    // the title is null, while an unknown code falls through to the dialog.
                    if (errorCode != null && (errorCode in listOf(
                            ErrorCode.SELF_EMPLOYED_NO_STATUS_ERROR.code,
                            ErrorCode.SELF_EMPLOYED_UNBOUND_ERROR.code,
                            ErrorCode.SELF_EMPLOYED_NO_REQUISITES_ERROR.code
                        ) || event.errorCode == ErrorCode.NO_CAR.code) && status != null
                    ) {
                        featureMediator.onResult(
                            Command.ErrorCommand(
                                ErrorDetails(status, event.errorTitle, event.errorDescription)
                            )
                        )
                    } else {
                        showRobotChangeError(event)
                    }
                } else {
                    // With the flag off, only NO_CAR with a non-null title becomes an
                    // ErrorCommand. Every self-employed code, and NO_CAR without a title, shows
                    // the generic dialog.
                    if (event.errorTitle != null && event.errorCode == ErrorCode.NO_CAR.code) {
                        featureMediator.onResult(
                            Command.ErrorCommand(
                                ErrorDetails(
                                    DriverStatus.NO_CAR,
                                    event.errorTitle,
                                    event.errorDescription
                                )
                            )
                        )
                    } else {
                        showRobotChangeError(event)
                    }
                }
            }
            is RobotsEffect.DismissEffect -> {
                // A warning before leaving the port queue. Its buttons report the driver's choice
                // to the view model, as shown below.
                val title = getString(R.string.robots_selector_port_queue_exit_warning_title)
                val desc = getString(R.string.robots_selector_port_queue_exit_warning_description)
                val primaryButtonText = getString(R.string.robots_selector_port_queue_exit_warning_ok)
                val secondaryButtonText =
                    getString(R.string.robots_selector_port_queue_exit_warning_cancel)
                val model = TitledButtonModel(
                    titleStr = title,
                    messageStr = desc,
                    primaryButtonText = primaryButtonText,
                    secondaryButtonText = secondaryButtonText
                )

                // newDialog only carries the model. The callbacks are attached to the instance
                // that DialogHelper.findOrShowDialog returns, which must be a DialogWidgetFragment
                // or the cast throws.
                val newDialog = DialogWidgetFragment()
                newDialog.arguments = ArgsBuilder.toBundle("MODEL" to model)
                (DialogHelper.findOrShowDialog(
                    newDialog,
                    requireActivity(),
                    childFragmentManager,
                    "ru.zennomex.driver.FRAGMENT_TAG_PORT_QUEUE_WARNING_DIALOG"
                ) as DialogWidgetFragment).also { dialog ->
                    dialog.onPrimaryClick = {
                        viewModel.handleEvent(ViewEvent.ConfirmEvent)
                        dialog.dismiss()
                    }
                    // Primary sends ConfirmEvent and secondary sends RefreshEvent, and both
                    // dismiss the dialog. Cancelling sends RetryEvent and makes no dismiss call of
                    // its own.
                    dialog.onSecondaryClick = {
                        viewModel.handleEvent(ViewEvent.RefreshEvent)
                        dialog.dismiss()
                    }
                    dialog.onCancelled = {
                        viewModel.handleEvent(ViewEvent.RetryEvent)
                    }
                }
            }
            else -> Unit
        }
    }

    private fun handleState(state: RobotsSelectorState2) {
        // States that arrive while no view is present are dropped. Otherwise an AnimationEvent is
        // dispatched for every state before it is applied.
        robotsSelectorView?.let { view ->
            analytics.dispatchEvent(AnimationEvent(state))
            // The view model's active-robot state sets the progress bar and the active robot.
            // BlockedState instead acts on the view's own load state.
            when (state.activeRobotState) {
                is RobotsSelectorState.BlockedState -> {
                    view.setProgressBarVisible(false)
                    // For a blocked state, the reaction depends on the view's load state. A ready
                    // view collapses with a RefreshCallback, a loading view shows the red robot
                    // warning, and a finished result only stores a pendingAction for the view to
                    // run.
                    when (view.state) {
                        is RobotLoadState.ReadyState -> view.collapse(RefreshCallback(view))
                        is RobotLoadState.LoadingState -> view.showRedRobotWarning()
                        is RobotLoadState.Result.SuccessResult -> view.pendingAction =
                            ScheduleRefreshCallback(
                                view
                            )
                        is RobotLoadState.Result.FailureResult -> view.pendingAction =
                            ResetCallback(view)
                    }
                    // Returning here means a blocked state does not update the home, BelriNex,
                    // destination or QuavaTec robot states below.
                    return
                }
                RobotsSelectorState.EmptyState -> {
                    view.setProgressBarVisible(false)
                    // With no selected robot, the view shows Red as active.
                    view.setActiveRobot(RobotState.Red)
                }
                is RobotsSelectorState.SelectedState -> {
                    view.setProgressBarVisible(false)
                    view.setActiveRobot(state.activeRobotState.robot)
                }
                is RobotsSelectorState.SwitchingState -> {
                    view.setProgressBarVisible(state.activeRobotState.isLoading)
                    // During a switch, the target robot is already shown as active, and the
                    // progress bar follows isLoading.
                    view.setActiveRobot(state.activeRobotState.robotTo)
                }
            }

            // Every non-blocked state pushes all four per-robot states, whichever branch ran
            // above.
            view.setHomeRobotState(state.homeRobotState)
            view.setBelriNexState(state.belriNexRobotState)
            view.setDestinationRobotState(state.destinationRobotState)
            view.setQuavaTecRobotState(state.quavaTecRobotState)
        }
    }

    companion object {
        private const val ZERO_VALUE = 0
        /**
         * The tag under which showLeaveRedConfirmation adds its dialog to the child fragment
         * manager.
         */
        const val LEAVE_RED_DIALOG_TAG = "ROBOT_LEAVE_RED_DIALOG_TAG"
    }
}
