/*
 * Converts the active order's driver alerts into dialog models and routes the alerts dialog's
 * button callbacks back to the driver alerts view model. The list in alerts is read only when the
 * single action in alertDelegates runs. That action maps each alert through the getAlert helpers
 * into a RenleTecModel, resets the unread counter and shows an AlertsDialog carrying the models.
 * The action is offered to featureMediator on ON_START and withdrawn on ON_STOP, so it is
 * available only while the view is started. Clicks and dismissals return as string ids and are
 * dispatched to view model or repository calls.
 */
package ru.zennomex.driver.feature.activeorder.presentation.delegate.ui

import app.delivery.ui.ActionRunner
import app.renletec.RenleTecModel
import app.renletec.FillingProgressSecondaryButtonModel
import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.order3.BaseParcelable
import app.order3.NoneState
import app.order3.Phone as PhoneInfo
import activeorder2.AlertsDialog
import livedata.observeValue
import app.listeners.Listener as Action
import app.listeners.CombinedListener
import ride.order.state.AlertModel
import ride.order.state.AlertModel.DestinationPaidWaitingStartedAlert
import ride.order.state.AlertModel.DestinationRequiredWaitingExpiredAlert
import ride.order.state.AlertModel.FollowRiderAlert
import ride.order.state.AlertModel.PickupPaidWaitingStartedAlert
import ride.order.state.AlertModel.PickupRequiredWaitingExpiredAlert
import ride.order.state.AlertModel.PickupWaitingTimeIncreasedAlert
import ride.order.state.AlertModel.RiderIsComingOutAlert
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView
import app.activeorder.alerts.AlertLogger
import app.activeorder.alerts.ShowAlertsFunction
import activeorder.ui.ActiveOrderViewModel2 as ActiveOrderViewModel

/**
 * Acts both as a lifecycle observer of the view and as the listener the alerts dialog calls back.
 * showDialog performs the actual fragment transaction, so this class never touches a
 * FragmentManager itself.
 */
