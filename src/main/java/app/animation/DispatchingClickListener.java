/*
 * Routes a View click to one of thirty handlers chosen by an integer kind that is fixed when the
 * listener is built, so one listener class can serve dialogs, fragments, adapters and dashboard
 * view holders. Each constructor stores two objects and a kind from 0 to 29. onClick casts the two
 * stored objects back to the types that constructor took, checks them for null and runs that
 * kind's action. Most actions forward the click as a DashboardEvent, a LoadResult or a callback
 * argument to a listener reached through the stored objects; a few change UI state directly. The
 * instance has no mutable fields, so it can be attached once and fire any number of times.
 */
package app.animation;

import android.view.View;
import android.widget.TextView;

import app.activeorder.alerts.AlertLogger;
import app.analytics5.EventSink;
import app.blocking.addresses.TaxiHouseAdapter;
import app.boosters.BoosterViewHolder;
import app.dashboard.filter.FilterPage;
import app.dashboard.filter.FilterPageAdapter;
import app.dashboard.items.DashboardItem;
import app.dashboard.orders.RecentOrderViewHolder;
import app.documents.DocumentsListInfoItem;
import app.driver.model.Booster2;
import app.driver.model.DriverProfile;
import app.driver.model.Order2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.list2.DocumentItemHolder;
import app.loyaltyprogram.ImportantInfo;
import app.order.active.DeliveryOrderFragment;
import app.phonehint.PhoneHintAdapter;
import app.result2.LoadResult;
import app.result2.ResultListener;
import nj.b_2;
import activeorder.presentation.ArrivalTimerViewModel;
import blocking.TaxiHouse;
import blockingcar.ui.BlockingCarDialog;
import dashboard.ErrorRefreshingPeriodStatisticViewHolder;
import dashboard.finishedorders.FinishedOrdersViewHolder;
import dashboard.holder.DriverProfileViewHolder;
import dashboard2.DashboardEvent;
import dashboard2.DashboardEventListener;
import dashboard4.DashboardGoToViewHolder;
import dashboard4.GoToProgressViewHolder;
import dashboard4.MultiGoToViewHolder;
import dashboard4.RetroMenuViewHolder;
import dashboard4.RetroTextViewHolder;
import diagnostics.CheckResultItem;
import diagnostics.IssuesListAdapter;
import documents.viewer.DocumentViewerFragment;
import evdeno.CloseSource;
import dsat.ui.DsatFragment;
import orders.history.AggregationPeriod;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import text.StringUtils;

import ru.zennomex.driver.R;
import ru.zennomex.driver.core.ui.view.ErrorToast;
import ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector.OrderHistoryFilterSelector;
import ru.zennomex.driver.feature.loyaltyprogram.StatusView;

