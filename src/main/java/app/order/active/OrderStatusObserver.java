/*
 * Reacts to one kind of LiveData emission for an ActiveOrderFragment, picked by the integer given
 * at construction: dialog dismissals, paid-wait, motivation, completion and reject dialogs, the
 * help dialog, route selection and map markers. The emitted object is cast to the type each case
 * expects, so an instance must observe a source of that type. Dialog cases log an analytics event
 * through the fragment's AlertLogger, then build a model through the DialogModelDelegate or by
 * hand and show it under a fixed tag. Tags pair up with OrderDialogObserver: types 6 and 7 here
 * close the cancel confirmation and reject reasons sheet it opens, and its type 2 closes the
 * paid-wait dialog opened by type 1.
 */
package app.order.active;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import app.renletec.TitledButtonModel;
import analytics.Analytics;
import args.ArgsBuilder;
import delegate.DialogModelDelegate;
import activeorder2.ActiveOrderDialog;
import activeorder2.HelpDialog;
import activeorder2.MotivationChangeDialog;
import app.analytics5.EventSink;
import kotlin.NoWhenBranchMatchedException;
import logger.Logger2;
import app.inject2.LogParams;
import mapview.MapStateView;
import app.activeorder.OrderListener;
import app.activeorder.alerts.AlertLogger;
import support.SupportLogDecorator;
import app.order4.Order;
import app.order4.ActiveOrder;
import app.order4.PaidWaitTimeInfo;
import app.order9.CancelResult;
import app.order9.OrderRejectDialogEntity;
import app.order9.OrderRejectInfo;
import app.order9.RejectDecision;
import app.order3.OrderCancelEntity;
import app.order3.BaseParcelable;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import app.model2.SelectRouteModel;
import ru.zennomex.driver.R;
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView;
import app.bottomsheet.ui.DialogHelper;

/**
 * Observes active order events for {@link ActiveOrderFragment}; {@link #type} selects the handled event.
 */
public final class OrderStatusObserver implements Observer {
    /**
     * Selects the onChanged case; 0 to 9 are explicit and every other value resets the map.
     */
    public final int type;
    public final ActiveOrderFragment fragment;

