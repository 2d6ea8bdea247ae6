/*
 * Routes actions to subscribers of the inherited SubscriptionRegistry by callback class, with kind
 * choosing the family that accepts reports: 0 for CloseAction (imported as StateBase), 1 for
 * BottomSheetEvent, 2 for BaseState, and any other value for ScreenAction. onResult and accepts
 * branch on the same numbers, so both must change together. Within a branch, each action is
 * matched and the subscribers of one callback type are notified in the order subscribersOf returns
 * them, with Unit, a field of the action or a direct call. Several actions notify two subscriber
 * types in a fixed order. Unhandled actions are logged as UnsupportedOperationException, not
 * thrown.
 */
package app.dispatch2

import app.base3.BaseState
import app.callbacks3.TypedCallback
import app.delivery.ui.ActionHandler
import app.dialog2.ResultHandler
import app.listeners.Action
import app.listeners.FeatureAction
import app.logging.AppLogger
import app.map.ui.Callback
import app.notification.ActionListener
import app.screen.ScreenAction
import app.dialog2.CloseAction as StateBase
import app.dialog2.ResultHandler as StateResult
import app.ui.event.Dispatcher
import ui.sheet.BottomSheetEvent
import ui.sheet.SheetEventHandler

// kind selects which family of actions this instance routes to its subscribers
class DispatchRouter(@JvmField val kind: Int) : SubscriptionRegistry() {
    /**
     * One when runs per kind. With kind 7, for example, the else branch handles the FeatureAction
     * subtypes.
     */
    override fun onResult(action: Action) {
        when (kind) {
            // Kind 0 matches singleton states by equality and subclasses such as WebViewClicked
            // and Result with is, which smart-casts action so their fields can be read.
            0 -> when (action) {
                // Loading and Idle reach the same Dispatcher.Closed and TypedCallback.ClearDialogs
                // types that ActionSorter and ActionForwarder use for other actions, so those
                // subscribers react to either source.
                StateBase.Loading -> subscribersOf(Dispatcher.Closed::class).forEach { (it as Dispatcher.Closed).dispatch(Unit) }
                StateBase.Idle -> subscribersOf(TypedCallback.ClearDialogs::class).forEach { (it as TypedCallback.ClearDialogs).dispatch(Unit) }
                is StateBase.WebViewClicked -> subscribersOf(TypedCallback.OpenWebPage::class).forEach { (it as TypedCallback.OpenWebPage).dispatch(action.webViewParams) }

                StateBase.Ready -> subscribersOf(TypedCallback.LoyaltyProgramStatus::class).forEach { (it as TypedCallback.LoyaltyProgramStatus).dispatch(Unit) }
                // Failed here and FeatureAction.OpenBlockingDialog in the else branch both notify
                // ActionHandler.OnRetry with Unit.
                StateBase.Failed -> subscribersOf(ActionHandler.OnRetry::class).forEach { (it as ActionHandler.OnRetry).dispatch(Unit) }
                // HelpMenu subscribers are also reached by BottomSheetEvent.Shown in the kind 1
                // branch, though any one instance handles only one family.
                StateBase.Shown -> subscribersOf(TypedCallback.HelpMenu::class).forEach { (it as TypedCallback.HelpMenu).dispatch(Unit) }
                StateBase.Hidden -> subscribersOf(TypedCallback.PhotoModeration::class).forEach { (it as TypedCallback.PhotoModeration).dispatch(Unit) }
                // FuelScreenPdf subscribers receive null (the fuel screen without a PDF), while every
                // other payload-free state in this branch delivers Unit.
                StateBase.Cancelled -> subscribersOf(TypedCallback.FuelScreenPdf::class).forEach { (it as TypedCallback.FuelScreenPdf).dispatch(null) }
                StateBase.Empty -> subscribersOf(TypedCallback.Documents::class).forEach { (it as TypedCallback.Documents).dispatch(Unit) }
                StateBase.Dismissed -> subscribersOf(TypedCallback.OnDismissed::class).forEach { (it as TypedCallback.OnDismissed).dispatch(Unit) }
                // Unlike the other cases, Success calls open() on each subscriber with no cast and
                // no payload.
                StateBase.Success -> subscribersOf(StateBase.SettingsOpener::class).forEach { it.open() }
                is StateBase.Result -> subscribersOf(ActionListener.ViewModelCallback::class).forEach { (it as ActionListener.ViewModelCallback).dispatch(action.payload) }
                // Back invokes each OnBack handler's callback function directly with a fixed
                // string instead of going through dispatch.
                StateBase.Back -> {
                    for (handler in subscribersOf(ResultHandler.OnBack::class) as List<ResultHandler.OnBack>) {
                        val variant = StateResult.Variants.value
                        handler.callback.invoke("b\$a")
                    }
                }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            1 -> when (action) {
                // Hidden notifies ActionHandler.OnBack, a different type from the
                // ResultHandler.OnBack that StateBase.Back uses in kind 0.
                BottomSheetEvent.Hidden -> subscribersOf(ActionHandler.OnBack::class).forEach { (it as ActionHandler.OnBack).dispatch(Unit) }
                BottomSheetEvent.Collapsed -> subscribersOf(Callback.OnCollapsed::class).forEach { (it as Callback.OnCollapsed).dispatch(Unit) }
                // Settling, Dragging and HalfExpanded each notify their own subscribers first and
                // then Callback.OnSheetBack, so OnSheetBack fires for any of the three.
                BottomSheetEvent.Settling -> {
                    subscribersOf(Callback.PauseAction::class).forEach { (it as Callback.PauseAction).dispatch(Unit) }
                    subscribersOf(Callback.OnSheetBack::class).forEach { (it as Callback.OnSheetBack).dispatch(Unit) }
                }
                is BottomSheetEvent.FullyExpandedChanged -> subscribersOf(Callback.ToggleAction::class).forEach { (it as Callback.ToggleAction).dispatch(action.expanded) }
                is BottomSheetEvent.CollapsibleChanged -> subscribersOf(ActionHandler.OnCollapsibleChanged::class).forEach { (it as ActionHandler.OnCollapsibleChanged).dispatch(action.collapsible) }
                BottomSheetEvent.Dragging -> {
                    subscribersOf(Callback.ResumeAction::class).forEach { (it as Callback.ResumeAction).dispatch(Unit) }
                    subscribersOf(Callback.OnSheetBack::class).forEach { (it as Callback.OnSheetBack).dispatch(Unit) }
                }
                BottomSheetEvent.HalfExpanded -> {
                    subscribersOf(Callback.DismissAction::class).forEach { (it as Callback.DismissAction).dispatch(Unit) }
                    subscribersOf(Callback.OnSheetBack::class).forEach { (it as Callback.OnSheetBack).dispatch(Unit) }
                }
                // Expanded reaches two distinct subscriber types, the TypedCallback one before the
                // Callback one.
                BottomSheetEvent.Expanded -> {
                    subscribersOf(TypedCallback.MapLayersPreferences::class).forEach { (it as TypedCallback.MapLayersPreferences).dispatch(Unit) }
                    subscribersOf(Callback.OnExpanded::class).forEach { (it as Callback.OnExpanded).dispatch(Unit) }
                }
                BottomSheetEvent.Shown -> subscribersOf(TypedCallback.HelpMenu::class).forEach { (it as TypedCallback.HelpMenu).dispatch(Unit) }
                // The two SubState objects go to sibling handlers under
                // SheetEventHandler.UnitHandler, and both receive Unit.
                BottomSheetEvent.SubState.SubStateFirst -> subscribersOf(SheetEventHandler.UnitHandler.ClickHandler::class).forEach { (it as SheetEventHandler.UnitHandler.ClickHandler).dispatch(Unit) }
                BottomSheetEvent.SubState.SubStateSecond -> subscribersOf(SheetEventHandler.UnitHandler.DismissHandler::class).forEach { (it as SheetEventHandler.UnitHandler.DismissHandler).dispatch(Unit) }
                is BottomSheetEvent.DeliveryCollapsedIconBottomMarginChanged -> subscribersOf(ActionHandler.DeliveryCollapsedIconBottomMarginChanged::class).forEach { (it as ActionHandler.DeliveryCollapsedIconBottomMarginChanged).dispatch(action.deliveryCollapsedIconBottomMarginRelativeToBottomSheetTopPx) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            // Kind 2 is the narrowest branch, mapping only BaseState.Empty to
            // TypedCallback.OnRefreshed.
            2 -> when (action) {
                BaseState.Empty -> subscribersOf(TypedCallback.OnRefreshed::class).forEach { (it as TypedCallback.OnRefreshed).dispatch(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            else -> when (action) {
                is FeatureAction.AddMargin -> {
                    // Adding and removing a margin both reach OnPointSelected and then ErrorCallback
                    // with only the margin change as payload; its subclass tells which it was.
                    subscribersOf(ActionHandler.OnPointSelected::class).forEach { (it as ActionHandler.OnPointSelected).dispatch(action.change) }
                    subscribersOf(ActionListener.ErrorCallback::class).forEach { (it as ActionListener.ErrorCallback).dispatch(action.change) }
                }
                is FeatureAction.RemoveMargin -> {
                    subscribersOf(ActionHandler.OnPointSelected::class).forEach { (it as ActionHandler.OnPointSelected).dispatch(action.change) }
                    subscribersOf(ActionListener.ErrorCallback::class).forEach { (it as ActionListener.ErrorCallback).dispatch(action.change) }
                }
                // OpenUnsignedDocuments reaches the same TypedCallback.Documents subscribers as
                // StateBase.Empty in kind 0.
                FeatureAction.OpenUnsignedDocuments -> subscribersOf(TypedCallback.Documents::class).forEach { (it as TypedCallback.Documents).dispatch(Unit) }
                is FeatureAction.OpenDeeplink -> subscribersOf(Dispatcher.TextChanged::class).forEach { (it as Dispatcher.TextChanged).dispatch(action.url) }
                is FeatureAction.OpenBlockingDialog -> subscribersOf(ActionHandler.OnRetry::class).forEach { (it as ActionHandler.OnRetry).dispatch(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
        }
    }

    /**
     * accepts tests only the action's family, so an accepted action can still fall into a branch's
     * else and be logged. For example, kind 2 accepts any BaseState, but onResult handles only
     * Empty.
     */
    override fun accepts(action: Action): Boolean = when (kind) {
        0 -> action is StateBase
        1 -> action is BottomSheetEvent
        2 -> action is BaseState
        else -> action is ScreenAction
    }
}
