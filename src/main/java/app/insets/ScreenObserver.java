/*
 * Dispatches each LiveData emission to one of thirty screen reactions. The reaction is picked by
 * the kind number that the matching constructor stores beside the screen, view model or presenter
 * it acts on. onChanged switches on kind, casts target and the emitted value to the types that
 * branch expects, then updates views, forwards the value or starts navigation. Both fields are set
 * once and never change, so one instance always serves one target with one reaction. The thirty
 * constructors each fix a distinct kind from 0 to 29, and kind 29 runs the default branch. A value
 * of the wrong runtime type fails with a ClassCastException inside its branch.
 */
package app.insets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.v_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

import kotlin.NoWhenBranchMatchedException;

import app.renletec.TitledButtonModel;
import app.alternative.AlternativeDialogFragment;
import app.analytics5.EventSink;
import app.shared.command.TextExecutor;
import app.list.AssignedOrdersFragment;
import app.list.OrdersPresenter;
import app.components2.ComponentFactory;
import diagnostics3.NetworkEnabledLiveData;
import kotlin.text.StringsKt;
import registration.countries.CountriesDialog;
import registration.countries.CountriesSheet;
import app.waypoint.DeliveryInfoB2C;
import app.waypoint.DeliveryItem;
import delivery.DeliveryInfoB2CExtKt;
import app.install.DefaultAppViewModel;
import app.install.InstallCheckState;
import app.install.RecoveryAction;
import app.ride.timer.LongTask;
import app.ride.timer.ScheduledTask;
import app.ride.timer.TaskScheduler;
import app.rx.retrofit.TypedHolder;
import app.tasks.DispatchRunnable;
import app.ui.binding2.BindingListAdapter;
import ru.zennomex.driver.api.data.GeoPoint;
import dormetix.details.DormeTixAdapter;
import dormetix.details.DormeTixItem;
import app.goal.state.GoalDetailsState;
import activeorder.iamgoing.actions.FinishActivityAction;
import app.map.action.LightMapFragment;
import app.location6.LocationTypeListener;
import app.main.MainPagerFragment;
import app.dialog.priority.AlwaysEnabledCondition;
import app.dialog.priority.MainScreenPresenter;
import app.chat.callbacks.MapPresenter;
import app.map.marker.Marker;
import navigator.NavigatorApp;
import app.settings6.NavigatorDialogFragment;
import app.settings7.NavigatorSoundSettingsFragment;
import app.activeorder.alerts.AlertLogger;
import app.activeorder.alerts.SupportCallHolder;
import app.order2.OrderDetailFragment;
import activeorder2.ActiveOrderDialog;
import app.order.active.ActiveOrderContainerFragment;
import delegate.DialogModelDelegate;
import app.order.active.DeliveryOrderFragment;
import app.orderfilter.OrdersFiltersFragment;
import activeorder.presentation.OrderViewModel;
import app.orders.screen.DriverOrderState;
import app.orders.screen.OrdersFragment;
import app.order4.ActiveOrder;
import app.order3.OrderStatus2;
import partners.ui.AddPartnerBottomSheet;
import app.dormetix.ui.FeatureHolder;
import app.dormetix.ui.DormeTixFragment;
import app.jalbevan.NeedFenteNorData;
import app.camera2.TaskRunnable;
import registration.chat.TorsaNoFragment2;
import requisites.DriverInfoData;
import requisites.RequisitesResultListener;
import requisites2.RequisitesInputBottomSheet;
import app.activeorder.ActiveOrderRouter;
import app.settings.AppSettings;
import app.settings.NotificationMode;
import app.documents.sms.SmsCodeFragment;
import ui.input2.SmsCodeInput;
import app.navigation.callbacks.IntentLauncher;
import app.tariff2.TariffsFragment;
import app.window.Toast2;
import app.common.Money;
import app.common.Optional;
import app.speech.VoicePlayFragment;

import ru.zennomex.driver.R;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.WeeklyGoal;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import ru.zennomex.driver.screen.order.filter.selected.SelectedOrdersFiltersFragment;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;
import ru.zennomex.driver.type.LocationType;
import ru.zennomex.driver.wilhelm.design.system.component.dialog.RenleTecView;
import ru.zennomex.driver.wilhelm.design.system.component.smscodeinput.SmsCodeInputView;
import ru.alneria.sdk.geometry.Geometry;

/**
 * Observer shared by several screens; {@code kind} selects the reaction for the screen held in {@code target}.
 */
public final class ScreenObserver implements Observer {
    /**
     * Selects the branch of onChanged. Only the constructors set it, one distinct value per target
     * type, so it always matches the runtime type of target.
     */
    public final int kind;
    /**
     * The object the reaction works on, typed as Object so one class can serve every screen. Each
     * branch casts it back to the type its constructor took.
     */
    public final Object target;

