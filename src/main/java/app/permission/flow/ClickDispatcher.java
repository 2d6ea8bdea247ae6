/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores its
 * screen, dialog, view holder or view as target and fixes an integer kind. onClick switches on
 * that kind, casts target back to the matching type and runs that screen's handler. Most branches
 * forward one event, dismissal or callback. The active-order help branch is the largest: from
 * order status, delivery items, taximeter and a feature flag it posts either a cancel-order screen
 * carrying a point penalty or one of four help screens. Handlers work on the target's own fields
 * and view models, so this class keeps no state beyond kind and target.
 */
package app.permission.flow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.activeorder.alerts.AlertLogger;
import activeorder.ui.ActiveOrderViewModel2;
import activeorder2.AlertsDialog;
import activeorder2.MotivationChangeDialog;
import app.auth.phone.PhoneAuthFragment;
import app.auth.phone2.PhoneInputViewModel;
import app.bottomsheet.BottomSheetFragment;
import app.camera4.CameraPreviewFragment2;
import app.dashboard.DashboardStatisticsDetailsFragment;
import app.dashboard.adapter.FreightContractViewHolder;
import app.dashboard.booster.BoosterDetailsFragment;
import app.dashboard.ui.RecentOrderMapFragment;
import app.delivery.DeliveryInfoC2C;
import app.delivery.DestinationInfo;
import app.documents2.DocumentsListFragment;
import app.install.IssueDetailsFragment;
import app.order.active.ActiveOrderFragment;
import app.smscode.SmsCodeViewModel;
import app.smscode.ui.SmsCodeBottomSheetFragment;
import app.bottomsheet.ui.DialogHelper;
import app.waypoint.DeliveryInfoB2C;
import app.waypoint.DeliveryItem;
import app.waypoint.DeliveryItemStatus;
import auth.AuthState;
import auth.LogoutAction;
import auth.LogoutErrorHandler;
import auth.PhoneAuthViewModel;
import ixtavex.IxtaVexFragment;
import bottomnavigation.BottomNavigationFragment;
import callbacks.LogoutSuccessAction;
import app.camera3.PhotoScreen;
import app.callbacks4.PhotoUploadViewModel;
import dashboard.holder.BaseViewHolder;
import dashboard.recentorders.DashboardState;
import dashboard.recentorders.RecentOrdersFragment;
import dashboard.recentorders.RecentOrdersViewModel;
import dashboard2.DashboardEvent;
import dashboard2.DashboardEventListener;
import dashboard2.DashboardFragment;
import dashboard2.DashboardViewModel;
import dashboard4.DashboardGoToViewHolder;
import dashboard4.RetroMenuViewHolder;
import delivery.DeliveryInfoB2CExtKt;
import diagnostics.DiagnosticsFeature;
import documents.bottomsheet.DocumentsBottomSheetFragment;
import events.Event;
import extensions.IsOneOfKt;
import app.features4.FeatureFlags;
import app.ui2.FreightContract;
import veldatra.HelpBottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.Logger;
import app.inject2.LogParams;
import menu.MenuFeature;
import needupdate.AuthNeedUpdateBottomSheet;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderDetails;
import app.order4.OrderTaximeter;
import app.order3.OrderStatus2;
import app.order9.CancelResult;
import orders.history2.OrdersHistoryFilter;
import overload.FourthVariant;
import overload.SecondVariant;
import overload.ThirdVariant;
import kotlin.text.StringsKt;
import support.SupportLogDecorator;
import text.StringUtils;

import io.reactivex.Completable;
import java.util.Iterator;
import java.util.List;

