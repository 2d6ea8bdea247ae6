/*
 * Implements one LiveData Observer that serves six unrelated screens, choosing its reaction from
 * an integer kind fixed by whichever constructor built it. Each constructor stores its two
 * captured objects in first and second, and onChanged casts them back to the types that kind
 * implies. The reactions are: turning a diagnostic issue into a location-settings event,
 * forwarding predicate-approved values into a mediator, closing the active order, one-shot
 * bottom-sheet setup, driving the partner-confirmation button, and recentring the map on the last
 * known point. Instances hold no mutable state.
 */
package diagnostics2;

import android.view.animation.OvershootInterpolator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.activeorder.Dismissible;

import app.map.action.LightMapFragment;
import app.map.action.SetCameraBehaviour;

import activeorder.ui.ActiveOrderViewModel;

import app.listeners.ResultListener;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;

import app.ui.fill.ButtonView;

import ru.zennomex.driver.R;
import ru.zennomex.driver.blockoverlay.BlockOverlayFragment;
import ru.zennomex.driver.domain.DiagnosticIssue;
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView;
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior;
import ru.alneria.sdk.coordinates.GeoPoint;
import ru.alneria.sdk.coordinates.GeoPointExtraKt;
import ru.alneria.sdk.map.CameraPosition;
import ru.alneria.sdk.map.Map;
import ru.alneria.sdk.map.Tilt;
import ru.alneria.sdk.map.Zoom;

import app.state4.ViewState;

import app.model2.OrderDetailsBottomSheetModel;

import app.activeorder.alerts.SliderButtonController;


import app.notification.InAppNotification;

import partners2.ViewEvent;

import kotlin.jvm.functions.Function1;

import app.order.active.ActiveOrderContainerFragment;
import app.order.active.ActiveOrderFragment;
import app.order.active.OrderSheetCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import partners.ui.ConfirmSelectedPartnerFragment;

/**
 * All three fields are final and set once per constructor, so one instance always runs the same
 * branch for its whole life.
 */