class AlertsViewHolder(
    rootView: View,
    val viewModel: ActiveOrderViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val showDialog: (fragment: DialogFragment, tag: String) -> Unit,
    val featureMediator: CombinedListener,
    val supportLoggerDelegate: AlertLogger
) : LifecycleObserver, AlertsDialog.AlertsDialogListener {

    /**
     * Read lazily inside the action, so the dialog shows whatever list was last assigned; an empty
     * list still opens the dialog, with an empty ArrayList of models.
     */
    var alerts = emptyList<AlertModel>()
    var currentAlert: AlertModel? = null

    private val context: Context = rootView.context
    val renleTecView =
        rootView.findViewById<RenleTecView>(R.id.orderWaitingRenleTecView)
    /**
     * A single-element list, because featureMediator adds and removes items as lists; the same
     * instance must be passed to both calls so removal matches addition.
     */
    private val alertDelegates: List<Action> = listOf(ActionRunner.PlainAction {
        val alertModels = alerts.map { alert ->
            var buttonTitle: String? = getAlertButtonTitle(alert)
            // Only RiderIsComingOutAlert loses the primary button; every other alert keeps it.
            val isPrimaryButtonVisible = alert !is RiderIsComingOutAlert
            // The secondary button follows the button title: FollowRiderAlert returns "" and stays
            // hidden, and a destination alert with a null contact method also gets "" through
            // orEmpty, so its button is hidden too.
            var isSecondaryButtonVisible = !buttonTitle.isNullOrBlank()
            var timerText = ""
            // For PickupWaitingTimeIncreasedAlert the plain secondary button is swapped for the
            // filling-progress one: the title is cleared, and the duration is computed from the
            // seconds left, for example 90 seconds giving 90000 ms. Only the text is taken from
            // getAlertTimer, and the other values are recomputed here.
            val (isFillingSecondaryButtonVisible, timerDurationMs, timerProgress) = if (alert is PickupWaitingTimeIncreasedAlert) {
                isSecondaryButtonVisible = false
                buttonTitle = null
                getAlertTimer(alert).let {
                    timerText = it.text
                    Triple(true, alert.requiredWaitingSecondsLeft * 1000L, alert.getProgress())
                }
            } else {
                // Every other alert gets no timer: a hidden filling button, zero duration, zero
                // progress and an empty timerText.
                Triple(false, 0L, 0f)
            }
            // Arguments are positional, so their order must match the RenleTecModel constructor
            // exactly. A blank subtitle is passed as null rather than as an empty string.
            RenleTecModel(
                getAlertIcon(alert),
                getAlertColor(alert),
                alert.title,
                getAlertTitle(alert),
                null,
                getAlertSubtitle(alert).takeIf { it.isNotBlank() },
                isPrimaryButtonVisible,
                getAlertText(alert),
                buttonTitle,
                isSecondaryButtonVisible,
                true,
                true,
                false,
                false,
                0,
                0,
                false,
                isFillingSecondaryButtonVisible,
                timerText,
                timerDurationMs,
                timerProgress
            )
        }

        // The unread counter is reset before the dialog is shown. If the live data holds no value
        // yet, the safe call skips the copy and the value stays null.
        val mutableLiveData = viewModel.driverAlertsViewModel.alertsLiveData
        mutableLiveData.value = mutableLiveData.value?.copy(unreadCount = 0)
        showDialog(
            AlertsDialog().apply {
                // The models are wrapped in an ArrayList so bundleOf can store them; the dialog
                // reads them back under the "alerts" key.
                arguments = bundleOf("alerts" to ArrayList(alertModels))
            },
            "DIALOG_ALERTS_TAG"
        )
    })

    init {
        // Registration is what makes start and stop run, and it is tied to the view lifecycle, not
        // the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(this)
        // Each emission is shown (ShowAlertsFunction); its collapsed alerts replace the whole list.
        viewModel.driverAlertsViewModel.alerts.observeValue(viewLifecycleOwner, ShowAlertsFunction(this))
    }

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun start() {
        // Makes the alerts action available to the mediator while the view is started.
        featureMediator.onItemsAdded(alertDelegates)
    }

    @Suppress("DEPRECATION")
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun stop() {
        // Mirrors start, so the mediator holds no action from this holder after the view stops.
        featureMediator.onItemsRemoved(alertDelegates)
    }

    /**
     * The ids are plain strings and must match exactly what the dialog reports. Because this when
     * is a statement with no else, an unknown id does nothing. All three pickup waiting alerts end
     * paid waiting through the repository.
     */
    override fun onAlertActionClicked(id: String) {
        when (id) {
            "RiderIsComingOutAlertModel" -> {
                viewModel.driverAlertsViewModel.confirmRiderIsComingOut()
            }
            "FollowRiderAlertModel" -> {
                viewModel.driverAlertsViewModel.acceptUnderstood()
            }
            "PickupWaitingTimeIncreasedAlertModel" -> {
                viewModel.driverAlertsViewModel.repository.finishPaidWaiting()
            }
            "PickupRequiredWaitingExpiredAlertModel" -> {
                viewModel.driverAlertsViewModel.repository.finishPaidWaiting()
            }
            "PickupPaidWaitingStartedAlertModel" -> {
                viewModel.driverAlertsViewModel.repository.finishPaidWaiting()
            }

            "DestinationRequiredWaitingExpiredAlertModel" -> {
                viewModel.driverAlertsViewModel.callFromDestinationWaitingExpiredAlert()
            }
            "DestinationPaidWaitingStartedAlertModel" -> {
                viewModel.driverAlertsViewModel.acceptFirstAlert()
            }
        }
    }

    /**
     * Dismissal uses the same id strings as clicks but triggers the alternative action for each
     * alert type. An unmatched id is silently ignored.
     */
    override fun onAlertDismissed(id: String) {
        when (id) {
            "RiderIsComingOutAlertModel" -> {
                viewModel.driverAlertsViewModel.acceptRiderIsComingOut()
            }
            "FollowRiderAlertModel" -> {
                viewModel.driverAlertsViewModel.acceptWillComeCloser()
            }
            "PickupWaitingTimeIncreasedAlertModel" -> {
                viewModel.driverAlertsViewModel.callFromWaitingTimeIncreasedAlert()
            }
            "PickupRequiredWaitingExpiredAlertModel" -> {
                viewModel.driverAlertsViewModel.callFromPickupWaitingExpiredAlert()
            }
            "PickupPaidWaitingStartedAlertModel" -> {
                viewModel.driverAlertsViewModel.callFromPickupPaidWaitingAlert()
            }

            "DestinationRequiredWaitingExpiredAlertModel" -> {
                viewModel.driverAlertsViewModel.activeOrderRequest.checkSupportChatAvailability()
            }
            "DestinationPaidWaitingStartedAlertModel" -> {
                viewModel.driverAlertsViewModel.dialAlertPhone()
            }
        }
    }

    /**
     * Closing the whole dialog needs no follow-up, because the unread counter was already reset
     * when it opened.
     */
    override fun onAlertsDismissed() {
        // no-op
    }

    @DrawableRes
    fun getAlertIcon(alert: AlertModel): Int {
        // This when is an expression with no else, so the compiler requires every AlertModel
        // subtype to be covered. A new subtype forces an update here and in each helper below.
        return when (alert) {
            is PickupWaitingTimeIncreasedAlert -> {
                R.drawable.wilhelm_timer
            }
            is PickupPaidWaitingStartedAlert -> {
                val method = alert.contactRiderMethod
                // The phone icon is used only when the contact method is PhoneInfo; NoneState or
                // null falls back to the message icon.
                if (method != NoneState && method is PhoneInfo) {
                    R.drawable.wilhelm_phone
                } else {
                    R.drawable.wilhelm_message
                }
            }
            is FollowRiderAlert -> {
                R.drawable.wilhelm_pin
            }
            is RiderIsComingOutAlert -> {
                R.drawable.wilhelm_walking
            }
            is PickupRequiredWaitingExpiredAlert,
            is DestinationRequiredWaitingExpiredAlert -> {
                R.drawable.wilhelm_timer
            }
            is DestinationPaidWaitingStartedAlert -> {
                val method = alert.contactRiderMethod
                // The test is written inverted compared with the pickup branch, but the result is
                // the same: a phone icon only for PhoneInfo.
                if (method == NoneState || method !is PhoneInfo) {
                    R.drawable.wilhelm_message
                } else {
                    R.drawable.wilhelm_phone
                }
            }
        }
    }

    @ColorInt
    fun getAlertColor(alert: AlertModel): Int {
        // Only the two "required waiting expired" alerts use the warning color; all the rest use
        // the accent color.
        return when (alert) {
            is PickupPaidWaitingStartedAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_accent)
            is PickupRequiredWaitingExpiredAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_warning)
            is DestinationRequiredWaitingExpiredAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_warning)
            is DestinationPaidWaitingStartedAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_accent)
            is FollowRiderAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_accent)
            is RiderIsComingOutAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_accent)
            is PickupWaitingTimeIncreasedAlert -> ContextCompat.getColor(context, R.color.wilhelm_icons_accent)
        }
    }

    fun getAlertTitle(alert: AlertModel): String {
        return when (alert) {
            is PickupPaidWaitingStartedAlert -> context.getString(R.string.active_order_wait_widget_expiring_title)
            is PickupRequiredWaitingExpiredAlert -> context.getString(R.string.active_order_wait_widget_expired_title)
            is DestinationRequiredWaitingExpiredAlert -> context.getString(R.string.active_order_wait_widget_delivery_expired_title)
            is DestinationPaidWaitingStartedAlert -> context.getString(R.string.active_order_wait_widget_delivery_expiring_title)
            is FollowRiderAlert -> context.getString(R.string.client_move_to_coords_title)
            is RiderIsComingOutAlert -> context.getString(R.string.client_came_out)
            is PickupWaitingTimeIncreasedAlert -> context.getString(R.string.active_order_wait_widget_increased_title)
        }
    }

    /**
     * The when covers null, NoneState and PhoneInfo without an else, so these are the only cases
     * the compiler allows here. Null yields an empty string.
     */
    private fun getContactTitle(method: BaseParcelable?): String {
        return when (method) {
            null -> ""
            NoneState -> context.getString(R.string.write)
            is PhoneInfo -> context.getString(R.string.call)
        }
    }

    /**
     * The result becomes the model's eighth argument. The rider-is-coming-out alert gets an empty
     * string, which matches its hidden primary button.
     */
    fun getAlertText(alert: AlertModel): String {
        return when (alert) {
            is PickupPaidWaitingStartedAlert -> getContactTitle(alert.contactRiderMethod)
            is PickupRequiredWaitingExpiredAlert -> getContactTitle(alert.contactRiderMethod)
            is DestinationRequiredWaitingExpiredAlert -> {
                // The support chat flag picks between the "write" and "call" support strings.
                if (alert.isSupportChatAvailable) {
                    context.getString(R.string.write_to_support)
                } else {
                    context.getString(R.string.call_to_support)
                }
            }
            is DestinationPaidWaitingStartedAlert -> {
                // A null contact method yields an empty string through orEmpty instead of null.
                alert.contactRiderMethod?.let { method ->
                    when (method) {
                        NoneState -> context.getString(R.string.write_to_support)
                        is PhoneInfo -> context.getString(R.string.call_to_support)
                    }
                }.orEmpty()
            }
            is FollowRiderAlert -> context.getString(R.string.client_move_to_coords_okay)
            is PickupWaitingTimeIncreasedAlert -> getContactTitle(alert.contactRiderMethod)
            is RiderIsComingOutAlert -> ""
        }
    }

    fun getAlertSubtitle(alert: AlertModel): String {
        return when (alert) {
            is FollowRiderAlert -> context.getString(R.string.client_move_to_coords_subtitle)
            is PickupRequiredWaitingExpiredAlert -> {
                val points = alert.motivationGainPoints
                // Points appear only when positive. For example, 3 points gives the plural string
                // formatted with 3, which is then placed into the pattern; zero or negative points
                // use the plain subtitle.
                if (points > 0) {
                    val pointsPlurals = context.resources.getQuantityString(
                        R.plurals.points,
                        points,
                        points
                    )
                    context.getString(R.string.active_order_wait_widget_expired_subtitle_pattern, pointsPlurals)
                } else {
                    context.getString(R.string.active_order_wait_widget_expired_subtitle)
                }
            }
            is PickupWaitingTimeIncreasedAlert -> {
                val overtimeMinutes = alert.freeWaitingTimeMinutes
                // The same minute count both selects the plural form and fills it. For example, 5
                // picks the quantity form for 5 and substitutes 5.
                val overtimePlurals = context.resources.getQuantityString(
                    R.plurals.overtime_minutes,
                    overtimeMinutes,
                    overtimeMinutes
                )
                context.getString(
                    R.string.active_order_wait_widget_increased_subtitle_pattern,
                    overtimePlurals
                )
            }
            is DestinationPaidWaitingStartedAlert -> {
                // The minutes left are passed straight into the format pattern without a plural
                // form.
                context.getString(
                    R.string.active_order_wait_widget_delivery_expiring_subtitle_pattern,
                    alert.requiredWaitingMinutesLeft
                )
            }
            is DestinationRequiredWaitingExpiredAlert -> {
                context.getString(R.string.active_order_wait_widget_delivery_expired_subtitle)
            }
            is PickupPaidWaitingStartedAlert -> {
                context.getString(
                    R.string.active_order_wait_widget_expiring_subtitle_pattern,
                    alert.requiredWaitingMinutesLeft
                )
            }
            is RiderIsComingOutAlert -> ""
        }
    }

    /**
     * An empty title here hides the secondary button in the action, so the three alerts returning
     * "" never show one. The two "required waiting expired" destination alerts choose write or
     * call from the contact method.
     */
    fun getAlertButtonTitle(alert: AlertModel): String {
        return when (alert) {
            is PickupPaidWaitingStartedAlert -> context.getString(R.string.finish)
            is DestinationPaidWaitingStartedAlert ->
                alert.contactRiderMethod?.let {
                    when (it) {
                        NoneState -> context.getString(R.string.active_order_wait_widget_delivery_expired_button_write_to_client_title)
                        is PhoneInfo -> context.getString(R.string.active_order_wait_widget_delivery_expired_button_call_to_client_title)
                    }
                }.orEmpty()
            is PickupRequiredWaitingExpiredAlert -> context.getString(R.string.finish)
            is DestinationRequiredWaitingExpiredAlert ->
                alert.contactRiderMethod?.let {
                    when (it) {
                        NoneState -> context.getString(R.string.active_order_wait_widget_delivery_expired_button_write_to_client_title)
                        is PhoneInfo -> context.getString(R.string.active_order_wait_widget_delivery_expired_button_call_to_client_title)
                    }
                }.orEmpty()
            is FollowRiderAlert -> ""
            is PickupWaitingTimeIncreasedAlert -> ""
            is RiderIsComingOutAlert -> ""
        }
    }

    /**
     * Only PickupWaitingTimeIncreasedAlert gets a visible timer model, with the duration in
     * milliseconds taken from the seconds left. Every other alert gets the default model, which
     * the action never uses, because it calls this helper only for that alert type.
     */
    fun getAlertTimer(alert: AlertModel): FillingProgressSecondaryButtonModel {
        return when (alert) {
            is PickupWaitingTimeIncreasedAlert -> FillingProgressSecondaryButtonModel(
                text = context.getString(R.string.finish),
                isVisible = true,
                animationDurationMs = alert.requiredWaitingSecondsLeft * 1000L,
                startPart = alert.getProgress()
            )
            else -> FillingProgressSecondaryButtonModel()
        }
    }
}