import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector.OrderHistoryFilterSelector;
import ru.zennomex.driver.feature.freightcontract.FreightContractView;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click handler runs for the target.
    public final int kind;
    /**
     * The object handed to the constructor, stored as Object; onClick casts it back by kind, so
     * kind and target type must always stay paired exactly as the constructors set them.
     */
    public final Object target;

    /**
     * Every constructor only stores its argument and a fixed kind; a new click target needs both a
     * constructor with an unused kind and a matching case in onClick.
     */
    public ClickDispatcher(BoosterDetailsFragment boosterDetailsFragment) {
        this.kind = 11;
        this.target = boosterDetailsFragment;
    }

    public ClickDispatcher(DashboardStatisticsDetailsFragment dashboardStatisticsDetailsFragment) {
        this.kind = 25;
        this.target = dashboardStatisticsDetailsFragment;
    }

    public ClickDispatcher(SmsCodeBottomSheetFragment smsCodeBottomSheetFragment) {
        this.kind = 7;
        this.target = smsCodeBottomSheetFragment;
    }

    public ClickDispatcher(BottomNavigationFragment bottomNavigationFragment) {
        this.kind = 9;
        this.target = bottomNavigationFragment;
    }

    public ClickDispatcher(DocumentsBottomSheetFragment documentsBottomSheetFragment) {
        this.kind = 27;
        this.target = documentsBottomSheetFragment;
    }

    public ClickDispatcher(IxtaVexFragment ixtaVexFragment) {
        this.kind = 8;
        this.target = ixtaVexFragment;
    }

    public ClickDispatcher(DashboardEventListener dashboardEventListener) {
        this.kind = 19;
        this.target = dashboardEventListener;
    }

    public ClickDispatcher(DashboardFragment dashboardFragment) {
        this.kind = 12;
        this.target = dashboardFragment;
    }

    public ClickDispatcher(DashboardGoToViewHolder dashboardGoToViewHolder) {
        this.kind = 13;
        this.target = dashboardGoToViewHolder;
    }

    /**
     * The second argument is not stored; its static type only selects kind 14 instead of 13, so
     * the same view holder gets a different event.
     */
    public ClickDispatcher(DashboardGoToViewHolder dashboardGoToViewHolder, SecondVariant secondVariant) {
        this.kind = 14;
        this.target = dashboardGoToViewHolder;
    }

    public ClickDispatcher(DashboardGoToViewHolder dashboardGoToViewHolder, ThirdVariant thirdVariant) {
        this.kind = 15;
        this.target = dashboardGoToViewHolder;
    }

    /**
     * FourthVariant selects kind 18, which is handled after kind 17 in onClick but targets the
     * same view holder as 13 to 15.
     */
    public ClickDispatcher(DashboardGoToViewHolder dashboardGoToViewHolder, FourthVariant fourthVariant) {
        this.kind = 18;
        this.target = dashboardGoToViewHolder;
    }

    public ClickDispatcher(RetroMenuViewHolder retroMenuViewHolder) {
        this.kind = 16;
        this.target = retroMenuViewHolder;
    }

    /**
     * As with the view holder variants above, SecondVariant only picks kind 17 (the info click)
     * over 16 and is then dropped.
     */
    public ClickDispatcher(RetroMenuViewHolder retroMenuViewHolder, SecondVariant secondVariant) {
        this.kind = 17;
        this.target = retroMenuViewHolder;
    }

    public ClickDispatcher(AuthNeedUpdateBottomSheet authNeedUpdateBottomSheet) {
        this.kind = 5;
        this.target = authNeedUpdateBottomSheet;
    }

    public ClickDispatcher(BaseViewHolder baseViewHolder) {
        this.kind = 20;
        this.target = baseViewHolder;
    }

    public ClickDispatcher(RecentOrderMapFragment recentOrderMapFragment) {
        this.kind = 21;
        this.target = recentOrderMapFragment;
    }

    public ClickDispatcher(DocumentsListFragment documentsListFragment) {
        this.kind = 28;
        this.target = documentsListFragment;
    }

    public ClickDispatcher(IssueDetailsFragment issueDetailsFragment) {
        this.kind = 26;
        this.target = issueDetailsFragment;
    }

    public ClickDispatcher(OrderHistoryFilterSelector orderHistoryFilterSelector) {
        this.kind = 23;
        this.target = orderHistoryFilterSelector;
    }

    /**
     * Kind 29 has no explicit case and is served by the default branch, so this is the only
     * constructor whose target reaches that branch.
     */
    public ClickDispatcher(FreightContractView freightContractView) {
        this.kind = 29;
        this.target = freightContractView;
    }

    public ClickDispatcher(FreightContractViewHolder freightContractViewHolder) {
        this.kind = 22;
        this.target = freightContractViewHolder;
    }

    public ClickDispatcher(CameraPreviewFragment2 cameraPreviewFragment2) {
        this.kind = 10;
        this.target = cameraPreviewFragment2;
    }

    public ClickDispatcher(HelpBottomSheetDialog helpBottomSheetDialog) {
        this.kind = 1;
        this.target = helpBottomSheetDialog;
    }

    public ClickDispatcher(PhoneAuthFragment phoneAuthFragment) {
        this.kind = 6;
        this.target = phoneAuthFragment;
    }

    public ClickDispatcher(ActiveOrderFragment activeOrderFragment) {
        this.kind = 2;
        this.target = activeOrderFragment;
    }

    /**
     * Kind 0 runs the permission rationale sheet's close path, the sheet this class sits beside in
     * its package.
     */
    public ClickDispatcher(LocationPermissionRationaleSheet locationPermissionRationaleSheet) {
        this.kind = 0;
        this.target = locationPermissionRationaleSheet;
    }

    public ClickDispatcher(AlertsDialog alertsDialog) {
        this.kind = 3;
        this.target = alertsDialog;
    }

    public ClickDispatcher(MotivationChangeDialog motivationChangeDialog) {
        this.kind = 4;
        this.target = motivationChangeDialog;
    }

    public ClickDispatcher(RecentOrdersFragment recentOrdersFragment) {
        this.kind = 24;
        this.target = recentOrdersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (this.kind) {
            case 0: {
                LocationPermissionRationaleSheet sheet = (LocationPermissionRationaleSheet) this.target;
                // The pending (deny) callback must be copied into the dismiss callback before the
                // pending fields are cleared, or the dismiss callback would be null.
                sheet.setOnDismissCallback(sheet.getOnDenyCallback());
                // Clearing the accept callback as well means the later result delivery cannot take
                // the accept path for this close.
                sheet.setOnAcceptCallback(null);
                sheet.setOnDenyCallback(null);
                sheet.closeBottomSheet();
                // This runs after the sheet is closed and the pending fields are cleared, so it
                // sees only the dismiss callback.
                sheet.deliverResult();
                return;
            }
            // The sheet is closed first, then the click is logged to the router and to analytics,
            // and only then is the diagnostics feature opened through the presenter.
            case 1: {
                HelpBottomSheetDialog dialog = (HelpBottomSheetDialog) this.target;
                dialog.closeBottomSheet();
                dialog.router.logEvent(R.string.log_main_menu_diagnostics_click, null, null);
                dialog.analytics.trackEvent("Main Menu - Diagnostics - Click");
                dialog.presenter.onResult(DiagnosticsFeature.Open.INSTANCE);
                return;
            }
            case 2: {
                ActiveOrderFragment fragment = (ActiveOrderFragment) this.target;
                FrameLayout helpButtonLayout = fragment.helpButtonLayout;
                // A fully transparent help button ignores clicks.
                if (helpButtonLayout == null || Float.compare(helpButtonLayout.getAlpha(), 0.0F) != 0) {
                    // Reached when the layout is null or its alpha is anything but exactly 0.0, so
                    // a null layout still counts as a click.
                    AlertLogger logger = fragment.getLogger();
                    logger.analytics.logEvent(R.string.log_active_order_bottom_sheet_help_button_clicked,
                            logger.createLogParams(), null);
                    // Two log events are written for every accepted click: one through the
                    // fragment's alert logger with its own params, one through the view model's
                    // support log with its feature source tags.
                    ActiveOrderViewModel2 viewModel = fragment.getViewModel();
                    SupportLogDecorator analytics = viewModel.getSupportLog();
                    LogParams logParams = viewModel.getFeatureSourceTags();
                    analytics.logEvent(R.string.log_active_order_help_clicked, logParams, null);
                    ActiveOrder activeOrder = viewModel.activeOrderLiveData.getValue();
                    // With no active order the click only logs an error and no screen event is
                    // posted.
                    if (activeOrder == null) {
                        Logger.Companion.error(new NullPointerException("[activeOrder] is null"));
                    } else if (IsOneOfKt.isOneOf(activeOrder.getOrder().getStatus(),
                            new OrderStatus2[]{OrderStatus2.ASSIGNED, OrderStatus2.READY_FOR_COLLECTION})) {
                        // For ASSIGNED and READY_FOR_COLLECTION the cancel screen is posted at
                        // once, skipping all delivery checks below; the penalty comes from the
                        // cancel view model's communication title parsed as an integer.
                        String pointsText = viewModel.getOrderCancelViewModel().communicationTitle.getValue();
                        Integer pointsOnCancel = pointsText != null ? StringsKt.toIntOrNull(pointsText) : null;
                        if (pointsOnCancel == null) {
                            Logger.Companion.error(new NullPointerException("[pointsOnCancel] is null"));
                        }
                        // Example: a title of "15" yields 15 points, while null or "abc" logs an
                        // error and falls back to 0.
                        int points = pointsOnCancel != null ? pointsOnCancel.intValue() : 0;
                        viewModel.getScreenEventLiveData().setValue(new CancelResult.WithCancelOrder(points));
                    } else {
                        // Read before the cancel checks; b2cDelivery and refundAvailable are used
                        // only when the help screen is chosen at the end.
                        Order order = activeOrder.getOrder();
                        DeliveryInfoB2C b2cDelivery = order.getDetails().getDeliveryInfoB2C();
                        // refundAvailable checks whether MAKE_REFUND is among the statuses the
                        // order may move to, not the current status.
                        boolean refundAvailable = order.getAvailableStatuses().contains(OrderStatus2.MAKE_REFUND);
                        OrderDetails details = activeOrder.getOrder().getDetails();
                        DeliveryInfoB2C detailsB2cDelivery = details.getDeliveryInfoB2C();
                        boolean cancellable;
                        // B2C delivery info takes precedence; C2C is consulted only when the order
                        // has no B2C info, and with neither the order is not cancellable here.
                        if (detailsB2cDelivery != null) {
                            // For B2C only the first active delivery item decides, and it must be
                            // marked as returnable only through the call center.
                            DeliveryItem currentItem = DeliveryInfoB2CExtKt.findFirstActiveOrder(detailsB2cDelivery);
                            cancellable = currentItem != null && currentItem.isReturnOnlyThroughCallCenter();
                        } else {
                            DeliveryInfoC2C c2cDelivery = details.getDeliveryInfoC2C();
                            if (c2cDelivery != null) {
                                DestinationInfo destination = c2cDelivery.getDestinationInfo();
                                cancellable = destination != null && destination.isReturnOnlyThroughCallCenter();
                            } else {
                                cancellable = false;
                            }
                        }

                        boolean canCancel;
                        // Even a call-center-return order may be cancelled only when a further
                        // condition holds, computed in two steps below.
                        if (cancellable) {
                            boolean allowed;
                            OrderTaximeter taximeter = activeOrder.getOrderTaximeter();
                            // First step: an open taximeter under this status check allows
                            // cancelling; otherwise the first active B2C item's status is checked
                            // instead.
                            if (kotlinx.coroutines.a_2.o(activeOrder.getOrder().getStatus()) && taximeter != null
                                    && !taximeter.isClosed()) {
                                allowed = true;
                            } else {
                                DeliveryInfoB2C delivery = activeOrder.getOrder().getDetails().getDeliveryInfoB2C();
                                DeliveryItem item = delivery != null ? DeliveryInfoB2CExtKt.findFirstActiveOrder(delivery) : null;
                                DeliveryItemStatus itemStatus = item != null ? item.status : null;
                                allowed = itemStatus != null && kotlinx.coroutines.a_2.m(itemStatus);
                            }
                            // Second step, run only when the first denied: with the same status
                            // check and no taximeter or a closed one, cancelling is allowed when
                            // there is no active item status or it is IN_QUEUE or ON_WAY.
                            if (!allowed) {
                                boolean waitingForItem = false;
                                if (kotlinx.coroutines.a_2.o(activeOrder.getOrder().getStatus())) {
                                    OrderTaximeter currentTaximeter = activeOrder.getOrderTaximeter();
                                    if (currentTaximeter == null || currentTaximeter.isClosed()) {
                                        DeliveryInfoB2C delivery = activeOrder.getOrder().getDetails().getDeliveryInfoB2C();
                                        DeliveryItemStatus itemStatus = null;
                                        if (delivery != null) {
                                            DeliveryItem item = DeliveryInfoB2CExtKt.findFirstActiveOrder(delivery);
                                            if (item != null) {
                                                itemStatus = item.status;
                                            }
                                        }
                                        waitingForItem = itemStatus == null || IsOneOfKt.isOneOf(itemStatus,
                                                new DeliveryItemStatus[]{DeliveryItemStatus.IN_QUEUE,
                                                        DeliveryItemStatus.ON_WAY});
                                    }
                                }
                                allowed = waitingForItem;
                            }
                            // Whatever the two steps decide, an order whose current status is
                            // MAKE_REFUND cannot be cancelled here.
                            canCancel = allowed && activeOrder.getOrder().getStatus() != OrderStatus2.MAKE_REFUND;
                        } else {
                            canCancel = false;
                        }

                        Order currentOrder = activeOrder.getOrder();
                        DeliveryInfoB2C orderDelivery;
                        List<DeliveryItem> orderItems;
                        // True only for a B2C order with more than one delivery item; a null
                        // order, missing B2C info or a null item list all give false.
                        boolean hasSeveralItems = currentOrder != null
                                && (orderDelivery = currentOrder.getDetails().getDeliveryInfoB2C()) != null
                                && (orderItems = orderDelivery.getDeliveryItems()) != null && orderItems.size() > 1;
                        boolean cancelEnabled;
                        // Multi-item orders need the multi-item cancellation flag to be on;
                        // single-item and non-B2C orders skip the flag.
                        if (hasSeveralItems) {
                            FeatureFlags featureFlags = viewModel.getFeatures();
                            cancelEnabled = (Boolean) featureFlags.getMultiItemCancellation().value;
                        } else {
                            cancelEnabled = true;
                        }

                        CancelResult helpScreen;
                        // The cancel screen carries the order's cancel penalty: the points a cancel
                        // costs now, 0 when it costs none.
                        if (canCancel && cancelEnabled) {
                            // Unlike the early ASSIGNED branch, an unparsable or missing penalty
                            // here falls back to 0 without logging an error.
                            String penaltyText = viewModel.getOrderCancelViewModel().communicationTitle.getValue();
                            Integer penalty = penaltyText != null ? StringsKt.toIntOrNull(penaltyText) : null;
                            helpScreen = new CancelResult.WithCancelOrder(penalty != null ? penalty.intValue() : 0);
                        } else {
                            // Picks the help screen in fixed priority: a queued item beats a
                            // refund, which beats ON_WAY, with Closed as the fallback.
                            boolean hasQueuedItem = false;
                            if (b2cDelivery != null) {
                                List<DeliveryItem> items = b2cDelivery.getDeliveryItems();
                                // Only lists with two or more items are scanned; the first
                                // IN_QUEUE item ends the scan. Example: items [ON_WAY, IN_QUEUE]
                                // give Retained even when a refund is available.
                                if (items.size() > 1 && !items.isEmpty()) {
                                    Iterator<DeliveryItem> iterator = items.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().status == DeliveryItemStatus.IN_QUEUE) {
                                            hasQueuedItem = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // The help sheet's states (HelpDialog): next client, return parcel, on way, default.
                            helpScreen = hasQueuedItem ? CancelResult.Retained.INSTANCE
                                    : refundAvailable ? CancelResult.Acknowledged.INSTANCE
                                    : activeOrder.getOrder().getStatus() == OrderStatus2.ON_WAY ? CancelResult.Finished.INSTANCE
                                    : CancelResult.Closed.INSTANCE;
                        }
                        // Both the cancel and help outcomes reach the fragment through the same
                        // screen event live data.
                        viewModel.getScreenEventLiveData().setValue(helpScreen);
                    }
                }
                return;
            }
            case 3: {
                AlertsDialog dialog = (AlertsDialog) this.target;
                // The parent listener is told before the dialog is dismissed; with no listener the
                // dialog is still dismissed.
                AlertsDialog.AlertsDialogListener listener = dialog.getParentListener();
                if (listener != null) {
                    listener.onAlertsDismissed();
                }
                DialogHelper.dismissDialog(dialog);
                return;
            }
            case 4: {
                MotivationChangeDialog dialog = (MotivationChangeDialog) this.target;
                DialogHelper.dismissDialog(dialog);
                return;
            }
            case 5: {
                // Opens the store page through an ACTION_VIEW intent on the URI kept in
                // DialogHelper.
                Fragment fragment = (AuthNeedUpdateBottomSheet) this.target;
                Uri appStoreUri = DialogHelper.playStoreUri;
                Intent intent = new Intent("android.intent.action.VIEW", appStoreUri);
                Activity activity = fragment.getActivity();
                // When the fragment is detached, getActivity returns null and the store link is
                // skipped without notice, as it is when no app can open it.
                if (activity != null) {
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return;
            }
            case 6: {
                PhoneAuthFragment fragment = (PhoneAuthFragment) this.target;
                // Stays null when the input view or its text is missing, which makes the submit
                // below a no-op.
                String phone = null;
                EditText phoneInput = fragment.getPhoneInputEditText();
                if (phoneInput != null) {
                    Editable text = phoneInput.getText();
                    if (text != null) {
                        phone = text.toString();
                    }
                }
                // A null, empty or blank phone is ignored; nothing is submitted and no error is
                // shown.
                if (phone != null && !StringUtils.isBlank(phone)) {
                    PhoneInputViewModel viewModel = fragment.getPhoneInputViewModel();
                    // The submit action takes the country ISO code and the phone code from the
                    // hint view model, each falling back to a default, with the typed phone
                    // between them.
                    String loginToken = fragment.getPhoneHintViewModel().countryIsoOrDefault();
                    String loginSource = fragment.getPhoneHintViewModel().phoneCodeOrDefault();
                    viewModel.handleAction(new PhoneInputViewModel.PhoneInputAction.PhoneSubmittedAction(loginToken, phone,
                            loginSource));
                }
                return;
            }
            case 7: {
                SmsCodeBottomSheetFragment fragment = (SmsCodeBottomSheetFragment) this.target;
                // Every click asks for a resend; this handler applies no cooldown or count limit
                // of its own.
                fragment.getSmsViewModel().handleAction(SmsCodeViewModel.SmsCodeAction.ResendRequested.INSTANCE);
                return;
            }
            case 8: {
                IxtaVexFragment fragment = (IxtaVexFragment) this.target;
                PhoneAuthViewModel viewModel = fragment.getAuthViewModel();
                // The state is read once, so the branch taken matches the state at the time of the
                // click.
                AuthState state = viewModel.getState();
                // An authorized user is switching accounts: the click is tracked first, then
                // either a full logout or a local reset follows.
                if (state instanceof AuthState.Authorized) {
                    viewModel.authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_change_acc_clicked);
                    if (viewModel.logoutRequired) {
                        // The logout call runs on the io scheduler and its completion and error
                        // handlers run on the main scheduler; the Disposable from subscribe is not
                        // kept.
                        Completable.fromAction(viewModel.getLogoutUseCase()::logOut).doOnComplete(new LogoutAction(viewModel, 1))
                                .subscribeOn(viewModel.getSchedulerProvider().io()).observeOn(viewModel.getSchedulerProvider().main())
                                .subscribe(new LogoutSuccessAction(viewModel), new LogoutErrorHandler(viewModel, 1));
                    } else {
                        // The loading state drives the progress; a navigation event opens the phone input sheet.
                        viewModel.getLoadingState().setValue(Boolean.FALSE);
                        viewModel.getNavigationEvents().l(Unit.INSTANCE);
                        // The state is set to Unauthorized after the loading flag and the
                        // navigation event, so the next click on this button goes to signIn.
                        viewModel.setState(AuthState.Unauthorized.INSTANCE);
                    }
                } else if (state instanceof AuthState.Failed) {
                    // Failed and Unauthorized both go through signIn (the tree's sign button); any
                    // other state ignores the click.
                    viewModel.signIn();
                } else if (state instanceof AuthState.Unauthorized) {
                    viewModel.signIn();
                }
                return;
            }
            case 9: {
                BottomNavigationFragment fragment = (BottomNavigationFragment) this.target;
                // The pre-orders button opens the menu, as the fragment's own listener does (its
                // view model keeps no menu event channel).
                fragment.getFeatureMediator().onResult(MenuFeature.Open.INSTANCE);
                return;
            }
            case 10: {
                // The preview view model first gets a result event and then its pending photo is
                // pointed at the preview screen, in that order.
                CameraPreviewFragment2 fragment = (CameraPreviewFragment2) this.target;
                PhotoUploadViewModel viewModel = fragment.getPreviewViewModel();
                viewModel.resultEvents.send(new Event(12));
                viewModel.getPendingPhoto().k(PhotoScreen.PreviewScreen.INSTANCE);
                return;
            }
            case 11:
                ((BoosterDetailsFragment) this.target).dismiss();
                return;
            case 12: {
                DashboardFragment fragment = (DashboardFragment) this.target;
                DashboardViewModel viewModel = fragment.getViewModel();
                // Posts a retry of the dashboard's error state through the view model's single
                // event entry point.
                DashboardEvent.ErrorAction.Type type = DashboardEvent.ErrorAction.Type.RETRY;
                viewModel.onEvent(new DashboardEvent.ErrorAction(type));
                return;
            }
            case 13:
                ((DashboardGoToViewHolder) this.target).actionHandler.onEvent(DashboardEvent.OpenOrdersClicked.INSTANCE);
                return;
            case 14:
                ((DashboardGoToViewHolder) this.target).actionHandler
                        .onEvent(DashboardEvent.OpenStatisticsClicked.INSTANCE);
                return;
            case 15:
                ((DashboardGoToViewHolder) this.target).actionHandler
                        .onEvent(new DashboardEvent.OpenRatingClicked(false, 1));
                return;
            case 16:
                ((RetroMenuViewHolder) this.target).actionHandler.onEvent(DashboardEvent.RetroMenuClicked.INSTANCE);
                return;
            case 17:
                ((RetroMenuViewHolder) this.target).actionHandler
                        .onEvent(DashboardEvent.RetroMenuInfoClicked.INSTANCE);
                return;
            case 18:
                ((DashboardGoToViewHolder) this.target).actionHandler
                        .onEvent(DashboardEvent.OpenBalanceClicked.INSTANCE);
                return;
            case 19:
                ((DashboardEventListener) this.target).onEvent(DashboardEvent.RetryClicked.INSTANCE);
                return;
            case 20:
                ((BaseViewHolder) this.target).actionHandler.onEvent(DashboardEvent.BaseItemClicked.INSTANCE);
                return;
            case 21:
                ((RecentOrderMapFragment) this.target).hideWithTransition();
                return;
            case 22:
                ((FreightContractViewHolder) this.target).getOnFreightContractClickListener().invoke();
                return;
            case 23: {
                OrderHistoryFilterSelector selector = (OrderHistoryFilterSelector) this.target;
                // A null back-button listener makes the click a no-op.
                Function0<Unit> backButtonClickListener = selector.getBackButtonClickListener();
                if (backButtonClickListener != null) {
                    backButtonClickListener.invoke();
                }
                return;
            }
            case 24: {
                RecentOrdersFragment fragment = (RecentOrdersFragment) this.target;
                RecentOrdersViewModel recentOrdersViewModel = fragment.recentOrdersViewModel;
                OrdersHistoryFilter filter = fragment.filter;
                // Reloads statistics using the fragment's current filter wrapped in a Content
                // state, so the filter in effect at click time is the one used.
                recentOrdersViewModel.loadStatistic(new DashboardState.Content(filter));
                return;
            }
            case 25:
                ((DashboardStatisticsDetailsFragment) this.target).dismiss();
                return;
            case 26:
                ((IssueDetailsFragment) this.target).binding.webView.reload();
                return;
            case 27:
                ((DocumentsBottomSheetFragment) this.target).onBackPressed();
                return;
            case 28: {
                Fragment fragment = (DocumentsListFragment) this.target;
                // Only a parent that is a BottomSheetFragment is closed; any other parent, or
                // none, leaves the click without effect.
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment instanceof BottomSheetFragment) {
                    ((BottomSheetFragment) parentFragment).closeBottomSheet();
                }
                return;
            }
            // Reached by kind 29, the freight contract view; the target is cast without a check,
            // so any other kind reaching here would fail at the cast.
            default: {
                FreightContractView contractView = (FreightContractView) this.target;
                FreightContract contract = contractView.getFreightContract();
                // A missing contract and a contract without a rules URL both leave url null.
                String url = contract != null ? contract.getFreightRulesUrl() : null;
                // With no URL the click throws IllegalArgumentException before the listener is
                // consulted.
                if (url == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // With a URL but no listener set, the click does nothing.
                FreightContractView.FreightContractListener listener = contractView.getListener();
                if (listener != null) {
                    listener.onRiderContractClicked(url);
                }
                return;
            }
        }
    }
}