    public OrderStatusObserver(ActiveOrderFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                // Closes the contact-client dialog that type 8 shows under the same tag; the
                // emitted value is ignored.
                fragment.dismissDialogByTag("5896b7f9-714d-48f7-932f-5b8908f8d239");
                return;
            }
            case 1: {
                PaidWaitTimeInfo model = (PaidWaitTimeInfo) obj;
                AlertLogger logger = fragment.getLogger();
                // Logged once per emission, before the dialog is built.
                logger.analytics.logEvent(R.string.log_active_order_show_confirm_paid_wait_time_dialog, logger.createLogParams(), null);
                DialogModelDelegate delegate = fragment.getDialogWidgetModelDelegate();
                TitledButtonModel dialogModel = delegate.mapper
                        .f(delegate.factory
                                .createList("4c3d85eb-9105-44be-99d3-85551bbfb9cb", model));
                ActiveOrderDialog dialog = new ActiveOrderDialog();
                dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                dialog.setCancelable(false);
                // OrderDialogObserver type 2 dismisses this same tag and may then resend the order
                // status.
                fragment.showDialog(dialog, "4c3d85eb-9105-44be-99d3-85551bbfb9cb");
                return;
            }
            case 2: {
                RejectDecision rejectDecision = (RejectDecision) obj;
                // A null decision does nothing; a decision carrying reject info shows the
                // motivation change dialog, otherwise the completed or canceled dialog is
                // considered.
                if (rejectDecision != null) {
                    OrderRejectInfo rejectInfo = rejectDecision.rejectInfo;
                    if (rejectInfo != null) {
                        AlertLogger logger = fragment.getLogger();
                        SupportLogDecorator analytics = logger.analytics;
                        LogParams params = logger.createLogParams();
                        params.putString("motivation_change_order_id", rejectInfo.orderId);
                        params.putString("motivation_change_order_status", rejectInfo.orderStatus.toString());
                        // The logged old value is the minutes of waiting left and the new value is
                        // the points lost, both as strings.
                        params.putString("motivation_change_old_value", String.valueOf(rejectInfo.getWaitingMinutesLeft()));
                        params.putString("motivation_change_new_value", String.valueOf(rejectInfo.getLosePoints()));
                        params.putString("motivation_change_description", rejectInfo.description);
                        analytics.logEvent(R.string.log_active_order_show_motivation_changes_dialog,
                                params, null);
                        MotivationChangeDialog motivationChangeDialog = new MotivationChangeDialog();
                        // The reject info itself is handed to the dialog as its model argument.
                        motivationChangeDialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("ARG_MODEL", rejectInfo)));
                        fragment.showDialog(motivationChangeDialog, "3e627324-0e47-4dff-9b6d-541f34e31284");
                    } else {
                        boolean confirmed = rejectDecision.confirmed;
                        // Only a confirmed decision needs the listener; a not-confirmed one goes
                        // straight to the canceled dialog without looking for it.
                        if (confirmed) {
                            // Look up the listener in the target fragment, then the parent fragment, then the activity
                            Fragment targetFragment = fragment.getTargetFragment();
                            OrderListener listener = targetFragment instanceof OrderListener
                                    ? (OrderListener) targetFragment : null;
                            if (listener == null) {
                                Fragment parentFragment = fragment.getParentFragment();
                                listener = parentFragment instanceof OrderListener
                                        ? (OrderListener) parentFragment : null;
                                if (listener == null) {
                                    FragmentActivity activity = fragment.getActivity();
                                    listener = activity instanceof OrderListener
                                            ? (OrderListener) activity : null;
                                    // When no host implements OrderListener the case aborts with
                                    // an IllegalStateException naming the interface.
                                    if (listener == null) {
                                        throw new IllegalStateException(Reflection
                                                .getOrCreateKotlinClass(OrderListener.class).getSimpleName()
                                                + " not found.");
                                    }
                                }
                            }
                            // While the host is still waiting for an order the completed dialog is
                            // not shown and nothing is logged.
                            if (listener.isWaitingForOrder()) {
                                return;
                            }
                        }
                        AlertLogger logger = fragment.getLogger();
                        // Confirmed picks the completed event and title, otherwise the canceled
                        // ones; for example confirmed false logs the canceled event and titles the
                        // dialog with order_canceled.
                        int logResId = confirmed ? R.string.log_active_order_show_order_completed_dialog
                                : R.string.log_active_order_show_order_canceled_dialog;
                        logger.analytics.logEvent(logResId, logger.createLogParams(), null);
                        String title = fragment.getString(confirmed ? R.string.order_completed : R.string.order_canceled);
                        String okText = fragment.getString(R.string.ok);
                        // Built by hand with only a title and an OK text; the other positional
                        // arguments are null or fixed flags.
                        TitledButtonModel dialogModel = new TitledButtonModel("c477d977-5fad-42db-b632-b13f347ff439",
                                title, null, okText, null, null, false, true, null, null, null, false, false, true,
                                null, null);
                        ActiveOrderDialog dialog = new ActiveOrderDialog();
                        dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                        dialog.setCancelable(false);
                        fragment.showDialog(dialog, "c477d977-5fad-42db-b632-b13f347ff439");
                    }
                }
                return;
            }
            case 3: {
                OrderRejectDialogEntity orderRejectDialogEntity = (OrderRejectDialogEntity) obj;
                AlertLogger logger = fragment.getLogger();
                SupportLogDecorator analytics = logger.analytics;
                // These params are a TreeMap, so keys are put directly rather than through
                // putString as in type 2.
                TreeMap params = logger.createLogParams();
                params.put("orderStatus", orderRejectDialogEntity.orderStatus.toString());
                params.put("waitingMinutesLeft", String.valueOf(orderRejectDialogEntity.waitingMinutesLeft));
                params.put("losePoints", String.valueOf(orderRejectDialogEntity.losePoints));
                analytics.logEvent(R.string.log_motivation_cancel_order_dialog_shown, params, null);
                // An open help dialog has its loading state cleared before the reject dialog is
                // shown over it.
                HelpDialog helpDialog = fragment.findHelpDialog();
                if (helpDialog != null) {
                    helpDialog.setLoading(false);
                }
                DialogModelDelegate delegate = fragment.getDialogWidgetModelDelegate();
                // The factory builds button content from the reject entity under this tag, and the
                // mapper turns it into the dialog model.
                TitledButtonModel dialogModel = delegate.mapper
                        .f(delegate.factory.createButton(
                                "0b5c2d01-0ada-4c2d-9d92-f83dd8ad96e1", orderRejectDialogEntity));
                ActiveOrderDialog dialog = new ActiveOrderDialog();
                dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                dialog.setCancelable(false);
                fragment.showDialog(dialog, "0b5c2d01-0ada-4c2d-9d92-f83dd8ad96e1");
                return;
            }
            case 4: {
                SelectRouteModel selectRouteModel = (SelectRouteModel) obj;
                // The bottom sheet view may not exist yet; in that case the route model is
                // dropped.
                OrderDetailsBottomSheetView orderDetailsBottomSheetView = fragment.orderDetailsBottomSheet;
                if (orderDetailsBottomSheetView != null) {
                    orderDetailsBottomSheetView.setSelectRouteModel(selectRouteModel);
                }
                return;
            }
            case 5: {
                CancelResult cancelResult = (CancelResult) obj;
                // A null result closes the help dialog instead of opening one.
                if (cancelResult == null) {
                    fragment.dismissHelpDialog();
                } else {
                    ActiveOrder orderData;
                    Order order;
                    boolean freightContractAvailable;
                    // The freight flag is true only when the feature is enabled, an active order
                    // exists and that order allows a freight contract; any missing piece gives
                    // false.
                    if ((Boolean) fragment.getViewModel().getFeatures().getFreightContractEnabled().value
                            && (orderData = fragment.getViewModel().activeOrderLiveData.getValue()) != null
                            && (order = orderData.getOrder()) != null) {
                        freightContractAvailable = order.isFreightContractAvailable();
                    } else {
                        freightContractAvailable = false;
                    }
                    AlertLogger logger = fragment.getLogger();
                    String state;
                    // Maps the result variant to a fixed analytics label; for example
                    // WithCancelOrder with 30 points logs WithCancelOrder(pointsOnCancel=30),
                    // while each singleton gets its own label string.
                    if (cancelResult instanceof CancelResult.WithCancelOrder) {
                        state = "WithCancelOrder(pointsOnCancel="
                                + ((CancelResult.WithCancelOrder) cancelResult).getPointsOnCancel() + ")";
                    } else if (Objects.equals(cancelResult, CancelResult.Acknowledged.INSTANCE)) {
                        state = "WithReturnParcel";
                    } else if (Objects.equals(cancelResult, CancelResult.Dismissed.INSTANCE)) {
                        state = "WithNoCodeReturnParcel";
                    } else if (Objects.equals(cancelResult, CancelResult.Retained.INSTANCE)) {
                        state = "WithNextClient";
                    } else if (Objects.equals(cancelResult, CancelResult.Finished.INSTANCE)) {
                        state = "OnWay";
                    } else if (Objects.equals(cancelResult, CancelResult.Closed.INSTANCE)) {
                        state = "Default";
                    } else {
                        // A variant not listed above throws NoWhenBranchMatchedException, so a new
                        // variant needs its own branch here.
                        if (!(cancelResult instanceof CancelResult.WithCallSupportReturn)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        state = "WithCallSupportReturn";
                    }
                    SupportLogDecorator analytics = logger.analytics;
                    LogParams params = logger.createLogParams();
                    params.putString("help_dialog_state", state);
                    params.putBoolean("is_freight_contract_available", freightContractAvailable);
                    analytics.logEvent(R.string.active_order_log_help_dialog_shown, params, null);
                    // The help dialog receives the result itself and the freight flag as its two
                    // arguments.
                    HelpDialog helpDialog = new HelpDialog();
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>("ARG_STATE", cancelResult);
                    Boolean freightContractFlag = freightContractAvailable;
                    pairs[1] = new Pair<>("ARG_IS_FREIGHT_CONTRACT_AVAILABLE", freightContractFlag);
                    helpDialog.setArguments(ArgsBuilder.bundleOf(pairs));
                    // Unlike the other dialogs it goes through DialogHelper with the activity and
                    // the child fragment manager under its own tag.
                    DialogHelper.showFragmentIfAbsent(helpDialog, fragment.getActivity(),
                            fragment.getChildFragmentManager(), "9614af74-01a3-4c6f-a76c-e4afaae2f493");
                }
                return;
            }
            case 6: {
                // Closes the cancel confirmation that OrderDialogObserver type 6 opens.
                fragment.dismissDialogByTag("47e71aee-7288-4bc0-bee5-e232a4dc3f8c");
                return;
            }
            case 7: {
                // Closes the reject reasons sheet that OrderDialogObserver type 7 opens.
                fragment.dismissDialogByTag("52a0fff2-b436-4cca-a652-b27f893f58b1");
                return;
            }
            case 8: {
                // The emitted value is passed to the dialog factory as the contact method.
                BaseParcelable method = (BaseParcelable) obj;
                AlertLogger logger = fragment.getLogger();
                logger.analytics.logEvent(R.string.log_contact_client_dialog_shown,
                        logger.createLogParams(), null);
                // An open help dialog stops showing loading before the contact dialog appears.
                HelpDialog helpDialog = fragment.findHelpDialog();
                if (helpDialog != null) {
                    helpDialog.setLoading(false);
                }
                DialogModelDelegate delegate = fragment.getDialogWidgetModelDelegate();
                ActiveOrder orderData = fragment.getViewModel().activeOrderLiveData.getValue();
                // Order stays null when there is no active order data and is passed on as null.
                Order order = orderData == null ? null : orderData.getOrder();
                OrderCancelEntity clientInfo = fragment.getViewModel().getPaidWaitingViewModel().orderCancelInfo.getValue();
                // The points lost are passed as an absolute value, 0 without cancel info; for
                // example losePoints -5 gives 5.
                int scoreDelta = Math.abs(clientInfo == null ? 0 : clientInfo.getLosePoints());
                // Read again for the callback flag, which stays null when there is no cancel info.
                OrderCancelEntity currentClientInfo = fragment.getViewModel().getPaidWaitingViewModel().orderCancelInfo.getValue();
                Boolean callbackAvailable = null;
                if (currentClientInfo != null) {
                    callbackAvailable = currentClientInfo.isWaitTimeIncreased();
                }
                TitledButtonModel dialogModel = delegate.mapper
                        .f(delegate.factory.createSelect(
                                "5896b7f9-714d-48f7-932f-5b8908f8d239", order, method, scoreDelta,
                                callbackAvailable));
                ActiveOrderDialog dialog = new ActiveOrderDialog();
                dialog.setArguments(ArgsBuilder.bundleOf(new Pair<>("model", dialogModel)));
                dialog.setCancelable(false);
                // Type 0 dismisses this same tag.
                fragment.showDialog(dialog, "5896b7f9-714d-48f7-932f-5b8908f8d239");
                return;
            }
            case 9: {
                List destinationMarkers = (List) obj;
                String message = "updateDestinationMarkers, destinationMarkers: " + destinationMarkers;
                Logger2.Forest.debug(message, new Object[0]);
                MapStateView mapView = fragment.mapView;
                // Without a map view the markers are only logged.
                if (mapView != null) {
                    mapView.showSegments(destinationMarkers);
                }
                return;
            }
            default: {
                // Without a map view the reset is skipped.
                MapStateView mapView = fragment.mapView;
                if (mapView != null) {
                    mapView.reset();
                }
                return;
            }
        }
    }
}