/**
 * Shared click listener; {@code kind} selects which handler runs for the
 * captured {@code owner} and {@code payload}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. It is final and set only by the constructors, to a value from 0
     * to 29, so each instance always runs the same handler. Changing a constructor's number
     * without moving its branch would make onClick cast the stored objects to the wrong types and
     * throw ClassCastException on the first click.
     */
    public final int kind;
    /**
     * First captured object, typed only as Object; its real type depends on kind and is restored
     * by a cast in onClick. For most kinds it is the holder, fragment or adapter that owns the
     * handler. For kinds 0, 2, 4 and 29 it is a callback, a phone string, a callback and an info
     * item.
     */
    public final Object owner;
    /**
     * Second captured object, also cast back by kind in onClick. For kinds 6 and 23 it is the
     * object that receives the click's result. For kind 29 it is the view whose listener is looked
     * up.
     */
    public final Object payload;

    /**
     * Kind 0: on click the callback runs first and the toast is hidden afterwards.
     */
    public DispatchingClickListener(Function0 callback, ErrorToast errorToast) {
        this.kind = 0;
        this.owner = callback;
        this.payload = errorToast;
    }

    /**
     * Kind 1: the fragment supplies the logger for the first analytics event, and the view model
     * gets the second event, the route-started flag and the pending-result check.
     */
    public DispatchingClickListener(DeliveryOrderFragment deliveryOrderFragment, ArrivalTimerViewModel arrivalTimerViewModel) {
        this.kind = 1;
        this.owner = deliveryOrderFragment;
        this.payload = arrivalTimerViewModel;
    }

    /**
     * Kind 2: the phone string is stored as given and normalized only when clicked, so it may
     * still contain characters that PHONE_FILTER removes.
     */
    public DispatchingClickListener(String phone, PhoneHintAdapter phoneHintAdapter) {
        this.kind = 2;
        this.owner = phone;
        this.payload = phoneHintAdapter;
    }

    /**
     * Kind 3: the sheet view is kept so that the dialog hides this exact view after recording how
     * it was closed.
     */
    public DispatchingClickListener(BlockingCarDialog blockingCarDialog, View view) {
        this.kind = 3;
        this.owner = blockingCarDialog;
        this.payload = view;
    }

    /**
     * Kind 4: onClick handles it in the final else rather than in the switch, and it only passes
     * the taxi house to the callback.
     */
    public DispatchingClickListener(Function1 itemCallback, TaxiHouse taxiHouse) {
        this.kind = 4;
        this.owner = itemCallback;
        this.payload = taxiHouse;
    }

    /**
     * Kind 5: on click the booster is copied field by field into a separate Booster object before
     * it is sent.
     */
    public DispatchingClickListener(BoosterViewHolder boosterViewHolder, Booster2 booster) {
        this.kind = 5;
        this.owner = boosterViewHolder;
        this.payload = booster;
    }

    /**
     * Kind 6: only the listener is captured here. The item is read from the holder at click time,
     * so if the holder is rebound before the click, the retry action of the newer item is sent.
     */
    public DispatchingClickListener(ErrorRefreshingPeriodStatisticViewHolder errorRefreshingPeriodStatisticViewHolder, DashboardEventListener dashboardEventListener) {
        this.kind = 6;
        this.owner = errorRefreshingPeriodStatisticViewHolder;
        this.payload = dashboardEventListener;
    }

    /**
     * Kinds 7 and 8 take the same item type and send the same OpenOrdersHistory event; they differ
     * only in which holder's action handler receives it.
     */
    public DispatchingClickListener(FinishedOrdersViewHolder finishedOrdersViewHolder, DashboardItem.PeriodStatisticItem.FinishedOrdersItem finishedOrdersItem) {
        this.kind = 7;
        this.owner = finishedOrdersViewHolder;
        this.payload = finishedOrdersItem;
    }

    public DispatchingClickListener(RetroMenuViewHolder retroMenuViewHolder, DashboardItem.PeriodStatisticItem.FinishedOrdersItem finishedOrdersItem) {
        this.kind = 8;
        this.owner = retroMenuViewHolder;
        this.payload = finishedOrdersItem;
    }

    /**
     * Kind 9: the goal and the item's order number go into one OpenGoal event.
     */
    public DispatchingClickListener(GoToProgressViewHolder goToProgressViewHolder, DashboardItem.GoalItem goalItem) {
        this.kind = 9;
        this.owner = goToProgressViewHolder;
        this.payload = goalItem;
    }

    /**
     * Kinds 10, 16 and 17 also take a DashboardGoToViewHolder, and each sends OpenLoyaltyProgram
     * built from a different item getter. Kind 18 uses the same holder type but sends OpenWebsite.
     */
    public DispatchingClickListener(DashboardGoToViewHolder dashboardGoToViewHolder, DashboardItem.GuaranteedPaymentForRidesItem guaranteedPaymentForRidesItem) {
        this.kind = 10;
        this.owner = dashboardGoToViewHolder;
        this.payload = guaranteedPaymentForRidesItem;
    }

    /**
     * Kinds 11 to 14 share MultiGoToViewHolder, and the compiler picks among them by the static
     * type of the item. For example, a PriorityItem selects kind 14, and all four send
     * OpenLoyaltyProgram to the holder's dashboardActionHandler.
     */
    public DispatchingClickListener(MultiGoToViewHolder multiGoToViewHolder, DashboardItem.GuaranteedPaymentForTimeItem guaranteedPaymentForTimeItem) {
        this.kind = 11;
        this.owner = multiGoToViewHolder;
        this.payload = guaranteedPaymentForTimeItem;
    }

    public DispatchingClickListener(MultiGoToViewHolder multiGoToViewHolder, DashboardItem.LoyaltyProgramWithProgressItem loyaltyProgramWithProgressItem) {
        this.kind = 12;
        this.owner = multiGoToViewHolder;
        this.payload = loyaltyProgramWithProgressItem;
    }

    public DispatchingClickListener(MultiGoToViewHolder multiGoToViewHolder, DashboardItem.PriorityBrandItem priorityBrandItem) {
        this.kind = 13;
        this.owner = multiGoToViewHolder;
        this.payload = priorityBrandItem;
    }

    public DispatchingClickListener(MultiGoToViewHolder multiGoToViewHolder, DashboardItem.PriorityItem priorityItem) {
        this.kind = 14;
        this.owner = multiGoToViewHolder;
        this.payload = priorityItem;
    }

    /**
     * Kind 15: the receiving listener is not a typed field but the holder's extra, which is cast
     * to DashboardEventListener at click time. The cast throws if extra holds another type.
     */
    public DispatchingClickListener(RetroTextViewHolder retroTextViewHolder, DashboardItem.BalanceItem balanceItem) {
        this.kind = 15;
        this.owner = retroTextViewHolder;
        this.payload = balanceItem;
    }

    /**
     * Kind 16 sends the loyalty program item's own program.
     */
    public DispatchingClickListener(DashboardGoToViewHolder dashboardGoToViewHolder, DashboardItem.LoyaltyProgramItem loyaltyProgramItem) {
        this.kind = 16;
        this.owner = dashboardGoToViewHolder;
        this.payload = loyaltyProgramItem;
    }

    /**
     * Kind 17 wraps the shift in an OpenLoyaltyProgram event.
     */
    public DispatchingClickListener(DashboardGoToViewHolder dashboardGoToViewHolder, DashboardItem.ShiftItem shiftItem) {
        this.kind = 17;
        this.owner = dashboardGoToViewHolder;
        this.payload = shiftItem;
    }

    /**
     * Kind 18 sends the balance item's URL as an OpenWebsite event.
     */
    public DispatchingClickListener(DashboardGoToViewHolder dashboardGoToViewHolder, DashboardItem.PeriodStatisticItem.NewBalanceItem newBalanceItem) {
        this.kind = 18;
        this.owner = dashboardGoToViewHolder;
        this.payload = newBalanceItem;
    }

    /**
     * Kinds 19 to 21 share DriverProfileViewHolder and differ by the type of the second argument.
     * Each sends a different event (OpenSupport, OpenTerms, OpenHelp) to the same actionHandler.
     */
    public DispatchingClickListener(DriverProfileViewHolder driverProfileViewHolder, DriverProfile driverProfile) {
        this.kind = 19;
        this.owner = driverProfileViewHolder;
        this.payload = driverProfile;
    }

    public DispatchingClickListener(DriverProfileViewHolder driverProfileViewHolder, String url) {
        this.kind = 20;
        this.owner = driverProfileViewHolder;
        this.payload = url;
    }

    public DispatchingClickListener(DriverProfileViewHolder driverProfileViewHolder, DriverProfile.Motivation motivation) {
        this.kind = 21;
        this.owner = driverProfileViewHolder;
        this.payload = motivation;
    }

    /**
     * Kind 22: on click the period is wrapped in LoadResult.Failed and handed to the selector's
     * event handler, if one is set.
     */
    public DispatchingClickListener(OrderHistoryFilterSelector orderHistoryFilterSelector, AggregationPeriod aggregationPeriod) {
        this.kind = 22;
        this.owner = orderHistoryFilterSelector;
        this.payload = aggregationPeriod;
    }

    /**
     * Kind 23: the holder is the owner and the adapter is the payload; the page comes from the
     * holder and the receiving listener from the adapter, both read at click time.
     */
    public DispatchingClickListener(FilterPageAdapter.FilterPageViewHolder filterPageViewHolder, FilterPageAdapter filterPageAdapter) {
        this.kind = 23;
        this.owner = filterPageViewHolder;
        this.payload = filterPageAdapter;
    }

    /**
     * Kind 24: only the callback is captured; the order is read from the holder when clicked, so a
     * null order makes the click do nothing.
     */
    public DispatchingClickListener(RecentOrderViewHolder recentOrderViewHolder, Function1 itemCallback) {
        this.kind = 24;
        this.owner = recentOrderViewHolder;
        this.payload = itemCallback;
    }

    /**
     * Kind 25: the captured issue is passed unchanged to the adapter's onItemClick callback.
     */
    public DispatchingClickListener(IssuesListAdapter issuesListAdapter, CheckResultItem checkResultItem) {
        this.kind = 25;
        this.owner = issuesListAdapter;
        this.payload = checkResultItem;
    }

    /**
     * Kind 26: the captured info item is passed to the holder's listener.
     */
    public DispatchingClickListener(DocumentItemHolder documentItemHolder, DocumentsListInfoItem infoItem) {
        this.kind = 26;
        this.owner = documentItemHolder;
        this.payload = infoItem;
    }

    /**
     * Kind 27: a retry action that hides the error view and reloads the captured URL.
     */
    public DispatchingClickListener(DocumentViewerFragment documentViewerFragment, String url) {
        this.kind = 27;
        this.owner = documentViewerFragment;
        this.payload = url;
    }

    /**
     * Kind 28: the clicked emotion view is captured and passed back to the fragment for selection.
     */
    public DispatchingClickListener(DsatFragment dsatFragment, TextView textView) {
        this.kind = 28;
        this.owner = dsatFragment;
        this.payload = textView;
    }

    /**
     * Kind 29: the order is reversed compared with most kinds, with the data item as owner and the
     * view as payload. onClick reaches it through the switch's default branch.
     */
    public DispatchingClickListener(ImportantInfo importantInfo, StatusView statusView) {
        this.kind = 29;
        this.owner = importantInfo;
        this.payload = statusView;
    }

    /**
     * Each branch casts owner and payload to the types its constructor took. The
     * checkNotNullParameter calls throw before any action runs if a captured object is null. Every
     * branch returns nothing and has no effect other than its forwarded call or UI change.
     */
    @Override
    public final void onClick(View view) {
        int flag;
        int offset;
        Regex phoneFilter;
        int index;
        int profileIndex;
        int viewType;
        final TextView textView;
        // Kinds 0 to 3 are tested by the if-chain, kinds 5 to 29 by the switch, and kind 4 by the
        // final else.
        int kind = this.kind;
        int padding;
        if (kind == 0) {
            Function0 callback = (Function0) this.owner;
            ErrorToast errorToast = (ErrorToast) this.payload;
            flag = ErrorToast.DEFAULT_FLAG;
            // The string passed to checkNotNullParameter only names the value in the exception
            // message and has no effect on the check.
            Intrinsics.checkNotNullParameter(errorToast, "this$0");
            // The callback runs before hide, so if the callback throws, the toast stays visible.
            callback.invoke();
            errorToast.hide();
        } else if (kind == 1) {
            DeliveryOrderFragment deliveryOrderFragment = (DeliveryOrderFragment) this.owner;
            ArrivalTimerViewModel arrivalTimerViewModel = (ArrivalTimerViewModel) this.payload;
            offset = DeliveryOrderFragment.ZERO_OFFSET;
            Intrinsics.checkNotNullParameter(deliveryOrderFragment, "this$0");
            Intrinsics.checkNotNullParameter(arrivalTimerViewModel, "$deliveryStatusVMDelegate");
            // Two analytics events are sent in order. The first is the card-icon click with the
            // fragment logger's params; the second is the status-details click through the view
            // model's clock, with no params.
            AlertLogger logger = deliveryOrderFragment.getLogger();
            logger.analytics.logEvent(R.string.log_delivery_order_collapsible_card_view_icon_clicked, logger.createLogParams(), null);
            arrivalTimerViewModel.getClock().logEvent(R.string.log_open_delivery_status_details_click, null, null);
            // The flag is set before the pending result is read. The pending result is only used
            // when it is non-null, so with nothing pending the click just logs and flags.
            arrivalTimerViewModel.setRouteStarted(true);
            b_2 timer = arrivalTimerViewModel.getPendingResult();
            if (timer != null) {
                timer.b();
            }
        } else if (kind == 2) {
            String phone = (String) this.owner;
            PhoneHintAdapter phoneHintAdapter = (PhoneHintAdapter) this.payload;
            phoneFilter = PhoneHintAdapter.PHONE_FILTER;
            Intrinsics.checkNotNullParameter(phone, "$phone");
            Intrinsics.checkNotNullParameter(phoneHintAdapter, "this$0");
            // Removes every match of PHONE_FILTER, then adds a leading plus sign unless one is
            // already there. For example, if filtering leaves 79001234567, the callback gets
            // +79001234567, and a value that already starts with + is passed unchanged. An input
            // that filters to the empty string becomes just "+".
            String normalized = PhoneHintAdapter.PHONE_FILTER.replace(phone, "");
            if (!StringUtils.startsWith(normalized, "+", false, 2)) {
                normalized = Intrinsics.stringPlus("+", normalized);
            }
            phoneHintAdapter.getOnPhoneSelected().invoke(normalized);
        } else if (kind == 3) {
            BlockingCarDialog blockingCarDialog = (BlockingCarDialog) this.owner;
            View sheetView = (View) this.payload;
            offset = BlockingCarDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(blockingCarDialog, "this$0");
            Intrinsics.checkNotNullParameter(sheetView, "$view");
            // The close source is stored on the dialog before the sheet is hidden, so it is
            // already set when hiding begins.
            blockingCarDialog.closeType = CloseSource.CLICK_CLOSE_BUTTON;
            blockingCarDialog.hideSheet(sheetView);
        } else if (kind != 4) {
            switch (kind) {
                case 5:
                    BoosterViewHolder boosterViewHolder = (BoosterViewHolder) this.owner;
                    Booster2 booster = (Booster2) this.payload;
                    viewType = BoosterViewHolder.TYPE_BOOSTER;
                    Intrinsics.checkNotNullParameter(boosterViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(booster, "$booster");
                    // A new Booster is built from five getters, passed as icon URL, info URL,
                    // short description, title and background color. It is then wrapped in a
                    // ShowStatistics event for the holder's action handler.
                    boosterViewHolder.actionHandler.onEvent(new DashboardEvent.ShowStatistics(new app.driver.model.Booster(booster.getIconUrl(), booster.getInfoUrl(), booster.getShortDescription(), booster.getTitle(), booster.getBackgroundColor())));
                    return;
                case 6:
                    ErrorRefreshingPeriodStatisticViewHolder errorRefreshingPeriodStatisticViewHolder = (ErrorRefreshingPeriodStatisticViewHolder) this.owner;
                    DashboardEventListener dashboardEventListener = (DashboardEventListener) this.payload;
                    index = ErrorRefreshingPeriodStatisticViewHolder.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(errorRefreshingPeriodStatisticViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(dashboardEventListener, "$actionHandler");
                    // The holder's item is cast to the error-refresh item type. If no item is
                    // bound, the click is ignored; otherwise the item's own retry action is the
                    // event sent.
                    DashboardItem.PeriodStatisticItem.ErrorRefreshingPeriodStatisticItem errorRefreshingPeriodStatisticItem = (DashboardItem.PeriodStatisticItem.ErrorRefreshingPeriodStatisticItem) errorRefreshingPeriodStatisticViewHolder.item;
                    if (errorRefreshingPeriodStatisticItem != null) {
                        dashboardEventListener.onEvent(errorRefreshingPeriodStatisticItem.getRetryAction());
                        return;
                    }
                    return;
                case 7:
                    FinishedOrdersViewHolder finishedOrdersViewHolder = (FinishedOrdersViewHolder) this.owner;
                    DashboardItem.PeriodStatisticItem.FinishedOrdersItem finishedOrdersItem = (DashboardItem.PeriodStatisticItem.FinishedOrdersItem) this.payload;
                    viewType = FinishedOrdersViewHolder.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(finishedOrdersViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(finishedOrdersItem, "$item");
                    // Sends the item's order-history params, so the history screen opens with
                    // whatever params the item carried when this listener was built.
                    finishedOrdersViewHolder.actionHandler.onEvent(new DashboardEvent.OpenOrdersHistory(finishedOrdersItem.getOrdersHistoryParams()));
                    return;
                case 8:
                    RetroMenuViewHolder retroMenuViewHolder = (RetroMenuViewHolder) this.owner;
                    DashboardItem.PeriodStatisticItem.FinishedOrdersItem menuOrdersItem = (DashboardItem.PeriodStatisticItem.FinishedOrdersItem) this.payload;
                    viewType = RetroMenuViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(retroMenuViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(menuOrdersItem, "$item");
                    retroMenuViewHolder.actionHandler.onEvent(new DashboardEvent.OpenOrdersHistory(menuOrdersItem.getOrdersHistoryParams()));
                    return;
                case 9:
                    GoToProgressViewHolder goToProgressViewHolder = (GoToProgressViewHolder) this.owner;
                    DashboardItem.GoalItem goalItem = (DashboardItem.GoalItem) this.payload;
                    viewType = GoToProgressViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(goToProgressViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(goalItem, "$item");
                    // Both the goal and the item's order number go into the event.
                    goToProgressViewHolder.dashboardActionHandler.onEvent(new DashboardEvent.OpenGoal(goalItem.getGoal(), goalItem.getOrderNumber()));
                    return;
                case 10:
                    DashboardGoToViewHolder dashboardGoToViewHolder = (DashboardGoToViewHolder) this.owner;
                    DashboardItem.GuaranteedPaymentForRidesItem guaranteedPaymentForRidesItem = (DashboardItem.GuaranteedPaymentForRidesItem) this.payload;
                    viewType = DashboardGoToViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(dashboardGoToViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(guaranteedPaymentForRidesItem, "$item");
                    // Kind 10 reads getGuaranteedPayment, as kind 11 does, while kinds 12 to 14
                    // and 16 read getLoyaltyProgram; all of them produce OpenLoyaltyProgram.
                    dashboardGoToViewHolder.actionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(guaranteedPaymentForRidesItem.getGuaranteedPayment()));
                    return;
                case 11:
                    MultiGoToViewHolder multiGoToViewHolder = (MultiGoToViewHolder) this.owner;
                    DashboardItem.GuaranteedPaymentForTimeItem guaranteedPaymentForTimeItem = (DashboardItem.GuaranteedPaymentForTimeItem) this.payload;
                    viewType = MultiGoToViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(multiGoToViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(guaranteedPaymentForTimeItem, "$item");
                    multiGoToViewHolder.dashboardActionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(guaranteedPaymentForTimeItem.getGuaranteedPayment()));
                    return;
                case 12:
                    MultiGoToViewHolder loyaltyHolder = (MultiGoToViewHolder) this.owner;
                    DashboardItem.LoyaltyProgramWithProgressItem loyaltyProgramWithProgressItem = (DashboardItem.LoyaltyProgramWithProgressItem) this.payload;
                    viewType = MultiGoToViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(loyaltyHolder, "this$0");
                    Intrinsics.checkNotNullParameter(loyaltyProgramWithProgressItem, "$item");
                    loyaltyHolder.dashboardActionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(loyaltyProgramWithProgressItem.getLoyaltyProgram()));
                    return;
                case 13:
                    MultiGoToViewHolder priorityBrandHolder = (MultiGoToViewHolder) this.owner;
                    DashboardItem.PriorityBrandItem priorityBrandItem = (DashboardItem.PriorityBrandItem) this.payload;
                    viewType = MultiGoToViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(priorityBrandHolder, "this$0");
                    Intrinsics.checkNotNullParameter(priorityBrandItem, "$item");
                    priorityBrandHolder.dashboardActionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(priorityBrandItem.getLoyaltyProgram()));
                    return;
                case 14:
                    MultiGoToViewHolder priorityHolder = (MultiGoToViewHolder) this.owner;
                    DashboardItem.PriorityItem priorityItem = (DashboardItem.PriorityItem) this.payload;
                    viewType = MultiGoToViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(priorityHolder, "this$0");
                    Intrinsics.checkNotNullParameter(priorityItem, "$item");
                    priorityHolder.dashboardActionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(priorityItem.getLoyaltyProgram()));
                    return;
                // Case 15: the event carries the balance item's URL and goes to the holder's
                // extra, cast to DashboardEventListener.
                case 15:
                    RetroTextViewHolder retroTextViewHolder = (RetroTextViewHolder) this.owner;
                    DashboardItem.BalanceItem balanceItem = (DashboardItem.BalanceItem) this.payload;
                    viewType = RetroTextViewHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(retroTextViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(balanceItem, "$item");
                    ((DashboardEventListener) retroTextViewHolder.extra).onEvent(new DashboardEvent.OpenLink(balanceItem.getUrl()));
                    return;
                case 16:
                    DashboardGoToViewHolder loyaltyProgramHolder = (DashboardGoToViewHolder) this.owner;
                    DashboardItem.LoyaltyProgramItem loyaltyProgramItem = (DashboardItem.LoyaltyProgramItem) this.payload;
                    viewType = DashboardGoToViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(loyaltyProgramHolder, "this$0");
                    Intrinsics.checkNotNullParameter(loyaltyProgramItem, "$item");
                    loyaltyProgramHolder.actionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(loyaltyProgramItem.getLoyaltyProgram()));
                    return;
                case 17:
                    DashboardGoToViewHolder shiftHolder = (DashboardGoToViewHolder) this.owner;
                    DashboardItem.ShiftItem shiftItem = (DashboardItem.ShiftItem) this.payload;
                    viewType = DashboardGoToViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(shiftHolder, "this$0");
                    Intrinsics.checkNotNullParameter(shiftItem, "$item");
                    shiftHolder.actionHandler.onEvent(new DashboardEvent.OpenLoyaltyProgram(shiftItem.getShift()));
                    return;
                case 18:
                    DashboardGoToViewHolder balanceHolder = (DashboardGoToViewHolder) this.owner;
                    DashboardItem.PeriodStatisticItem.NewBalanceItem newBalanceItem = (DashboardItem.PeriodStatisticItem.NewBalanceItem) this.payload;
                    viewType = DashboardGoToViewHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(balanceHolder, "this$0");
                    Intrinsics.checkNotNullParameter(newBalanceItem, "$accountItem");
                    // The account item's URL is sent as OpenWebsite, unlike the other
                    // DashboardGoToViewHolder kinds.
                    balanceHolder.actionHandler.onEvent(new DashboardEvent.OpenWebsite(newBalanceItem.getUrl()));
                    return;
                case 19:
                    DriverProfileViewHolder driverProfileViewHolder = (DriverProfileViewHolder) this.owner;
                    DriverProfile driverProfile = (DriverProfile) this.payload;
                    profileIndex = DriverProfileViewHolder.defaultIndex2;
                    Intrinsics.checkNotNullParameter(driverProfileViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(driverProfile, "$driverProfile");
                    // Reads the avatar field directly, so a profile with a null avatar throws here
                    // instead of sending the event.
                    driverProfileViewHolder.actionHandler.onEvent(new DashboardEvent.OpenSupport(driverProfile.avatar.getProfileUrl()));
                    return;
                case 20:
                    DriverProfileViewHolder termsHolder = (DriverProfileViewHolder) this.owner;
                    String url = (String) this.payload;
                    profileIndex = DriverProfileViewHolder.defaultIndex2;
                    Intrinsics.checkNotNullParameter(termsHolder, "this$0");
                    Intrinsics.checkNotNullParameter(url, "$url");
                    // The URL captured at bind time is sent as-is in OpenTerms.
                    termsHolder.actionHandler.onEvent(new DashboardEvent.OpenTerms(url));
                    return;
                case 21:
                    DriverProfileViewHolder motivationHolder = (DriverProfileViewHolder) this.owner;
                    DriverProfile.Motivation motivation = (DriverProfile.Motivation) this.payload;
                    profileIndex = DriverProfileViewHolder.defaultIndex2;
                    Intrinsics.checkNotNullParameter(motivationHolder, "this$0");
                    Intrinsics.checkNotNullParameter(motivation, "$motivation");
                    // The URL is read from the motivation when clicked, not when the listener is
                    // built.
                    motivationHolder.actionHandler.onEvent(new DashboardEvent.OpenHelp(motivation.getUrl()));
                    return;
                case 22:
                    OrderHistoryFilterSelector orderHistoryFilterSelector = (OrderHistoryFilterSelector) this.owner;
                    AggregationPeriod aggregationPeriod = (AggregationPeriod) this.payload;
                    float elevation = OrderHistoryFilterSelector.shadowElevation;
                    Intrinsics.checkNotNullParameter(orderHistoryFilterSelector, "this$0");
                    Intrinsics.checkNotNullParameter(aggregationPeriod, "$aggregationType");
                    // With no event handler attached, the click is silently dropped.
                    ResultListener resultListener = orderHistoryFilterSelector.getEventHandler();
                    if (resultListener != null) {
                        resultListener.onResult(new LoadResult.Failed(aggregationPeriod));
                        return;
                    }
                    return;
                case 23:
                    FilterPageAdapter.FilterPageViewHolder filterPageViewHolder = (FilterPageAdapter.FilterPageViewHolder) this.owner;
                    FilterPageAdapter filterPageAdapter = (FilterPageAdapter) this.payload;
                    padding = FilterPageAdapter.INITIAL_PADDING;
                    Intrinsics.checkNotNullParameter(filterPageViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(filterPageAdapter, "this$1");
                    // Both the holder's page and the adapter's listener must be non-null; if
                    // either is missing the click does nothing. Otherwise the page is delivered
                    // wrapped in LoadResult.Loaded.
                    FilterPage filterPage = filterPageViewHolder.filterPage;
                    if (filterPage != null) {
                        ResultListener pageListener = filterPageAdapter.listener;
                        if (pageListener != null) {
                            pageListener.onResult(new LoadResult.Loaded(filterPage));
                            return;
                        }
                        return;
                    }
                    return;
                case 24:
                    RecentOrderViewHolder recentOrderViewHolder = (RecentOrderViewHolder) this.owner;
                    Function1 itemCallback = (Function1) this.payload;
                    viewType = RecentOrderViewHolder.defaultCount;
                    Intrinsics.checkNotNullParameter(recentOrderViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(itemCallback, "$onRecentOrderSelected");
                    // The order is read from the holder at click time and passed to the callback
                    // only when one is bound.
                    Order2 order = recentOrderViewHolder.order;
                    if (order != null) {
                        itemCallback.invoke(order);
                        return;
                    }
                    return;
                case 25:
                    IssuesListAdapter issuesListAdapter = (IssuesListAdapter) this.owner;
                    CheckResultItem checkResultItem = (CheckResultItem) this.payload;
                    Intrinsics.checkNotNullParameter(issuesListAdapter, "this$0");
                    Intrinsics.checkNotNullParameter(checkResultItem, "$issue");
                    // The captured issue is passed to the adapter's callback, with no check on the
                    // adapter's current contents.
                    issuesListAdapter.onItemClick.invoke(checkResultItem);
                    return;
                case 26:
                    DocumentItemHolder documentItemHolder = (DocumentItemHolder) this.owner;
                    DocumentsListInfoItem infoItem = (DocumentsListInfoItem) this.payload;
                    viewType = DocumentItemHolder.DEFAULT_VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(documentItemHolder, "this$0");
                    Intrinsics.checkNotNullParameter(infoItem, "$item");
                    // The listener is called with the item captured at construction.
                    documentItemHolder.listener.onItemClick(infoItem);
                    return;
                case 27:
                    DocumentViewerFragment documentViewerFragment = (DocumentViewerFragment) this.owner;
                    String documentUrl = (String) this.payload;
                    int initialValue = DocumentViewerFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(documentViewerFragment, "this$0");
                    Intrinsics.checkNotNullParameter(documentUrl, "$url");
                    // The error container may be null, in which case only the reload runs. When
                    // present it is set to 8, which is View.GONE, before loading starts.
                    View errorContainer = documentViewerFragment.errorContainer;
                    if (errorContainer != null) {
                        errorContainer.setVisibility(8);
                    }
                    documentViewerFragment.loadDocument(documentUrl);
                    return;
                case 28:
                    DsatFragment dsatFragment = (DsatFragment) this.owner;
                    textView = (TextView) this.payload;
                    flag = DsatFragment.defaultFlag;
                    Intrinsics.checkNotNullParameter(dsatFragment, "this$0");
                    Intrinsics.checkNotNullParameter(textView, "$emotionView");
                    // The fragment receives the exact TextView that was captured, and it decides
                    // how selection changes.
                    dsatFragment.selectEmotionView(textView);
                    return;
                // Only kind 29 reaches this branch, because the constructors set nothing above 29.
                default:
                    ImportantInfo importantInfo = (ImportantInfo) this.owner;
                    StatusView statusView = (StatusView) this.payload;
                    int screenPadding = StatusView.screenPadding;
                    Intrinsics.checkNotNullParameter(importantInfo, "$importantInfo");
                    Intrinsics.checkNotNullParameter(statusView, "this$0");
                    // The link is read before the listener is checked, so a null description
                    // throws even when no listener is set.
                    final String link = importantInfo.description.getInfoUrl();
                    StatusView.StatusListener listener = statusView.getListener();
                    if (listener != null) {
                        listener.onLinkClicked(link);
                        return;
                    }
                    return;
            }
        } else {
            // Kind 4 checks the callback before the taxi house, then passes the captured house to
            // the callback unchanged.
            final TaxiHouse taxiHouse = (TaxiHouse) this.payload;
            int holderViewType = TaxiHouseAdapter.TaxiHouseViewHolder.VIEW_TYPE;
            Function1 clickListener = (Function1) this.owner;
            Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
            Intrinsics.checkNotNullParameter(taxiHouse, "$taxiHouse");
            clickListener.invoke(taxiHouse);
        }
    }
}
