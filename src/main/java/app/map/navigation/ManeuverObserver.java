/*
 * Binds two LiveData streams to views of the owning navigation fragment. Kind 0 feeds the
 * speed-excess value into the speed limit view. Any other kind shows or hides the maneuver
 * instruction view. Each branch checks its view for null first, so an emission that arrives while
 * the view is absent is ignored.
 */
package app.map.navigation;

import android.view.View;

import androidx.lifecycle.Observer;

import driver.navigation.NavigatorManeuverInstruction;
import kotlin.jvm.internal.Intrinsics;
import ru.zennomex.driver.wilhelm.design.system.component.navigator.ManeuverInstructionView;
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SpeedLimitView;

/**
 * Наблюдатель за превышением скорости и инструкцией манёвра навигатора.
 */
public final class ManeuverObserver implements Observer {

    /**
     * 0 selects the speed-excess branch; every other value selects the maneuver branch.
     */
    public final int kind;

    public final NavigationControlsFragment owner;

    public ManeuverObserver(NavigationControlsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                NavigationControlsFragment fragment = owner;
                Integer it = (Integer) obj;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SpeedLimitView speedLimitView = fragment.speedLimitView;
                if (speedLimitView != null) {
                    // A null Integer throws at this check, but only when the speed limit view
                    // exists.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    speedLimitView.setSpeedExcessValue(it.intValue());
                    return;
                }
                return;
            }
            default: {
                NavigationControlsFragment fragment = owner;
                NavigatorManeuverInstruction maneuverInstruction = (NavigatorManeuverInstruction) obj;
                int defaultState = NavigationControlsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null instruction means there is nothing to show. The view is set to GONE (8)
                // and setManeuver is skipped.
                if (maneuverInstruction == null) {
                    View view = fragment.maneuverInstructionView;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view = fragment.maneuverInstructionView;
                if (view != null) {
                    // VISIBLE (0) is set before the maneuver, so a view hidden by an earlier null
                    // emission reappears with the new instruction.
                    view.setVisibility(0);
                }
                ManeuverInstructionView maneuverInstructionView = fragment.maneuverInstructionView;
                if (maneuverInstructionView != null) {
                    maneuverInstructionView.setManeuver(maneuverInstruction);
                    return;
                }
                return;
            }
        }
    }
}
