/*
 * Mapping functions for RobotSelectorViewModel streams, chosen by kind in apply(). Both read
 * model._state.d() and return a value without writing the state themselves. Kind 0 turns an error
 * into a yj.l_2 holding the home sub-state in robot.state.HomeRobotState form. Any other kind
 * turns a blocked flag into a new RobotsSelectorState2.
 */
package robots.selector;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.robotsselector.RobotState;

public final class RobotSelectorMapper implements oj.i_2 {
    // selects which mapping apply() runs
    public final int kind;
    public final RobotSelectorViewModel viewModel;

    public RobotSelectorMapper(RobotSelectorViewModel robotSelectorViewModel, int i) {
        this.kind = i;
        this.viewModel = robotSelectorViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            // Error fallback: uses the state's home sub-state, or
            // HomeRobotState.Companion.getDEFAULT() when the state or its home part is null, so
            // some home value is always produced.
            case 0: {
                RobotSelectorViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                RobotsSelectorState2 current = model._state.d();
                HomeRobotState homeRobotState = current == null ? null : current.getHomeRobotState();
                if (homeRobotState == null) {
                    Objects.requireNonNull(HomeRobotState.Companion);
                    homeRobotState = HomeRobotState.Companion.getDEFAULT();
                }
                // editableSince goes back from OffsetDateTime to Instant; the loading flag has no
                // counterpart in this constructor, so it is dropped.
                return new yj.l_2<>(new robot.state.HomeRobotState(homeRobotState.getAddress(), homeRobotState.getEditableSince().toInstant(), homeRobotState.getRules()));
            }
            default: {
                RobotSelectorViewModel model = viewModel;
                Boolean isBlocked = (Boolean) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Intrinsics.checkNotNullParameter(isBlocked, "isBlocked");
                RobotsSelectorState2 current = model._state.d();
                // Falls back to DEFAULT_SELECTOR_STATE, so a null _state.d() still gives a result.
                RobotsSelectorState2 selectorState = current == null ? RobotSelectorViewModel.DEFAULT_SELECTOR_STATE : current;
                Intrinsics.checkNotNullExpressionValue(selectorState, "_state.value ?: DEFAULT_SELECTOR_STATE");
                // Blocking remembers a robot to restore later. An already Blocked state keeps its
                // stored robot, Empty stores null, Selected stores its robot, and Switching stores
                // robotFrom. Any other subtype throws NoWhenBranchMatchedException. Example:
                // Selected(Red) with true gives Blocked(Red), and a later false gives
                // Selected(Red) again.
                if (isBlocked.booleanValue()) {
                    RobotsSelectorState activeState = selectorState.getActiveRobotState();
                    Objects.requireNonNull(activeState);
                    // remember the robot that was active before blocking
                    RobotState previousRobot = null;
                    if (activeState instanceof RobotsSelectorState.BlockedState) {
                        previousRobot = ((RobotsSelectorState.BlockedState) activeState).getPreviousRobot();
                    } else if (!Intrinsics.areEqual(activeState, RobotsSelectorState.EmptyState.INSTANCE)) {
                        if (activeState instanceof RobotsSelectorState.SelectedState) {
                            previousRobot = ((RobotsSelectorState.SelectedState) activeState).getRobot();
                        } else {
                            if (!(activeState instanceof RobotsSelectorState.SwitchingState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            previousRobot = ((RobotsSelectorState.SwitchingState) activeState).getRobotFrom();
                        }
                    }
                    selectorState = selectorState.copy(new RobotsSelectorState.BlockedState(previousRobot), selectorState.getHomeRobotState(), selectorState.getBelriNexRobotState(), selectorState.getDestinationRobotState(), selectorState.getQuavaTecRobotState());
                } else {
                    RobotsSelectorState activeState = selectorState.getActiveRobotState();
                    if (activeState instanceof RobotsSelectorState.BlockedState) {
                        RobotState robotState = ((RobotsSelectorState.BlockedState) activeState).getPreviousRobot();
                        RobotsSelectorState.SelectedState selectedState = null;
                        if (robotState != null) {
                            selectedState = new RobotsSelectorState.SelectedState(robotState);
                        }
                        selectorState = selectorState.copy(selectedState == null ? RobotsSelectorState.EmptyState.INSTANCE : selectedState, selectorState.getHomeRobotState(), selectorState.getBelriNexRobotState(), selectorState.getDestinationRobotState(), selectorState.getQuavaTecRobotState());
                    }
                }
                return selectorState;
            }
        }
    }
}
