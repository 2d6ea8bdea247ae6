/*
 * On click, passes the BetterRouteState captured at construction to the navigation fragment's
 * route view model. Kind 0 and every other kind run the same steps: null-check the fragment and
 * the action, require routeControlViewModel to be assigned, then call handleAction.
 */
package app.map.navigation;

import android.view.View;

import app.callbacks6.TrafficCameraWarningViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Слушатель кликов, передающий действие маршрута во view model.
 */
public final class RouteActionClickListener implements View.OnClickListener {

    public final int kind;

    public final NavigationControlsFragment owner;

    /**
     * Fixed per listener, so one instance always sends the same action; a different action needs a
     * new listener.
     */
    public final RouteState.BetterRouteState action;

    public RouteActionClickListener(NavigationControlsFragment owner, RouteState.BetterRouteState action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                NavigationControlsFragment fragment = owner;
                RouteState.BetterRouteState betterRouteState = action;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null action given to the constructor is caught only here, at click time.
                Intrinsics.checkNotNullParameter(betterRouteState, "$action");
                TrafficCameraWarningViewModel trafficCameraWarningViewModel = fragment.routeControlViewModel;
                // An unassigned view model throws UninitializedPropertyAccessException rather than
                // silently dropping the click.
                if (trafficCameraWarningViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("routeControlViewModel");
                    throw null;
                }
                trafficCameraWarningViewModel.handleAction(betterRouteState);
                return;
            }
            default: {
                NavigationControlsFragment fragment = owner;
                RouteState.BetterRouteState betterRouteState = action;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(betterRouteState, "$action");
                TrafficCameraWarningViewModel trafficCameraWarningViewModel = fragment.routeControlViewModel;
                if (trafficCameraWarningViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("routeControlViewModel");
                    throw null;
                }
                trafficCameraWarningViewModel.handleAction(betterRouteState);
                return;
            }
        }
    }
}
