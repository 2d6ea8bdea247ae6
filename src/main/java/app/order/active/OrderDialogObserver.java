/*
 * Reacts to one kind of LiveData emission for an ActiveOrderFragment, picked by the integer given
 * at construction: network errors, toasts, a status resend, dialog shows and hides, the reject
 * reasons sheet, permissions or map zoom. onChanged casts the emitted object to whatever the
 * chosen case expects, so each instance must observe a source of that type. Most dialog cases
 * first log an analytics event through the fragment's AlertLogger, then build a TitledButtonModel
 * through the fragment's DialogModelDelegate or by hand and show an ActiveOrderDialog under a
 * fixed tag. Several tags are shared with OrderStatusObserver, which closes the cancel
 * confirmation and reject reasons sheet opened here and opens the paid-wait dialog closed here.
 */
package app.order.active;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.renletec.TitledButtonModel;
import args.ArgsBuilder;
import delegate.DialogModelDelegate;
import activeorder2.ActiveOrderDialog;
import app.insets.ErrorVisualizer;
import logger.Logger2;
import app.activeorder.alerts.AlertLogger;
import app.order4.Order;
import app.order4.ActiveOrder;
import app.order9.FlaggedOutcome;
import app.order3.OrderCancelEntity;
import app.order3.OrderStatus2;
import activeorder.presentation.OrderViewModel;
import kotlin.Pair;
import permissions.PermissionsState;
import app.drasaza.RejectReasonsBottomSheet;
import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import screen.ScreenName;
import app.window.Toast2;

/**
 * Observes dialog related events for {@link ActiveOrderFragment}; {@link #type} selects the handled event.
 */
public final class OrderDialogObserver implements Observer {
    /**
     * Chooses the branch in onChanged; 0 to 9 pick explicit cases and any other value, negative
     * included, falls to the map zoom default.
     */
    public final int type;
    public final ActiveOrderFragment fragment;