public final class SwitchObserver
implements Observer {
    // Selects which of the observers below this instance acts as.
    public final int kind;
    /**
     * The runtime types of first and second depend on kind; pairing them with the wrong kind would
     * fail with a ClassCastException inside onChanged.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onChanged(Object object) {
        // Kinds 0 to 4 have explicit cases; kind 5, set only by the map constructor, is the one
        // that reaches default.
        switch (this.kind) {
            case 0: {
                IssuesViewModel issuesViewModel = (IssuesViewModel)this.first;
                BlockOverlayFragment blockOverlayFragment = (BlockOverlayFragment)this.second;
                DiagnosticIssue diagnosticIssue = (DiagnosticIssue)object;
                int n = BlockOverlayFragment.INITIAL_STATE;
                // These checks fail fast if a captured reference is null, before any work is done.
                Intrinsics.checkNotNullParameter(issuesViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(blockOverlayFragment, "this$0");
                // Only the disabled location service yields an action, so the event channel also
                // receives null for a null issue or when no location setting applies.
                OpenLocationSettingsAction openLocationSettingsAction = diagnosticIssue == DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED ? new OpenLocationSettingsAction(blockOverlayFragment) : null;
                // The result is set on every emission, so an issue other than the disabled
                // location service overwrites the event channel with null rather than leaving the
                // previous action in place.
                issuesViewModel.getSingleEvent().set(openLocationSettingsAction);
                return;
            }
            case 1: {
                Function1 function1 = (Function1)this.first;
                MutableLiveData mediator = (MediatorLiveData)this.second;
                Intrinsics.checkNotNullParameter(function1, "$predicate");
                Intrinsics.checkNotNullParameter(mediator, "$mediator");
                // The predicate's result is unboxed, so it must return a non-null Boolean; for a
                // predicate such as value != null, a null emission is dropped and the mediator
                // keeps its last accepted value.
                if (((Boolean)function1.invoke(object)).booleanValue()) {
                    mediator.setValue(object);
                    return;
                }
                return;
            }
            case 2: {
                ActiveOrderViewModel activeOrderViewModel = (ActiveOrderViewModel)this.first;
                ActiveOrderContainerFragment activeOrderContainerFragment = (ActiveOrderContainerFragment)this.second;
                Unit unit = (Unit)object;
                int n = ActiveOrderContainerFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activeOrderViewModel, "$this_with");
                Intrinsics.checkNotNullParameter(activeOrderContainerFragment, "this$0");
                // The close event is tracked before the router dismisses, so it is recorded even
                // if dismissal tears the screen down.
                activeOrderViewModel.getAnalytics().trackEvent("Order - Close");
                Dismissible dismissible = activeOrderContainerFragment.toOrderRouter;
                // toOrderRouter is assigned late; an emission arriving before assignment throws
                // instead of silently skipping the dismissal.
                if (dismissible == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toOrderRouter");
                    throw null;
                }
                dismissible.dismiss();
                return;
            }
            case 3: {
                ActiveOrderFragment activeOrderFragment = (ActiveOrderFragment)this.first;
                OrderDetailsBottomSheetView bottomSheetView = (OrderDetailsBottomSheetView)this.second;
                OrderDetailsBottomSheetModel orderDetailsBottomSheetModel = (OrderDetailsBottomSheetModel)object;
                int n = ActiveOrderFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activeOrderFragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetView, "$bottomSheetView");
                // Returning early here skips the removeObserver call at the end, so the observer
                // stays attached and retries on the next model once the model and the slider
                // controller both exist.
                if (orderDetailsBottomSheetModel == null) return;
                SliderButtonController sliderButtonController = activeOrderFragment.orderStatusButtonPresenter;
                if (sliderButtonController == null) return;
                // The peek height comes from the model's bottom reveal offset in dp, converted
                // against the sheet view by calculateSectionHeight.
                int peekHeight = activeOrderFragment.calculateSectionHeight(orderDetailsBottomSheetModel.bottomSheetPeekData.bottomRevealOffsetDp, bottomSheetView);
                WilhelmBottomSheetBehavior.Companion sharedBehavior = WilhelmBottomSheetBehavior.Companion;
                WilhelmBottomSheetBehavior wilhelmBottomSheetBehavior = WilhelmBottomSheetBehavior.from(bottomSheetView);
                // The peek height is set first so that the 300 ms collapse below, with overshoot
                // tension 1.25, settles at the new height.
                wilhelmBottomSheetBehavior.setPeekHeight(peekHeight, false);
                activeOrderFragment.updateWaitingBlocks();
                wilhelmBottomSheetBehavior.animateToState(WilhelmBottomSheetBehavior.State.COLLAPSED, 300L, new OvershootInterpolator(1.25f));
                // A fresh OrderSheetCallback is added on each successful run; removing this
                // observer afterwards keeps that to one callback per registration.
                wilhelmBottomSheetBehavior.addCallback(new OrderSheetCallback(wilhelmBottomSheetBehavior, activeOrderFragment, sliderButtonController, bottomSheetView));
                LiveData liveData = activeOrderFragment.getViewModel().getOrderDetailsViewModel().bottomSheetModel;
                Observer<OrderDetailsBottomSheetModel> appearAnimationObserver = activeOrderFragment.appearAnimationObserver;
                if (appearAnimationObserver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appearAnimationObserver");
                    throw null;
                }
                // Detaching the appear observer here makes the setup above run at most once per
                // registration.
                liveData.removeObserver(appearAnimationObserver);
                return;
            }
            case 4: {
                ButtonView buttonView = (ButtonView)this.first;
                ConfirmSelectedPartnerFragment confirmSelectedPartnerFragment = (ConfirmSelectedPartnerFragment)this.second;
                ViewEvent viewEvent = (ViewEvent)object;
                int n = ConfirmSelectedPartnerFragment.DEFAULT_MARGIN;
                Intrinsics.checkNotNullParameter(confirmSelectedPartnerFragment, "this$0");
                // OpenNextStep disables the button and shows the loading title while the next step
                // loads; ShowError and Dismiss re-enable it with the normal title, and any other
                // event leaves the button untouched.
                if (viewEvent instanceof ViewEvent.OpenNextStep) {
                    buttonView.setEnabled(false);
                    String title = confirmSelectedPartnerFragment.getString(R.string.partners_confirm_selected_loading_data_button_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.partn\u2026oading_data_button_title)");
                    buttonView.setText(title);
                    // refresh is called after each change so the enabled state and title are
                    // redrawn together.
                    buttonView.refresh();
                    return;
                }
                if (Intrinsics.areEqual(viewEvent, ViewEvent.ShowError.INSTANCE)) {
                    buttonView.setEnabled(true);
                    String title = confirmSelectedPartnerFragment.getString(R.string.partners_confirm_selected_data_button_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.partn\u2026lected_data_button_title)");
                    buttonView.setText(title);
                    buttonView.refresh();
                    return;
                }
                // Dismiss resets the button like ShowError does, then additionally reports the
                // add-partners error as an in-app notification.
                if (!Intrinsics.areEqual(viewEvent, ViewEvent.Dismiss.INSTANCE)) return;
                buttonView.setEnabled(true);
                String title = confirmSelectedPartnerFragment.getString(R.string.partners_confirm_selected_data_button_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.partn\u2026lected_data_button_title)");
                buttonView.setText(title);
                buttonView.refresh();
                ResultListener featureMediator = confirmSelectedPartnerFragment.featureMediator;
                // featureMediator is assigned late; reaching this point before assignment throws
                // rather than dropping the notification.
                if (featureMediator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("featureMediator");
                    throw null;
                }
                // Both keys are the Kotlin simple class name plus a suffix, the same scheme as
                // ClassKeys.classKey, giving for example
                // ConfirmSelectedPartnerFragment.ADD_PARTNERS_NOTIFICATION_ID.
                String notificationId = Intrinsics.stringPlus(Reflection.getOrCreateKotlinClass(ConfirmSelectedPartnerFragment.class).getSimpleName(), ".ADD_PARTNERS_NOTIFICATION_ID");
                String clientId = Intrinsics.stringPlus(Reflection.getOrCreateKotlinClass(ConfirmSelectedPartnerFragment.class).getSimpleName(), ".ADD_PARTNERS_CLIENT_ID");
                String errorText = confirmSelectedPartnerFragment.getString(R.string.partners_add_partners_error);
                Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.partners_add_partners_error)");
                InAppNotification.Icon.FromDrawable fromDrawable = new InAppNotification.Icon.FromDrawable(R.drawable.wilhelm_attention, R.color.wilhelm_transparent_black, R.color.wilhelm_white);
                // The notification carries a single content entry: the error text with the
                // attention drawable, tinted by the two colour resources.
                List contents = CollectionsKt.listOf(new InAppNotification.Content(errorText, fromDrawable));
                // The notification uses the error-info style and default duration; the last
                // constructor argument is passed as null.
                InAppNotification inAppNotification = new InAppNotification(notificationId, clientId, contents, InAppNotification.Style.ERROR_INFO, InAppNotification.Duration.DEFAULT, null);
                // The notification is delivered wrapped as ViewState.Content through the result
                // listener, not shown by this fragment directly.
                featureMediator.onResult(new ViewState.Content(inAppNotification));
                return;
            }
            default: {
                LightMapFragment lightMapFragment = (LightMapFragment)this.first;
                Map map = (Map)this.second;
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(lightMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(map, "$map");
                ru.zennomex.driver.api.data.GeoPoint location = lightMapFragment.getLastPoint();
                // With no known last point, the emission is ignored and the camera stays where it
                // is.
                if (location == null) return;
                // The app's own GeoPoint is converted to the map SDK's GeoPoint by copying
                // latitude and longitude.
                GeoPoint point = GeoPointExtraKt.GeoPoint(location.latitude, location.longitude);
                Zoom zoom = new Zoom(17.5f);
                Tilt tilt = new Tilt(40.0f);
                // The target is fixed at zoom 17.5, tilt 40 degrees and bearing 0, so every
                // recentre also resets the map to north-up.
                CameraPosition cameraPosition = new CameraPosition(point, zoom, tilt, new ru.alneria.sdk.coordinates.Bearing(0.0));
                // The camera move is applied through a SetCameraBehaviour bound to the captured
                // map, with false as the second argument.
                lightMapFragment.moveCamera(cameraPosition, false, new SetCameraBehaviour(map));
                return;
            }
        }
    }

    /**
     * Each constructor pairs exactly one argument-type signature with one kind, so the overload
     * chosen by the caller decides which branch onChanged runs.
     */
    public SwitchObserver(LightMapFragment lightMapFragment, Map map) {
        this.kind = 5;
        this.first = lightMapFragment;
        this.second = map;
    }

    public SwitchObserver(ActiveOrderViewModel activeOrderViewModel, ActiveOrderContainerFragment activeOrderContainerFragment) {
        this.kind = 2;
        this.first = activeOrderViewModel;
        this.second = activeOrderContainerFragment;
    }

    public SwitchObserver(ButtonView buttonView, ConfirmSelectedPartnerFragment confirmSelectedPartnerFragment) {
        this.kind = 4;
        this.first = buttonView;
        this.second = confirmSelectedPartnerFragment;
    }

    /**
     * This pairing filters a source: register the instance on a source LiveData, and the mediator
     * republishes only values that the predicate accepts.
     */
    public SwitchObserver(Function1 predicate, MediatorLiveData mediator) {
        this.kind = 1;
        this.first = predicate;
        this.second = mediator;
    }

    public SwitchObserver(ActiveOrderFragment activeOrderFragment, OrderDetailsBottomSheetView bottomSheetView) {
        this.kind = 3;
        this.first = activeOrderFragment;
        this.second = bottomSheetView;
    }

    /**
     * Kind 0 turns diagnostic issues from the view model's stream into a location-settings action
     * for the overlay fragment.
     */
    public SwitchObserver(IssuesViewModel issuesViewModel, BlockOverlayFragment blockOverlayFragment) {
        this.kind = 0;
        this.first = issuesViewModel;
        this.second = blockOverlayFragment;
    }
}