    /**
     * When the observer is attached to a LiveData, this runs on the main thread for each emission,
     * so the view updates below need no extra posting. Several branches never read the value at
     * all: kinds 4, 6, 7, 10, 21 and the default.
     */
    @Override
    public final void onChanged(Object obj) {
        // Every branch ends in return, so exactly one reaction runs per emission. A kind with no
        // case of its own, here only 29, falls to default.
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: the emitted NetworkException goes to the shared error helper, with
                    // the fragment as the place to show it. The trailing null, 2 and null are
                    // passed exactly as written.
                    BaseBindingFragment baseBindingFragment = (BaseBindingFragment) this.target;
                    NetworkException networkException = (NetworkException) obj;
                    ErrorVisualizer.ErrorVisualizerHelper.showError(baseBindingFragment, networkException, null, 2, null);
                    return;
                }
            case 1:
                {
                    // Kind 1: the LiveData target recomputes its own network state from two inputs
                    // each time this source emits.
                    NetworkEnabledLiveData networkEnabledLiveData = (NetworkEnabledLiveData) this.target;
                    Boolean bool = (Boolean) obj;
                    // The new Boolean is combined with whatever the mobile-data LiveData holds at
                    // this moment. getValue returns null until that LiveData has had a value set,
                    // so the second argument can be null here.
                    networkEnabledLiveData.updateNetworkState(bool, networkEnabledLiveData.getMobileDataEnabledLiveData().getValue());
                    return;
                }
            case 2:
                {
                    // Kind 2: the two strings of the emitted pair go to the support presenter in
                    // pair order, first then second. Swapping them would pass each string in the
                    // other's parameter.
                    SupportCallHolder supportCallHolder = (SupportCallHolder) this.target;
                    // The value must be a pair (Kotlin's, as ContactViewModel posts it) whose two
                    // parts are both Strings. Otherwise the casts below fail.
                    kotlin.Pair pair = (kotlin.Pair) obj;
                    String first = (String) pair.getFirst();
                    String second = (String) pair.getSecond();
                    // The view's (order id, phone) call: it dials the number and logs the call.
                    supportCallHolder.getSupportPresenter().showCodeInput(first, second);
                    return;
                }
            case 3:
                {
                    // Kind 3: a new ActiveOrder either moves the order to the refund status or
                    // finishes it. The choice rests on the view model's current delivery stage,
                    // not on the emitted order.
                    OrderViewModel orderViewModel = (OrderViewModel) this.target;
                    ActiveOrder activeOrder = (ActiveOrder) obj;
                    DeliveryInfoB2C deliveryInfo = orderViewModel.getCurrentStage();
                    // Nothing happens unless there is delivery info with more than one item and
                    // none of them is pending any more. The observed order is read only once an
                    // item matches (a canceled item, whose goods go back in the refund step).
                    if (deliveryInfo != null && deliveryInfo.getDeliveryItems().size() > 1
                            && DeliveryInfoB2CExtKt.countPendingOrders(deliveryInfo) == 0) {
                        // The item list is read again from the same stage object that passed the
                        // size and pending checks above.
                        List<DeliveryItem> items = deliveryInfo.getDeliveryItems();
                        boolean anyItemMatches = false;
                        // The scan stops at the first item whose status passes
                        // kotlinx.coroutines.a_2.n. The result only records whether such an item
                        // exists, not which one or how many.
                        for (DeliveryItem item : items) {
                            if (kotlinx.coroutines.a_2.n(item.status)) {
                                anyItemMatches = true;
                                break;
                            }
                        }
                        // Example: three items, none pending. If one passes the status check and
                        // the order is not already in MAKE_REFUND, the dialog is cleared and the
                        // status changed. If none passes, onFinishClick runs instead.
                        if (anyItemMatches) {
                            OrderStatus2 status = activeOrder.getOrder().getStatus();
                            OrderStatus2 makeRefund = OrderStatus2.MAKE_REFUND;
                            // This check stops repeated emissions from requesting MAKE_REFUND
                            // again. Once the order reports that status, later emissions leave
                            // both the dialog and the status alone.
                            if (status != makeRefund) {
                                // The dialog state is cleared before the status change, so the
                                // change starts with no dialog set.
                                orderViewModel.getDialogState().setValue(null);
                                orderViewModel.changeStatus(makeRefund, false);
                            }
                        } else {
                            // The emitted order's status is not read on this path. onFinishClick
                            // runs on every emission that meets the conditions above.
                            orderViewModel.onFinishClick();
                        }
                    }
                    return;
                }
            case 4:
                {
                    ActiveOrderContainerFragment activeOrderContainerFragment = (ActiveOrderContainerFragment) this.target;
                    // Kind 4: the emitted value is ignored and any emission hides the active
                    // order. The router gets the container's child fragment manager, not the
                    // activity's.
                    ActiveOrderRouter activeOrderRouter = activeOrderContainerFragment.toActiveOrderRouter;
                    FragmentManager childFragmentManager = activeOrderContainerFragment.getChildFragmentManager();
                    activeOrderRouter.hideActiveOrder(childFragmentManager);
                    return;
                }
            case 5:
                {
                    DeliveryOrderFragment deliveryOrderFragment = (DeliveryOrderFragment) this.target;
                    // Kind 5: any emission logs that the contact-client dialog was shown, then
                    // shows it. The event is tracked before the dialog is built, so it stays
                    // logged even if building or showing fails.
                    AlertLogger alertLogger = deliveryOrderFragment.getLogger();
                    alertLogger.analytics.trackEvent(R.string.log_contact_delivery_client_dialog_shown,
                            alertLogger.createLogParams());
                    DialogModelDelegate delegate = deliveryOrderFragment.getDialogWidgetModelDelegate();
                    // The same string is both the dialog's id and its tag. Keep them equal if
                    // either changes. The contact-client texts are the factory's createSpacer.
                    TitledButtonModel model = delegate.mapper
                            .f(delegate.factory.createSpacer("dialog_delivery_contact_client"));
                    // A fresh dialog instance is made on each emission. Its arguments carry the
                    // model, so a recreated fragment can read it again. setCancelable(false) stops
                    // back presses and outside touches from dismissing it.
                    ActiveOrderDialog activeOrderDialog = new ActiveOrderDialog();
                    activeOrderDialog.setArguments(d.h_2.w(new lk.e_2<>("model", model)));
                    activeOrderDialog.setCancelable(false);
                    deliveryOrderFragment.showDialog(activeOrderDialog, "dialog_delivery_contact_client");
                    return;
                }
            case 6:
                {
                    // Kind 6: the value is ignored. The finish action is wrapped with the activity
                    // and the view, and post queues it on the main thread so it runs after this
                    // callback returns, not inside it.
                    IAmGoingActivity iAmGoingActivity = (IAmGoingActivity) this.target;
                    FinishActivityAction finishActivityAction = new FinishActivityAction(iAmGoingActivity);
                    RenleTecView renleTec = iAmGoingActivity.getRenleTec();
                    renleTec.post(new TaskRunnable(iAmGoingActivity, renleTec, finishActivityAction));
                    return;
                }
            case 7:
                {
                    // Kind 7: each emission, whatever its value, calls init again, so init runs
                    // once per emission rather than once per activity.
                    AuthActivity authActivity = (AuthActivity) this.target;
                    authActivity.init();
                    return;
                }
            case 8:
                {
                    // Kind 8: maps a DiagnosticIssue to the RecoveryAction offered for it, and
                    // passes the result, which may be null, to stepState.k.
                    DefaultAppViewModel defaultAppViewModel = (DefaultAppViewModel) this.target;
                    DiagnosticIssue issueType = (DiagnosticIssue) obj;
                    v_2 stepState = defaultAppViewModel.stepState;
                    InstallCheckState converter = defaultAppViewModel.getConverter();
                    // Stays null for any issue the switch does not map, and for the navigator case
                    // when nothing needs doing. stepState then receives null.
                    RecoveryAction action = null;
                    switch (issueType) {
                        case CANT_GET_ISSUES_FROM_SERVER:
                            // A failure to fetch the issue list from the server is answered with a
                            // retry.
                            action = RecoveryAction.RETRY;
                            break;
                        case PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT:
                            {
                                if (DiagnosticIssue.PAID_YANDEX_NAV_APPS_USED_BY_DEFAULT != issueType) {
                                    break;
                                }
                                // Example: if the navigator held in twoGis is not installed, the
                                // result is INSTALL_APP. If it is installed but the stored default
                                // navigator code differs from its position, the result is
                                // SET_APP_AS_DEFAULT. If it is installed and already the default,
                                // action stays null.
                                TextExecutor isAppInstalled = converter.getCheckInstallationStatusUseCase();
                                NavigatorApp twoGis = NavigatorApp.TWO_GIS;
                                if (!isAppInstalled.execute(twoGis.getPackageName())) {
                                    action = RecoveryAction.INSTALL_APP;
                                    break;
                                }
                                // The stored default navigator code is compared with the app's
                                // position, so both must use the same numbering for this test to
                                // mean the app is the default.
                                if (twoGis.getPosition() != ((AppSettings) converter.getDependency().settings).getDefaultNavigatorCode()) {
                                    action = RecoveryAction.SET_APP_AS_DEFAULT;
                                }
                                break;
                            }
                        case CAMERA_PERMISSION_NOT_GRANTED:
                        case LOCATION_PERMISSION_NOT_GRANTED:
                        case LOCATION_SERVICE_NOT_ENABLED:
                        case READ_PHONE_STATE_PERMISSION_NOT_GRANTED:
                        case NO_OVERLAY_PERMISSION:
                        case NOTIFICATIONS_NOT_ENABLED:
                        case LOW_IMPORTANCE_OF_ORDERS_NOTIFICATIONS_CHANNEL:
                        case NO_SOUND_FOR_ORDERS_NOTIFICATIONS:
                        case NO_VIBRATION_FOR_ORDERS_NOTIFICATIONS:
                        case ORDERS_NOTIFICATIONS_CANT_BYPASS_DND:
                        case LOW_IMPORTANCE_OF_MESSAGES_NOTIFICATIONS_CHANNEL:
                        case NO_SOUND_FOR_MESSAGES_NOTIFICATIONS:
                        case NO_VIBRATION_FOR_MESSAGES_NOTIFICATIONS:
                        case LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED:
                        case LOW_IMPORTANCE_OF_LOCATION_DIAGNOSTICS_NOTIFICATIONS_CHANNEL:
                        case NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL_DISABLED:
                        case LOW_IMPORTANCE_OF_NETWORK_DIAGNOSTICS_NOTIFICATIONS_CHANNEL:
                        case RINGER_SILENT_MODE_ENABLED:
                        case VIBRATE_WHEN_RINGING_NOT_ENABLED:
                        case LOW_VOLUME_LEVEL_OF_MEDIA_AUDIO_STREAM:
                        case LOW_VOLUME_LEVEL_OF_NOTIFICATIONS_AUDIO_STREAM:
                        case MEDIA_AUDIO_STREAM_MUTED:
                        case NOTIFICATIONS_AUDIO_STREAM_MUTED:
                        case BATTERY_OPTIMIZED:
                        case AUTO_TIME_NOT_ENABLED:
                        case AUTO_TIME_ZONE_NOT_ENABLED:
                        case FONT_SCALE_NOT_STANDARD:
                            // All these device-setting issues share one FIX action. A
                            // DiagnosticIssue constant not listed in any case reaches default and
                            // sends null.
                            action = RecoveryAction.FIX;
                            break;
                        default:
                            break;
                    }
                    // Called once per emission with the chosen action, even when it is null.
                    stepState.k(action);
                    return;
                }
            case 9:
                {
                    // Kind 9: puts the received SMS code into the input model and pushes the new
                    // model to the view.
                    SmsCodeFragment smsCodeFragment = (SmsCodeFragment) this.target;
                    String code = (String) obj;
                    SmsCodeInput smsCodeInput = smsCodeFragment.smsCodeInput;
                    // copy receives every other current field (validation flag, error text, resend
                    // delay, phone) and swaps only the code. The field is reassigned before the
                    // view call, so the fragment and the view hold the same instance afterwards.
                    SmsCodeInput updatedInput = smsCodeFragment.smsCodeInput = smsCodeInput.copy(code, smsCodeInput.getValidationInProgress(), smsCodeInput.getErrorText(), smsCodeInput.getCanResendAfterSeconds(), smsCodeInput.getReceivePhone());
                    SmsCodeInputView smsCodeInputView = smsCodeFragment.smsCodeInputView;
                    smsCodeInputView.setSmsCodeInput(updatedInput);
                    return;
                }
            case 10:
                {
                    // Kind 10: any emission starts the router's launch from the sheet's context,
                    // with null as the second argument. requireContext throws
                    // IllegalStateException if the sheet is not attached.
                    AddPartnerBottomSheet addPartnerBottomSheet = (AddPartnerBottomSheet) this.target;
                    IntentLauncher toStartActivityRouter = addPartnerBottomSheet.toStartActivityRouter;
                    Context requireContext = addPartnerBottomSheet.requireContext();
                    toStartActivityRouter.launch(requireContext, null);
                    return;
                }
            case 11:
                {
                    // Kind 11: turns the goal details state into view visibility and, on success,
                    // into the adapter's item list.
                    DormeTixFragment dormeTixFragment = (DormeTixFragment) this.target;
                    GoalDetailsState goalDetailsState = (GoalDetailsState) obj;
                    // A null state leaves every view and the adapter as they were.
                    if (goalDetailsState != null) {
                        // The three views switch together, so at most one is visible: errorLayout
                        // for Hidden, progressBar for Empty, recyclerView for Success. A state of
                        // any other type hides all three. A null view is skipped.
                        View errorLayout = dormeTixFragment.getErrorLayout();
                        if (errorLayout != null) {
                            errorLayout.setVisibility(goalDetailsState instanceof GoalDetailsState.Hidden ? 0 : 8);
                        }
                        View progressBar = dormeTixFragment.getProgressBar();
                        if (progressBar != null) {
                            progressBar.setVisibility(goalDetailsState instanceof GoalDetailsState.Empty ? 0 : 8);
                        }
                        View recyclerView = dormeTixFragment.getRecyclerView();
                        if (recyclerView != null) {
                            recyclerView.setVisibility(goalDetailsState instanceof GoalDetailsState.Success ? 0 : 8);
                        }
                        // Only Success refills the list. For other states the adapter keeps its
                        // previous items while the list itself is hidden.
                        if (goalDetailsState instanceof GoalDetailsState.Success) {
                            GoalDetailsState.Success success = (GoalDetailsState.Success) goalDetailsState;
                            // The weekly layout needs both the remote flag and a weekly goal. A
                            // true flag with no weekly goal still gets the standard layout below.
                            boolean showWeeklyGoal = ((Boolean) dormeTixFragment.getFeatures().getWeeklyGoalEnabled().value).booleanValue()
                                    && success.goalDetails.getWeeklyGoal() != null;
                            // The fallback text for a single note. firstOrNull of a one-element
                            // list returns null only when that element is null, so this is used
                            // only for a null note.
                            String emptyNote = "";
                            ArrayList<DormeTixItem> items;
                            // From distance conditions onward both layouts add the same items in
                            // the same order. A change to that tail in one branch should be made
                            // in the other too.
                            if (showWeeklyGoal) {
                                FeatureHolder itemsFactory = dormeTixFragment.getFeatureHolder();
                                items = new ArrayList<>();
                                GoalDetails.GoalType goalType = success.goalDetails.getGoalType();
                                // Weekly order: logo, reward and weekly status, hide item,
                                // completion days, reject conditions, then the shared condition
                                // items and notes.
                                items.add(new DormeTixItem.Logo(goalType));
                                WeeklyGoal weeklyGoal = success.goalDetails.getWeeklyGoal();
                                if (weeklyGoal != null) {
                                    // The simple reward shows the weekly reward's amount text and
                                    // description; 0L is passed as the third argument.
                                    String amountText = weeklyGoal.getReward().getAmountText();
                                    String description = weeklyGoal.getReward().getDescription();
                                    items.add(new DormeTixItem.RewardItem.SimpleReward(amountText, description, 0L));
                                    items.add(new DormeTixItem.WeeklyGoalStatus(weeklyGoal));
                                }
                                // The hide item is added only for goals that can be hidden, and
                                // carries whether a hide request is already in progress.
                                if (success.goalDetails.getCanBeHidden()) {
                                    boolean isHideGoalInProgress = success.isHideGoalInProgress();
                                    items.add(new DormeTixItem.HideGoal(isHideGoalInProgress));
                                }
                                List<String> completionDays = success.goalDetails.getCompletionDays();
                                // Empty lists and null or blank strings add no item. A weekly goal
                                // with none of them still shows logo, reward, status and order
                                // types.
                                if (!completionDays.isEmpty()) {
                                    items.add(new DormeTixItem.CompletionDays(completionDays));
                                }
                                String rejectConditions = success.goalDetails.getRejectConditions();
                                if (rejectConditions != null && !StringsKt.isBlank(rejectConditions)) {
                                    items.add(new DormeTixItem.RejectConditions(rejectConditions));
                                }
                                GoalDetails.GoalType currentGoalType = success.goalDetails.getGoalType();
                                // Distance conditions need the distance toggle, a
                                // RewardForDistance goal type and a non-empty condition list. If
                                // any one is missing, nothing is added.
                                if (((Boolean) itemsFactory.getFeatures().getEarningsGoalsDistancePercentEnabled().value).booleanValue()
                                        && currentGoalType instanceof GoalDetails.GoalType.RewardForDistance) {
                                    GoalDetails.GoalType.RewardForDistance distance = (GoalDetails.GoalType.RewardForDistance) currentGoalType;
                                    if (!distance.getDistanceConditions().isEmpty()) {
                                        List<String> distanceConditions = distance.getDistanceConditions();
                                        items.add(new DormeTixItem.DistanceConditions(distanceConditions));
                                    }
                                }
                                String tariffs = success.goalDetails.getTariffs();
                                if (tariffs != null && !StringsKt.isBlank(tariffs)) {
                                    items.add(new DormeTixItem.Tariffs(tariffs));
                                }
                                // OrderTypes is added in both layouts without a condition, unlike
                                // the items around it.
                                GoalDetails.OrderTypes orderTypes = success.goalDetails.getOrderTypes();
                                items.add(new DormeTixItem.OrderTypes(orderTypes));
                                GoalDetails.WorkingInterval workingInterval = success.goalDetails.getWorkingInterval();
                                // Only a Restricted interval or an OrderToAreaRelation area
                                // condition produce items. Other subtypes add nothing.
                                if (workingInterval instanceof GoalDetails.WorkingInterval.Restricted) {
                                    GoalDetails.WorkingInterval.Restricted restricted = (GoalDetails.WorkingInterval.Restricted) workingInterval;
                                    items.add(new DormeTixItem.WorkingInterval(restricted));
                                }
                                GoalDetails.WorkingAreaCondition areaCondition = success.goalDetails.getAreaCondition();
                                if (areaCondition instanceof GoalDetails.WorkingAreaCondition.OrderToAreaRelation) {
                                    GoalDetails.WorkingAreaCondition.OrderToAreaRelation relation = (GoalDetails.WorkingAreaCondition.OrderToAreaRelation) areaCondition;
                                    items.add(new DormeTixItem.AreaCondition(relation));
                                }
                                // One item per additional condition, in list order; an empty list
                                // adds none.
                                for (GoalDetails.AdditionalCondition condition : success.goalDetails.getAdditionalConditions()) {
                                    items.add(new DormeTixItem.AdditionalCondition(condition));
                                }
                                List<String> notes = success.goalDetails.getNotes();
                                if (!notes.isEmpty()) {
                                    DormeTixItem notesItem;
                                    // Two or more notes become one BulletedNotes item. Exactly one becomes
                                    // a SingleNote item, and emptyNote is used if the extracted entry is
                                    // null.
                                    if (notes.size() > 1) {
                                        List<String> allNotes = success.goalDetails.getNotes();
                                        notesItem = new DormeTixItem.BulletedNotes(allNotes);
                                    } else {
                                        String singleNote = kotlin.collections.CollectionsKt.firstOrNull(notes);
                                        String noteText = singleNote != null ? singleNote : emptyNote;
                                        notesItem = new DormeTixItem.SingleNote(noteText);
                                    }
                                    items.add(notesItem);
                                }
                            } else {
                                // Standard order: logo, reward, steps, then the same condition
                                // items and notes as the weekly layout.
                                FeatureHolder itemsFactory = dormeTixFragment.getFeatureHolder();
                                items = new ArrayList<>();
                                GoalDetails.GoalType goalType = success.goalDetails.getGoalType();
                                items.add(new DormeTixItem.Logo(goalType));
                                DormeTixItem.RewardItem reward;
                                // With the toggle on, the reward item follows the goal type, each
                                // goal type giving the reward item of the same name.
                                if (((Boolean) itemsFactory.getFeatures().getEarningsGoalsDistancePercentEnabled().value).booleanValue()) {
                                    GoalDetails goalDetails = success.goalDetails;
                                    GoalDetails.GoalType rewardGoalType = goalDetails.getGoalType();
                                    if (rewardGoalType instanceof GoalDetails.GoalType.PercentageForRides) {
                                        int percentage = ((GoalDetails.GoalType.PercentageForRides) rewardGoalType)
                                                .getPercentage();
                                        long totalTargetValue = goalDetails.getTotalTargetValue();
                                        reward = new DormeTixItem.RewardItem.PercentageForRides(percentage, totalTargetValue);
                                    } else if (rewardGoalType instanceof GoalDetails.GoalType.RewardForDistance) {
                                        Money totalReward = goalDetails.getTotalReward();
                                        long totalTargetValue = goalDetails.getTotalTargetValue();
                                        reward = new DormeTixItem.RewardItem.RewardForDistance(totalReward, totalTargetValue);
                                    } else {
                                        // Any goal type other than the three handled here throws
                                        // NoWhenBranchMatchedException. A new goal type needs its
                                        // own reward branch before it can reach this screen with
                                        // the toggle on.
                                        if (!Objects.equals(rewardGoalType, GoalDetails.GoalType.RewardForRides.INSTANCE)) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        Money totalReward = goalDetails.getTotalReward();
                                        long totalTargetValue = goalDetails.getTotalTargetValue();
                                        reward = new DormeTixItem.RewardItem.RewardForRides(totalReward, totalTargetValue);
                                    }
                                } else {
                                    // With the toggle off, every goal type, percentage and
                                    // distance ones included, is shown as RewardForRides with the
                                    // goal's total reward and target.
                                    Money totalReward = success.goalDetails.getTotalReward();
                                    long totalTargetValue = success.goalDetails.getTotalTargetValue();
                                    reward = new DormeTixItem.RewardItem.RewardForRides(totalReward, totalTargetValue);
                                }
                                items.add(reward);
                                GoalDetails goalDetails = success.goalDetails;
                                // Steps receives the whole GoalDetails, where the weekly layout
                                // uses WeeklyGoalStatus instead.
                                items.add(new DormeTixItem.Steps(goalDetails));
                                GoalDetails.GoalType currentGoalType = success.goalDetails.getGoalType();
                                if (((Boolean) itemsFactory.getFeatures().getEarningsGoalsDistancePercentEnabled().value).booleanValue()
                                        && currentGoalType instanceof GoalDetails.GoalType.RewardForDistance) {
                                    GoalDetails.GoalType.RewardForDistance distance = (GoalDetails.GoalType.RewardForDistance) currentGoalType;
                                    if (!distance.getDistanceConditions().isEmpty()) {
                                        List<String> distanceConditions = distance.getDistanceConditions();
                                        items.add(new DormeTixItem.DistanceConditions(distanceConditions));
                                    }
                                }
                                String tariffs = success.goalDetails.getTariffs();
                                if (tariffs != null && !StringsKt.isBlank(tariffs)) {
                                    items.add(new DormeTixItem.Tariffs(tariffs));
                                }
                                GoalDetails.OrderTypes orderTypes = success.goalDetails.getOrderTypes();
                                items.add(new DormeTixItem.OrderTypes(orderTypes));
                                GoalDetails.WorkingInterval workingInterval = success.goalDetails.getWorkingInterval();
                                if (workingInterval instanceof GoalDetails.WorkingInterval.Restricted) {
                                    GoalDetails.WorkingInterval.Restricted restricted = (GoalDetails.WorkingInterval.Restricted) workingInterval;
                                    items.add(new DormeTixItem.WorkingInterval(restricted));
                                }
                                GoalDetails.WorkingAreaCondition areaCondition = success.goalDetails.getAreaCondition();
                                if (areaCondition instanceof GoalDetails.WorkingAreaCondition.OrderToAreaRelation) {
                                    GoalDetails.WorkingAreaCondition.OrderToAreaRelation relation = (GoalDetails.WorkingAreaCondition.OrderToAreaRelation) areaCondition;
                                    items.add(new DormeTixItem.AreaCondition(relation));
                                }
                                for (GoalDetails.AdditionalCondition condition : success.goalDetails.getAdditionalConditions()) {
                                    items.add(new DormeTixItem.AdditionalCondition(condition));
                                }
                                // Same notes rule as the weekly layout: two or more become one
                                // bulleted item, exactly one a single note.
                                List<String> notes = success.goalDetails.getNotes();
                                if (!notes.isEmpty()) {
                                    DormeTixItem notesItem;
                                    if (notes.size() > 1) {
                                        List<String> allNotes = success.goalDetails.getNotes();
                                        notesItem = new DormeTixItem.BulletedNotes(allNotes);
                                    } else {
                                        String singleNote = kotlin.collections.CollectionsKt.firstOrNull(notes);
                                        String noteText = singleNote != null ? singleNote : emptyNote;
                                        notesItem = new DormeTixItem.SingleNote(noteText);
                                    }
                                    items.add(notesItem);
                                }
                            }
                            // The adapter's list is emptied and refilled in place, then fully
                            // redrawn. Each Success replaces the previous items rather than
                            // merging with them.
                            DormeTixAdapter adapter = dormeTixFragment.getAdapter();
                            adapter.items.clear();
                            kotlin.collections.CollectionsKt.addAll(adapter.items, items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 12:
                {
                    // Kind 12: true shows the progress bar and hides the list, and false does the
                    // reverse, so exactly one of them is visible.
                    CountriesDialog countriesDialog = (CountriesDialog) this.target;
                    Boolean show = (Boolean) obj;
                    View progressBar = countriesDialog.progressBar;
                    progressBar.setVisibility(show.booleanValue() ? 0 : 8);
                    countriesDialog.getRecyclerView().setVisibility(!show.booleanValue() ? 0 : 8);
                    return;
                }
            case 13:
                {
                    // Kind 13: the same progress and list toggle as kind 12, applied to the
                    // sheet's views.
                    CountriesSheet countriesSheet = (CountriesSheet) this.target;
                    Boolean show = (Boolean) obj;
                    View progressBar = countriesSheet.progressBar;
                    progressBar.setVisibility(show.booleanValue() ? 0 : 8);
                    countriesSheet.getRecyclerView().setVisibility(!show.booleanValue() ? 0 : 8);
                    return;
                }
            case 14:
                {
                    // Kind 14: opens the emitted link with an ACTION_VIEW intent.
                    Fragment torsaNoFragment = (TorsaNoFragment2) this.target;
                    String link = (String) obj;
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // resolveActivity returns null when no installed app handles the link, and
                    // then nothing happens, so startActivity never throws
                    // ActivityNotFoundException here. requireActivity throws if the fragment is
                    // detached, while getActivity below is checked for null.
                    if (intent.resolveActivity(torsaNoFragment.requireActivity().getPackageManager()) != null) {
                        Activity activity = torsaNoFragment.getActivity();
                        if (activity != null) {
                            activity.startActivity(intent);
                        }
                    }
                    return;
                }
            case 15:
                {
                    // Kind 15: passes the emitted driver data to the listener together with the
                    // child fragment manager, the container id and null as the last argument.
                    RequisitesInputBottomSheet requisitesInputBottomSheet = (RequisitesInputBottomSheet) this.target;
                    DriverInfoData driverInfoData = (DriverInfoData) obj;
                    RequisitesResultListener requisitesRouter = requisitesInputBottomSheet.driverInfoStore;
                    FragmentManager childFragmentManager = requisitesInputBottomSheet.getChildFragmentManager();
                    requisitesRouter.onResult(childFragmentManager, R.id.container, driverInfoData, null);
                    return;
                }
            case 16:
                {
                    // Kind 16: the three checkboxes act as a radio group. Only the one matching
                    // the mode is checked, and a mode matching none of them, null included,
                    // unchecks all three. A null checkbox is skipped.
                    NavigatorSoundSettingsFragment navigatorSoundSettingsFragment = (NavigatorSoundSettingsFragment) this.target;
                    NotificationMode notificationMode = (NotificationMode) obj;
                    CheckBox allOnCheckbox = navigatorSoundSettingsFragment.allOnCheckbox;
                    if (allOnCheckbox != null) {
                        allOnCheckbox.setChecked(notificationMode == NotificationMode.ALL_ON);
                    }
                    CheckBox importantOnCheckbox = navigatorSoundSettingsFragment.importantOnCheckbox;
                    if (importantOnCheckbox != null) {
                        importantOnCheckbox.setChecked(notificationMode == NotificationMode.IMPORTANT_ONLY_ON);
                    }
                    CheckBox allOffCheckbox = navigatorSoundSettingsFragment.allOffCheckbox;
                    if (allOffCheckbox != null) {
                        allOffCheckbox.setChecked(notificationMode == NotificationMode.ALL_OFF);
                    }
                    return;
                }
            case 17:
                {
                    // Kind 17: the shimmer placeholder is visible and animating only while the
                    // value is true, and hidden and stopped otherwise.
                    TariffsFragment tariffsFragment = (TariffsFragment) this.target;
                    Boolean show = (Boolean) obj;
                    View shimmerView = tariffsFragment.shimmerLayout;
                    shimmerView.setVisibility(show.booleanValue() ? 0 : 8);
                    // Starting and stopping follow the visibility change, so a hidden placeholder
                    // does not keep animating.
                    if (show) {
                        ShimmerFrameLayout shimmerLayout = tariffsFragment.shimmerLayout;
                        shimmerLayout.startShimmer();
                    } else {
                        ShimmerFrameLayout shimmerLayout = tariffsFragment.shimmerLayout;
                        shimmerLayout.stopShimmer();
                    }
                    return;
                }
            case 18:
                {
                    // Kind 18: adds exactly one task to carRouter per emission, whichever branch
                    // runs.
                    MainScreenPresenter mainScreenPresenter = (MainScreenPresenter) this.target;
                    Optional optional = (Optional) obj;
                    NeedFenteNorData needFenteNorData = (NeedFenteNorData) optional.value;
                    // When the Optional holds data, the task's action runs DispatchRunnable with
                    // that data and the presenter. The lambda returns Unit because the setter
                    // takes a Kotlin function. When it is empty, a LongTask built with true is
                    // added instead.
                    if (needFenteNorData != null) {
                        TaskScheduler carRouter = mainScreenPresenter.carRouter;
                        ScheduledTask task = new AlwaysEnabledCondition();
                        DispatchRunnable action = new DispatchRunnable(needFenteNorData, mainScreenPresenter);
                        task.setAction(() -> {
                            action.run();
                            return kotlin.Unit.INSTANCE;
                        });
                        carRouter.addTask(task);
                    } else {
                        mainScreenPresenter.carRouter.addTask(new LongTask(true));
                    }
                    return;
                }
            case 19:
                {
                    // Kind 19: queues one entry per location and starts an animation only when
                    // none is running.
                    MapPresenter mapPresenter = (MapPresenter) this.target;
                    Location location = (Location) obj;
                    Object marker = null;
                    // A null location queues null. If that null reaches poll below, poll returns
                    // it and no animation starts.
                    if (location != null) {
                        float bearing = location.getBearing();
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        GeoPoint point = new GeoPoint(latitude, longitude);
                        // The marker takes the location's bearing and position; 100 and the empty
                        // string are passed as given.
                        marker = new Marker(bearing, point, 100, "");
                    }
                    ((Queue) mapPresenter.markerQueue).offer(marker);
                    // The flag is set before moveMarker is called, so entries emitted while it is
                    // set only wait in the queue. This branch never clears the flag.
                    if (!mapPresenter.animationRunning.get()) {
                        Marker next = mapPresenter.markerQueue.poll();
                        if (next != null) {
                            mapPresenter.animationRunning.set(true);
                            mapPresenter.moveMarker(next);
                        }
                    }
                    return;
                }
            case 20:
                {
                    // Kind 20: passes a message with the geometry's string form and an empty
                    // argument array to t11.a_2.a.a, then hands the geometry to the fragment's
                    // click handler.
                    LightMapFragment lightMapFragment = (LightMapFragment) this.target;
                    Geometry geometry = (Geometry) obj;
                    String message = "::2GIS geometry: " + geometry;
                    Object[] args = new Object[0];
                    t11.a_2.a.a(message, args);
                    lightMapFragment.onGeometryClicked(geometry);
                    return;
                }
            case 21:
                {
                    // Kind 21: any emission closes the bottom sheet; the value is not read.
                    AlternativeDialogFragment alternativeDialogFragment = (AlternativeDialogFragment) this.target;
                    alternativeDialogFragment.closeBottomSheet();
                    return;
                }
            case 22:
                {
                    // Kind 22: mirrors the emitted flag on the remember-choice checkbox when that
                    // view exists.
                    NavigatorDialogFragment navigatorDialogFragment = (NavigatorDialogFragment) this.target;
                    Boolean checked = (Boolean) obj;
                    CheckBox rememberChoiceCheckBox = navigatorDialogFragment.getRememberChoiceCheckBox();
                    if (rememberChoiceCheckBox != null) {
                        rememberChoiceCheckBox.setChecked(checked);
                    }
                    return;
                }
            case 23:
                {
                    // Kind 23: starts or stops the voice animation. Only Boolean.TRUE counts as
                    // playing, so both false and null stop it.
                    VoicePlayFragment voicePlayFragment = (VoicePlayFragment) this.target;
                    Boolean playing = (Boolean) obj;
                    if (Objects.equals(playing, Boolean.TRUE)) {
                        // The image view is touched only while the dialog exists. On stop it gets
                        // INVISIBLE (4), which keeps its space in the layout, unlike GONE.
                        if (voicePlayFragment.getDialog() != null) {
                            View animationView = voicePlayFragment.getImageViewVoicePlayAnimation();
                            if (animationView != null) {
                                animationView.setVisibility(0);
                            }
                        }
                        // The drawable starts after the view is made visible, and stops before the
                        // view is hidden.
                        AnimationDrawable voiceAnimationDrawable = voicePlayFragment.getVoiceAnimationDrawable();
                        voiceAnimationDrawable.start();
                    } else {
                        AnimationDrawable voiceAnimationDrawable = voicePlayFragment.getVoiceAnimationDrawable();
                        voiceAnimationDrawable.stop();
                        if (voicePlayFragment.getDialog() != null) {
                            View animationView = voicePlayFragment.getImageViewVoicePlayAnimation();
                            if (animationView != null) {
                                animationView.setVisibility(4);
                            }
                        }
                    }
                    return;
                }
            case 24:
                {
                    // Kind 24: forwards a location type change to the current page and updates the
                    // location problem banner.
                    MainPagerFragment mainPagerFragment = (MainPagerFragment) this.target;
                    LocationType locationType = (LocationType) obj;
                    Object[] args = {locationType};
                    t11.a_2.a.a("locationType: %s", args);
                    Fragment currentFragment = mainPagerFragment.currentFragment;
                    // The current page is told only when it is added. It must implement
                    // LocationTypeListener, or the cast below throws.
                    if (currentFragment != null && currentFragment.isAdded()) {
                        ((LocationTypeListener) mainPagerFragment.currentFragment).onLocationTypeChanged();
                    }
                    // The banner is updated only when all three of its views exist.
                    if (mainPagerFragment.coordsProblemView != null && mainPagerFragment.coordsProblemTitle != null
                            && mainPagerFragment.coordsProblemSubtitle != null) {
                        // Example: LOCATION_ON gives locationOk true and hides the banner. Another
                        // non-null type sets its title and description and shows the banner. Null
                        // also counts as fine and hides the banner, leaving the old texts in
                        // place.
                        boolean locationOk = kotlin.collections.ArraysKt.contains(
                                new LocationType[]{null, LocationType.LOCATION_ON, LocationType.LOCATION_OFFLINE}, locationType);
                        if (locationType != null) {
                            mainPagerFragment.coordsProblemTitle.setText(locationType.getTitleResId());
                            mainPagerFragment.coordsProblemSubtitle.setText(locationType.getDescriptionResId());
                        }
                        // 0 is VISIBLE and 8 is GONE.
                        mainPagerFragment.coordsProblemView.setVisibility(!locationOk ? 0 : 8);
                    }
                    return;
                }
            case 25:
                {
                    // Kind 25: formats the emitted count into the filter label's string resource.
                    OrdersFiltersFragment ordersFiltersFragment = (OrdersFiltersFragment) this.target;
                    Integer count = (Integer) obj;
                    TextView filterCountView = ordersFiltersFragment.filterCountView;
                    // A null label is treated as a broken precondition and throws
                    // IllegalArgumentException, where most other branches skip a null view.
                    if (filterCountView == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    filterCountView.setText(ordersFiltersFragment.getString(R.string.orders_count_by_filters_label, count));
                    return;
                }
            case 26:
                {
                    // Kind 26: hands the emitted list, with no cast of its elements, straight to
                    // the adapter.
                    SelectedOrdersFiltersFragment selectedOrdersFiltersFragment = (SelectedOrdersFiltersFragment) this.target;
                    List list = (List) obj;
                    BindingListAdapter adapter = selectedOrdersFiltersFragment.adapter;
                    adapter.submitList(list);
                    return;
                }
            case 27:
                {
                    // Kind 27: first shows only the container that matches the state, then picks
                    // which lists to refresh through a second mapping.
                    OrdersFragment ordersFragment = (OrdersFragment) this.target;
                    DriverOrderState driverOrderState = (DriverOrderState) obj;
                    // The lists lie on each other in frameLayout2: the picked tab's shows, the other two are gone.
                    View view = ordersFragment.requireView();
                    // A null state hides all three containers, since none of the comparisons
                    // match.
                    view.findViewById(R.id.free_orders_container).setVisibility(driverOrderState == DriverOrderState.FREE ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.hot_orders_container).setVisibility(driverOrderState == DriverOrderState.HOT ? View.VISIBLE : View.GONE);
                    view.findViewById(R.id.accepted_orders_container).setVisibility(driverOrderState == DriverOrderState.ACCEPTED ? View.VISIBLE : View.GONE);
                    int ordinal;
                    if (driverOrderState == null) {
                        ordinal = -1;
                    } else {
                        // Only mapped values 1, 2 and 3 pick a dedicated branch. Any other result,
                        // including the -1 used for a null state, falls to the last branch and
                        // refreshes all three lists.
                        // The branches are in the order HOT 1, FREE 2, ACCEPTED 3: the tab's own list
                        // starts (hot: refreshHotAndAccepted; free: refreshFreeHotAccepted), the others stop.
                        ordinal = new int[]{2, 1, 3}[driverOrderState.ordinal()];
                    }
                    if (ordinal == 1) {
                        ordersFragment.refreshHotAndAccepted();
                    } else if (ordinal == 2) {
                        ordersFragment.refreshFreeHotAccepted();
                    } else if (ordinal == 3) {
                        // The third branch also looks up the fragment in the accepted container.
                        // When it is an AssignedOrdersFragment, it records an open event with an
                        // empty parameter map and then refreshes that fragment's order state.
                        ordersFragment.refreshFreeOrders();
                        ordersFragment.refreshQuavaTec();
                        Fragment fragment = ordersFragment.getChildFragmentManager().findFragmentById(R.id.accepted_orders_container);
                        // instanceof is already false for null. The cast below needs the
                        // fragment's presenter to be an OrdersPresenter.
                        if (fragment != null && fragment instanceof AssignedOrdersFragment) {
                            AssignedOrdersFragment assignedOrdersFragment = (AssignedOrdersFragment) fragment;
                            ((OrdersPresenter) assignedOrdersFragment.presenter).orderRepository.logEvent("Assigned Orders - Open", new java.util.LinkedHashMap<>());
                            assignedOrdersFragment.notifyOrdersState();
                        }
                    } else {
                        // This is the only branch that calls refreshAcceptedOrders.
                        ordersFragment.refreshFreeOrders();
                        ordersFragment.refreshQuavaTec();
                        ordersFragment.refreshAcceptedOrders();
                    }
                    return;
                }
            case 28:
                {
                    // Kind 28: the progress layout is visible only during LOADING. FINISHED also
                    // closes the screen, and any other state just hides the layout.
                    OrderOfferActivity orderOfferActivity = (OrderOfferActivity) this.target;
                    OrderOfferViewModel.ScreenState state = (OrderOfferViewModel.ScreenState) obj;
                    View progressLayout = orderOfferActivity.progressLayout;
                    progressLayout.setVisibility(state == OrderOfferViewModel.ScreenState.LOADING ? 0 : 8);
                    if (state == OrderOfferViewModel.ScreenState.FINISHED) {
                        orderOfferActivity.finishScreen();
                    }
                    return;
                }
            default:
                {
                    // Kind 29, from the OrderDetailFragment constructor: any emission shows the
                    // generic try-again message through Toast2 with duration 0.
                    Fragment orderDetailFragment = (OrderDetailFragment) this.target;
                    ((Toast2) Toast2.makeText(orderDetailFragment.requireContext(), R.string.something_went_wrong_try_again, 0)).toast.show();
                    return;
                }
        }
    }

    /**
     * Each constructor binds one target type to its fixed kind. The kind must match the case that
     * casts target to this same type, or onChanged fails with a ClassCastException.
     */
    public ScreenObserver(SmsCodeFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ScreenObserver(LightMapFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ScreenObserver(OrdersFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public ScreenObserver(VoicePlayFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public ScreenObserver(DormeTixFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ScreenObserver(RequisitesInputBottomSheet target) {
        this.kind = 15;
        this.target = target;
    }

    public ScreenObserver(MainPagerFragment target) {
        this.kind = 24;
        this.target = target;
    }

    /**
     * Kind 29 has no case of its own and is served by the default branch.
     */
    public ScreenObserver(OrderDetailFragment target) {
        this.kind = 29;
        this.target = target;
    }

    public ScreenObserver(TariffsFragment target) {
        this.kind = 17;
        this.target = target;
    }

    /**
     * Kind 8 works on the view model itself, so its reaction writes to stepState instead of
     * touching views.
     */
    public ScreenObserver(DefaultAppViewModel target) {
        this.kind = 8;
        this.target = target;
    }

    public ScreenObserver(CountriesDialog target) {
        this.kind = 12;
        this.target = target;
    }

    public ScreenObserver(CountriesSheet target) {
        this.kind = 13;
        this.target = target;
    }

    public ScreenObserver(IAmGoingActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ScreenObserver(AuthActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ScreenObserver(SelectedOrdersFiltersFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public ScreenObserver(OrderOfferActivity target) {
        this.kind = 28;
        this.target = target;
    }

    public ScreenObserver(BaseBindingFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ScreenObserver(SupportCallHolder target) {
        this.kind = 2;
        this.target = target;
    }

    public ScreenObserver(OrderViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    public ScreenObserver(MainScreenPresenter target) {
        this.kind = 18;
        this.target = target;
    }

    public ScreenObserver(AlternativeDialogFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public ScreenObserver(ActiveOrderContainerFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ScreenObserver(DeliveryOrderFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ScreenObserver(AddPartnerBottomSheet target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 1 lets the LiveData observe a source and feed the result back into its own state.
     */
    public ScreenObserver(NetworkEnabledLiveData target) {
        this.kind = 1;
        this.target = target;
    }

    public ScreenObserver(TorsaNoFragment2 target) {
        this.kind = 14;
        this.target = target;
    }

    public ScreenObserver(NavigatorDialogFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public ScreenObserver(NavigatorSoundSettingsFragment target) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Kind 19 shares markerQueue and animationRunning with the presenter, so every emission goes
     * through the same queue and flag.
     */
    public ScreenObserver(MapPresenter target) {
        this.kind = 19;
        this.target = target;
    }

    public ScreenObserver(OrdersFiltersFragment target) {
        this.kind = 25;
        this.target = target;
    }
}