    public OrderDialogObserver(ActiveOrderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Runs on each emission; obj is cast without a check to the type the chosen case needs, so a
     * source of another type fails here with ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                NetworkException networkException = (NetworkException) obj;
                ErrorVisualizer.ErrorVisualizerHelper.showError(fragment, networkException, null, 2, null);
                return;
            }
            case 1: {
                // With no attached context the toast is skipped rather than shown.
                Context context = fragment.getContext();
                if (context != null) {
                    int defaultDuration = Toast2.defaultDuration;
                    Toast2.makeText(context,
                            context.getResources().getText(R.string.not_received_client_phone_number_message), 0).toast
                            .show();
                }
                return;
            }
            case 2: {
                // Closes the paid-wait-time confirmation that OrderStatusObserver type 1 opens
                // under this same tag, before deciding whether to resend the status.
                fragment.dismissDialogByTag("4c3d85eb-9105-44be-99d3-85551bbfb9cb");
                OrderViewModel statusInteractor = fragment.getViewModel().getChangeOrderStatusViewModel();
                ActiveOrder orderData = statusInteractor.getActiveOrderData().getValue();
                if (orderData != null) {
                    Order order = orderData.getOrder();
                    if (order != null) {
                        OrderStatus2 status = order.getStatus();
                        // The status is resent only when the view model's last status is
                        // READY_FOR_COLLECTION and the order has a status; the order's own current
                        // status is sent, and missing order data, order or status ends the case
                        // with no call.
                        if (status != null && statusInteractor.getLastStatus() == OrderStatus2.READY_FOR_COLLECTION) {
                            statusInteractor.sendStatusUpdate(status);
                        }
                    }
                }
                return;
            }
            case 3: {
                // True shows the can-not-load dialog and false dismisses the dialog under the same
                // tag.
                boolean showErrorDialog = (Boolean) obj;
                AlertLogger logger = fragment.getLogger();
                // Logged on every emission, whether the dialog is then shown or hidden.
                logger.analytics.logEvent(R.string.log_active_order_show_can_not_load_order_dialog, logger.createLogParams(), null);
                if (showErrorDialog) {
                    DialogModelDelegate delegate = fragment.getDialogWidgetModelDelegate();
                    // The delegate's factory builds subtitle content for this tag and its mapper
                    // turns it into the model passed to the dialog.
                    TitledButtonModel dialogModel = delegate.mapper
                            .f(delegate.factory
                                    .createSubtitle("28660922-41fd-4da9-b7b2-12723777dbb5"));
                    ActiveOrderDialog dialog = new ActiveOrderDialog();
                    dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                    dialog.setCancelable(false);
                    fragment.showDialog(dialog, "28660922-41fd-4da9-b7b2-12723777dbb5");
                } else {
                    fragment.dismissDialogByTag("28660922-41fd-4da9-b7b2-12723777dbb5");
                }
                return;
            }
            case 4: {
                // Same show-or-hide flow and even the same analytics event as type 3, but the
                // model comes from createTitle and uses its own tag, so the two dialogs are opened
                // and closed independently.
                boolean showErrorDialog = (Boolean) obj;
                AlertLogger logger = fragment.getLogger();
                logger.analytics.logEvent(R.string.log_active_order_show_can_not_load_order_dialog, logger.createLogParams(), null);
                if (showErrorDialog) {
                    DialogModelDelegate delegate = fragment.getDialogWidgetModelDelegate();
                    TitledButtonModel dialogModel = delegate.mapper
                            .f(delegate.factory
                                    .createTitle("60c659f7-3862-43b7-bec4-42cba6eac98e"));
                    ActiveOrderDialog dialog = new ActiveOrderDialog();
                    dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                    dialog.setCancelable(false);
                    fragment.showDialog(dialog, "60c659f7-3862-43b7-bec4-42cba6eac98e");
                } else {
                    fragment.dismissDialogByTag("60c659f7-3862-43b7-bec4-42cba6eac98e");
                }
                return;
            }
            case 5: {
                // Unlike types 3 and 4 there is no hide path: every emission logs and shows a
                // dialog built from this outcome.
                FlaggedOutcome flaggedOutcome = (FlaggedOutcome) obj;
                AlertLogger logger = fragment.getLogger();
                logger.analytics.logEvent(R.string.log_active_order_show_order_order_wait_turn_on_problem_dialog, logger.createLogParams(), null);
                DialogModelDelegate delegate = fragment.getDialogWidgetModelDelegate();
                TitledButtonModel dialogModel = delegate.mapper
                        .f(delegate.factory.createCard(
                                "e018851b-4f50-4427-8bac-15c4c3d89b1e", flaggedOutcome));
                ActiveOrderDialog dialog = new ActiveOrderDialog();
                dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                dialog.setCancelable(false);
                fragment.showDialog(dialog, "e018851b-4f50-4427-8bac-15c4c3d89b1e");
                return;
            }
            case 6: {
                boolean showConfirmDialog = (Boolean) obj;
                AlertLogger logger = fragment.getLogger();
                // Logged before the branch, so hiding the confirmation also records this show
                // event.
                logger.analytics.logEvent(R.string.log_active_order_show_reject_order_confirm_dialog, logger.createLogParams(), null);
                if (showConfirmDialog) {
                    String message = fragment.getString(R.string.str_cancel_order_message);
                    String confirmText = fragment.getString(R.string.str_cancel_order);
                    String backText = fragment.getString(R.string.str_back);
                    // The model is built by hand from localized texts: the message, the confirm
                    // text and the back text; the other positional arguments are null or fixed
                    // flags.
                    TitledButtonModel dialogModel = new TitledButtonModel("47e71aee-7288-4bc0-bee5-e232a4dc3f8c",
                            message, null, confirmText, null, null, false, true, backText, null, null, false, true,
                            false, null, null);
                    ActiveOrderDialog dialog = new ActiveOrderDialog();
                    dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                    dialog.setCancelable(false);
                    // OrderStatusObserver type 6 dismisses this same tag.
                    fragment.showDialog(dialog, "47e71aee-7288-4bc0-bee5-e232a4dc3f8c");
                } else {
                    fragment.dismissDialogByTag("47e71aee-7288-4bc0-bee5-e232a4dc3f8c");
                }
                return;
            }
            case 7: {
                List reasons = (List) obj;
                // Stays null when the paid-waiting view model holds no cancel info yet.
                Integer motivationScoreDelta = null;
                OrderCancelEntity rejectDialogEntity =
                        fragment.getViewModel().getPaidWaitingViewModel().orderCancelInfo.getValue();
                if (rejectDialogEntity != null) {
                    motivationScoreDelta = rejectDialogEntity.getLosePoints();
                }
                AlertLogger logger = fragment.getLogger();
                logger.analytics.logEvent(R.string.log_active_order_show_order_reject_reasons_dialog, logger.createLogParams(), null);
                ScreenName screenBelow = ScreenName.ORDER;
                RejectReasonsBottomSheet rejectReasonsBottomSheet = new RejectReasonsBottomSheet();
                // A missing delta only produces a warning; the sheet is still shown and receives a
                // null delta.
                if (motivationScoreDelta == null) {
                    Logger2.Forest.warn("\u041d\u0435\u0442 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438, \u0447\u0442\u043e\u0431\u044b \u0437\u0430\u043b\u043e\u0433\u0438\u0440\u043e\u0432\u0430\u0442\u044c motivationScoreDelta",
                            new Object[0]);
                }
                Bundle bundle = new Bundle();
                // The emitted list is copied into an ArrayList because putParcelableArrayList
                // takes one; its elements must be Parcelable.
                bundle.putParcelableArrayList("ORDER_REJECT_REASONS", new ArrayList<>(reasons));
                bundle.putSerializable("ORDER_REJECT_MOTIVATION_SCORE_DELTA", motivationScoreDelta);
                // ORDER is passed as the screen lying below the sheet.
                bundle.putSerializable("ORDER_REJECT_SCREEN_BELOW", screenBelow);
                rejectReasonsBottomSheet.setArguments(bundle);
                // OrderStatusObserver type 7 dismisses this same tag.
                fragment.showDialog(rejectReasonsBottomSheet, "52a0fff2-b436-4cca-a652-b27f893f58b1");
                return;
            }
            case 8: {
                // Same toast pattern as type 1, with the cancel-failed text, and skipped when no
                // context is attached.
                Context context = fragment.getContext();
                if (context != null) {
                    int defaultDuration = Toast2.defaultDuration;
                    Toast2.makeText(context, context.getResources().getText(R.string.cancel_order_failed), 0).toast
                            .show();
                }
                return;
            }
            case 9:
                // Permission state handling is handed to a static helper on the fragment.
                ActiveOrderFragment.handlePermissionsState(fragment, (PermissionsState) obj);
                return;
            default:
                // Every type outside 0 to 9 lands here and treats obj as the list of points to
                // zoom to.
                ActiveOrderFragment.zoomToPoints(fragment, (List) obj);
                return;
        }
    }
}
