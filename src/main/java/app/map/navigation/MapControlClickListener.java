/*
 * Handles three map control buttons of the navigation fragment, chosen by kind. Kind 0 dismisses
 * the better-route offer through the route view model. Kind 1 and any other kind track an
 * analytics event, write a support log entry, then send an event to the fragment's feature
 * mediator.
 */
package app.map.navigation;

import android.view.View;

import app.analytics5.EventSink;
import app.callbacks6.TrafficCameraWarningViewModel;
import app.delivery.ui.MapEvent;
import kotlin.jvm.internal.Intrinsics;
import ru.zennomex.driver.R;
import ui.sheet.BottomSheetEvent;

/**
 * Слушатель кликов по кнопкам управления картой.
 */
public final class MapControlClickListener implements View.OnClickListener {

    /**
     * 0 is the better-route dismiss, 1 is the alerts button, and any other value is the location
     * button.
     */
    public final int kind;

    public final NavigationControlsFragment owner;

    public MapControlClickListener(NavigationControlsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                NavigationControlsFragment fragment = owner;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Reading an unassigned routeControlViewModel throws
                // UninitializedPropertyAccessException, so the click must come after the fragment
                // assigns it.
                TrafficCameraWarningViewModel trafficCameraWarningViewModel = fragment.routeControlViewModel;
                if (trafficCameraWarningViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("routeControlViewModel");
                    throw null;
                }
                RouteState.BetterRouteState.BetterRouteDismissed betterRouteDismissed = RouteState.BetterRouteState.BetterRouteDismissed.INSTANCE;
                trafficCameraWarningViewModel.handleAction(betterRouteDismissed);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The order is: analytics event, then support log entry (both extra arguments
                // null), then mediator result.
                owner.trackEvent("Show Alerts Click");
                EventSink supportLog = owner.getSupportLog();
                supportLog.logEvent(R.string.log_map_controls_alerts_in_click, null, null);
                // The alerts click sends MapZoomed to the mediator.
                owner.getFeatureMediator().onResult(MapEvent.MapZoomed.INSTANCE);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.trackEvent("Show Location Click");
                EventSink supportLog = owner.getSupportLog();
                supportLog.logEvent(R.string.log_map_controls_location_click, null, null);
                // The location click asks the mediator for the half-expanded bottom sheet state.
                owner.getFeatureMediator().onResult(BottomSheetEvent.HalfExpanded.INSTANCE);
                return;
            }
        }
    }
}
