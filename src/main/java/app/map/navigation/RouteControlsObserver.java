/*
 * Routes three LiveData streams into the navigation fragment by kind. Kind 0 redraws the route
 * button from the view model's current warning state. Kind 1 shows, hides and updates the speed
 * limit view. Any other kind refreshes the address. Views are read from the fragment on each call
 * and skipped when null.
 */
package app.map.navigation;

import android.animation.Animator;
import android.view.View;

import androidx.lifecycle.Observer;

import app.route.event.SpeedLimit;
import app.callbacks6.TrafficCameraWarningViewModel;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import ru.zennomex.driver.wilhelm.design.system.buttons.FloatingActionButtonView;
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SpeedLimitView;
import ui.sheet.AlphaParameters;

/**
 * Наблюдатель за состоянием кнопок маршрута, ограничением скорости и адресом.
 */
public final class RouteControlsObserver implements Observer {

    /**
     * 0 is the route button, 1 is the speed limit, and any other value is the address.
     */
    public final int kind;

    public final NavigationControlsFragment owner;

    public RouteControlsObserver(NavigationControlsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                NavigationControlsFragment fragment = owner;
                FabState it = (FabState) obj;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FloatingActionButtonView floatingActionButtonView = fragment.routeButton;
                if (floatingActionButtonView != null) {
                    View container = fragment.routeButtonLayout;
                    if (container != null) {
                        // The view model is required only once both the button and its container
                        // exist; if either is null, the call returns before this check.
                        TrafficCameraWarningViewModel trafficCameraWarningViewModel = fragment.routeControlViewModel;
                        if (trafficCameraWarningViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("routeControlViewModel");
                            throw null;
                        }
                        // The emitted value is not used. The state is read again from
                        // getWarningState(), and nothing happens while that value is null.
                        FabState value = trafficCameraWarningViewModel.getWarningState().getValue();
                        if (value != null) {
                            Animator animator = fragment.fadeAnimator;
                            // Any running fadeAnimator is cancelled before the new state is
                            // applied.
                            if (animator != null) {
                                animator.cancel();
                            }
                            Logger2.AppLogger logger2 = Logger2.INSTANCE;
                            String message = Intrinsics.stringPlus("::2GIS: updateRouteControls state: ", value);
                            Object[] args = new Object[0];
                            logger2.log(message, args);
                            value.applyTo(floatingActionButtonView, container, AlphaParameters.DEFAULT);
                            // Scale is reset to 1 only if applyTo left the button VISIBLE (0).
                            // This restores full size after any earlier scale change.
                            if ((floatingActionButtonView.getVisibility() == 0 ? 1 : 0) != 0) {
                                floatingActionButtonView.setScaleX(1.0f);
                                floatingActionButtonView.setScaleY(1.0f);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                NavigationControlsFragment fragment = owner;
                SpeedLimit speedLimit = (SpeedLimit) obj;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null speed limit hides the view as GONE (8) and skips updateSpeed.
                if (speedLimit == null) {
                    View view = fragment.speedLimitView;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view = fragment.speedLimitView;
                if (view != null) {
                    view.setVisibility(0);
                }
                SpeedLimitView speedLimitWidget = fragment.speedLimitView;
                if (speedLimitWidget != null) {
                    // Both values are in km/h, with the limit passed first and the current speed
                    // second.
                    speedLimitWidget.updateSpeed(speedLimit.speedLimitKmH, speedLimit.currentSpeedKmH);
                    return;
                }
                return;
            }
            default: {
                NavigationControlsFragment fragment = owner;
                // The string is never read; each emission simply triggers updateAddress() on the
                // fragment.
                String text = (String) obj;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateAddress();
                return;
            }
        }
    }
}
