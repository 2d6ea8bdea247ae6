/*
 * More event handlers for RobotSelectorViewModel, picked by kind in d(). They set or clear the
 * home and destination loading flags around requests, fold loaded home and BelriNex data into the
 * state, and in kind 2 apply a robot change from a SourcedRobotItem. Handlers take
 * model._state.d() and write a RobotsSelectorState2.copy back through _state, most skipping the
 * write when that value is null. Kind 2 may also call setSelectedRobot, the support logger, the
 * effects channel and observeBelriNex, and the last kind calls observeBelriNex too.
 */
package robots.selector;

import kotlin.jvm.internal.Intrinsics;

import belrinex.BelriNexRobotState;

import robot.state.FullRobotState;
import robot.state.RobotChangeSource;

import ru.zennomex.robotsselector.RobotState;

public final class RobotStateConsumer implements oj.f_2 {
    // selects which handler d() runs
    public final int kind;
    public final RobotSelectorViewModel viewModel;

    public RobotStateConsumer(RobotSelectorViewModel robotSelectorViewModel, int i) {
        this.kind = i;
        // Only a default branch exists, so viewModel is set for every i.
        switch (i) {
            default:
                this.viewModel = robotSelectorViewModel;
                return;
        }
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            // Destination request failure: logs the error wrapped in an Exception even when the
            // state is null, then clears the destination loading flag.
            case 0: {
                RobotSelectorViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Exception exception = new Exception(throwable);
                t11.a_2.a.e(exception);
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState(), current.getBelriNexRobotState(), current.getDestinationRobotState().copy(current.getDestinationRobotState().getAddress(), current.getDestinationRobotState().rules, false), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Keeps the state's own home rules and takes address and editableSince from the
            // received value, converted to the system default zone; loading ends.
            case 1: {
                RobotSelectorViewModel model = viewModel;
                robot.state.HomeRobotState homeRobotState = (robot.state.HomeRobotState) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(homeRobotState.getAddress(), org.threeten.bp.OffsetDateTime.ofInstant(homeRobotState.getEditableSince(), org.threeten.bp.ZoneId.systemDefault()), current.getHomeRobotState().getRules(), false), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Robot change: what happens depends on the active sub-state. A change is logged
            // through supportLogger only when it is applied as a selection, or as a new stored
            // robot while blocked.
            case 2: {
                RobotSelectorViewModel model = viewModel;
                SourcedRobotItem sourcedRobotItem = (SourcedRobotItem) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotState robotState = sourcedRobotItem.robotItem;
                RobotChangeSource robotChangeSource = sourcedRobotItem.source;
                RobotsSelectorState2 current = model._state.d();
                RobotsSelectorState activeState = current == null ? null : current.getActiveRobotState();
                // No state, or an Empty state: the robot is selected outright.
                if (activeState == null || (activeState instanceof RobotsSelectorState.EmptyState)) {
                    model.supportLogger.logRobotChange(robotChangeSource, robotState);
                    model.setSelectedRobot(robotState);
                } else if (activeState instanceof RobotsSelectorState.BlockedState) {
                    if (((RobotsSelectorState.BlockedState) activeState).getPreviousRobot() != robotState) {
                        model.supportLogger.logRobotChange(robotChangeSource, robotState);
                        androidx.lifecycle.v_2<RobotsSelectorState2> liveState = model._state;
                        RobotsSelectorState2 latest = liveState.d();
                        liveState.k(latest == null ? null : latest.copy(new RobotsSelectorState.BlockedState(robotState), latest.getHomeRobotState(), latest.getBelriNexRobotState(), latest.getDestinationRobotState(), latest.getQuavaTecRobotState()));
                    }
                } else if (activeState instanceof RobotsSelectorState.SelectedState) {
                    if (((RobotsSelectorState.SelectedState) activeState).getRobot() != robotState) {
                        model.supportLogger.logRobotChange(robotChangeSource, robotState);
                        model.setSelectedRobot(robotState);
                    }
                } else if (activeState instanceof RobotsSelectorState.SwitchingState) {
                    RobotsSelectorState.SwitchingState switchingState = (RobotsSelectorState.SwitchingState) activeState;
                    if (switchingState.getRobotTo() == robotState) {
                        model.supportLogger.logRobotChange(robotChangeSource, robotState);
                        model.setSelectedRobot(robotState);
                    } else if (switchingState.getRobotFrom() != robotState) {
                        androidx.lifecycle.v_2<RobotsSelectorState2> liveState = model._state;
                        RobotsSelectorState2 latest = liveState.d();
                        liveState.k(latest == null ? null : latest.copy(switchingState.copy(robotState, switchingState.getRobotTo(), switchingState.isLoading()), latest.getHomeRobotState(), latest.getBelriNexRobotState(), latest.getDestinationRobotState(), latest.getQuavaTecRobotState()));
                        // After that write, a switch from Red toward Destination asks for the
                        // destination address screen. It passes the destination rules held in the
                        // state, or null when there is no state.
                        if (robotState == RobotState.Red && switchingState.getRobotTo() == RobotState.Destination) {
                            String rules = null;
                            RobotsSelectorState2 stateForEffect = model._state.d();
                            if (stateForEffect != null) {
                                DestinationRobotState destinationRobotState = stateForEffect.getDestinationRobotState();
                                if (destinationRobotState != null) {
                                    rules = destinationRobotState.rules;
                                }
                            }
                            model.effects.k(new RobotsEffect.OpenSelectDestinationAddressScreen(rules));
                        }
                    }
                }
                // start observing the port queue unless a poll is still running
                nj.b_2 disposable = nj.b_2.of(model.pollDisposable);
                // notPolling is true when nj.b_2.of returns null or its e() returns true. This
                // check runs after whichever branch above was taken, and starts observeBelriNex
                // only when the incoming robot is BelriNex.
                boolean notPolling = !(disposable != null && !disposable.e());
                if (robotState == RobotState.BelriNex && notPolling) {
                    model.observeBelriNex();
                }
                return;
            }
            // Subscription hook setting both the home and destination loading flags in one write;
            // it writes with _state.l where the other kinds use _state.k.
            case 3: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    RobotsSelectorState2 loadingState = current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(current.getHomeRobotState().getAddress(), current.getHomeRobotState().getEditableSince(), current.getHomeRobotState().getRules(), true), current.getBelriNexRobotState(), current.getDestinationRobotState().copy(current.getDestinationRobotState().getAddress(), current.getDestinationRobotState().rules, true), current.getQuavaTecRobotState());
                    model._state.l(loadingState);
                }
                return;
            }
            // Sets the home loading flag, keeping address, editableSince and rules.
            case 4: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(current.getHomeRobotState().getAddress(), current.getHomeRobotState().getEditableSince(), current.getHomeRobotState().getRules(), true), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Same effect as kind 4.
            case 5: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(current.getHomeRobotState().getAddress(), current.getHomeRobotState().getEditableSince(), current.getHomeRobotState().getRules(), true), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Port update: unlike most kinds, this falls back to DEFAULT_SELECTOR_STATE, so it can
            // write even with no state. The BelriNex sub-state is replaced by a non-loading one
            // with the new portName only when its id differs. For example, an id equal to portName
            // leaves the state untouched, so no needless write occurs.
            case 6: {
                RobotSelectorViewModel model = viewModel;
                FullRobotState fullRobotState = (FullRobotState) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                RobotsSelectorState2 selectorState = current == null ? RobotSelectorViewModel.DEFAULT_SELECTOR_STATE : current;
                Intrinsics.checkNotNullExpressionValue(selectorState, "_state.value ?: DEFAULT_SELECTOR_STATE");
                if (!Intrinsics.areEqual(selectorState.getBelriNexRobotState().getId(), fullRobotState.getBelriNex().portName)) {
                    model._state.k(selectorState.copy(selectorState.getActiveRobotState(), selectorState.getHomeRobotState(), new BelriNexRobotState(fullRobotState.getBelriNex().portName, false), selectorState.getDestinationRobotState(), selectorState.getQuavaTecRobotState()));
                }
                return;
            }
            // Sets only the destination loading flag, like RobotErrorConsumer kind 0.
            case 7: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState(), current.getBelriNexRobotState(), current.getDestinationRobotState().copy(current.getDestinationRobotState().getAddress(), current.getDestinationRobotState().rules, true), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Kinds 8 and above, or negative: on error, observation restarts through
            // observeBelriNex; the error itself is neither logged nor stored.
            default: {
                RobotSelectorViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                model.observeBelriNex();
                return;
            }
        }
    }
}
