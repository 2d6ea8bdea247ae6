/*
 * Event handlers for RobotSelectorViewModel's streams, picked by kind in d(). Kinds 0 and 1 set
 * the destination or home loading flag on subscription, and 2 handles a failed home save. Kinds 3,
 * 4, 6, 7 and 8 fold loaded data into the state, 5 writes a whole state, and any other kind acts
 * on the model's pollDisposable. Most handlers take model._state.d(), skip the write when it is
 * null, and pass back a RobotsSelectorState2.copy through _state.k. The five copy arguments are
 * the active, home, BelriNex, destination and QuavaTec sub-states, and each handler changes only
 * one or two of them.
 */
package robots.selector;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import belrinex.BelriNexRobotState;

import robot.state.DestinationAddress;
import robot.state.FullRobotState;
import robot.state.HomeAddress;

import ru.zennomex.api.v2.model.ErrorItem;
import ru.zennomex.driver.core.network.exceptions.NetworkException;

public final class RobotErrorConsumer implements oj.f_2 {
    // selects which handler d() runs
    public final int kind;
    /**
     * The model whose _state, effects or pollDisposable each handler uses; it is set in the
     * constructor for every kind.
     */
    public final RobotSelectorViewModel viewModel;

    public RobotErrorConsumer(RobotSelectorViewModel robotSelectorViewModel, int i) {
        this.kind = i;
        // The switch has only a default branch, so the assignment runs for any i.
        switch (i) {
            default:
                this.viewModel = robotSelectorViewModel;
                return;
        }
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            // On subscription, the last copy argument true marks the destination sub-state as
            // loading while its address and rules are kept.
            case 0: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState(), current.getBelriNexRobotState(), current.getDestinationRobotState().copy(current.getDestinationRobotState().getAddress(), current.getDestinationRobotState().rules, true), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Same as kind 0 for the home sub-state: address, editableSince and rules are kept,
            // and the loading flag is set to true.
            case 1: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(current.getHomeRobotState().getAddress(), current.getHomeRobotState().getEditableSince(), current.getHomeRobotState().getRules(), true), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Failed home save: the error is logged wrapped in an Exception, the home loading flag
            // is cleared, then a SaveRobotHomeAddressFailed effect is sent. When _state.d()
            // returns null, only the log happens; neither the flag nor the effect is written.
            case 2: {
                RobotSelectorViewModel model = viewModel;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                Exception exception = new Exception(throwable);
                t11.a_2.a.e(exception);
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(current.getHomeRobotState().getAddress(), current.getHomeRobotState().getEditableSince(), current.getHomeRobotState().getRules(), false), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                    // This stays null for any error that is not a NetworkException or whose first
                    // item is not a 403, so the effect then carries no server text. For example,
                    // errorList [code 500, code 403] yields null, because only the first item
                    // counts.
                    String userMessage = null;
                    if (throwable instanceof NetworkException) {
                        NetworkException networkException = (NetworkException) throwable;
                        boolean isForbidden = false;
                        // Only the item firstOrNull returns from the error list is checked. A null item or
                        // a null code leaves isForbidden false.
                        ErrorItem errorItem = CollectionsKt.firstOrNull(networkException.errorList);
                        if (errorItem != null) {
                            Integer code = errorItem.getCode();
                            if (code != null && code.intValue() == 403) {
                                isForbidden = true;
                            }
                        }
                        // the server's message is passed on only for a 403 error
                        if (isForbidden) {
                            userMessage = networkException.userMessage;
                        }
                    }
                    model.effects.k(new RobotsEffect.SaveRobotHomeAddressFailed(userMessage));
                }
                return;
            }
            // Load result: the home and destination sub-states are rebuilt from fullRobotState
            // rather than copied. Their loading flags therefore end false, and their rules come
            // from the loaded data.
            case 3: {
                RobotSelectorViewModel model = viewModel;
                FullRobotState fullRobotState = (FullRobotState) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    androidx.lifecycle.v_2<RobotsSelectorState2> liveState = model._state;
                    robot.state.HomeRobotState fullHome = fullRobotState.getHomeRobotState();
                    HomeAddress homeAddress = fullHome.getAddress();
                    // The loaded editableSince is an Instant; it is turned into an OffsetDateTime
                    // in the system default zone, the type this HomeRobotState constructor takes.
                    org.threeten.bp.OffsetDateTime editableSince = org.threeten.bp.OffsetDateTime.ofInstant(fullHome.getEditableSince(), org.threeten.bp.ZoneId.systemDefault());
                    String homeRules = fullHome.getRules();
                    HomeRobotState homeRobotState = new HomeRobotState(homeAddress, editableSince, homeRules, false);
                    robot.state.DestinationRobotState fullDestination = fullRobotState.getDestinationRobotState();
                    DestinationAddress destinationAddress = fullDestination.getAddress();
                    String destinationRules = fullDestination.getRules();
                    liveState.k(current.copy(current.getActiveRobotState(), homeRobotState, current.getBelriNexRobotState(), new DestinationRobotState(destinationAddress, destinationRules, false), current.getQuavaTecRobotState()));
                }
                return;
            }
            // A new home address replaces only the address; editableSince and rules are kept and
            // loading ends. A null homeAddress fails the Kotlin null check and throws.
            case 4: {
                RobotSelectorViewModel model = viewModel;
                HomeAddress homeAddress = (HomeAddress) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    androidx.lifecycle.v_2<RobotsSelectorState2> liveState = model._state;
                    HomeRobotState homeRobotState = current.getHomeRobotState();
                    Intrinsics.checkNotNullExpressionValue(homeAddress, "homeAddress");
                    liveState.k(current.copy(current.getActiveRobotState(), homeRobotState.copy(homeAddress, homeRobotState.getEditableSince(), homeRobotState.getRules(), false), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Writes the received state unchanged, with no null check on _state.d(), so this kind
            // replaces every sub-state at once. println first emits an empty line to standard
            // output.
            case 5: {
                RobotSelectorViewModel model = viewModel;
                RobotsSelectorState2 newState = (RobotsSelectorState2) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                System.out.println();
                model._state.k(newState);
                return;
            }
            // Address and editableSince come from the received robot.state.HomeRobotState,
            // converted to the system default zone. The rules stay those already in the state, and
            // loading is cleared.
            case 6: {
                RobotSelectorViewModel model = viewModel;
                robot.state.HomeRobotState homeRobotState = (robot.state.HomeRobotState) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    model._state.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState().copy(homeRobotState.getAddress(), org.threeten.bp.OffsetDateTime.ofInstant(homeRobotState.getEditableSince(), org.threeten.bp.ZoneId.systemDefault()), current.getHomeRobotState().getRules(), false), current.getBelriNexRobotState(), current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Replaces the BelriNex sub-state whole; a null robotState throws at the null check.
            case 7: {
                RobotSelectorViewModel model = viewModel;
                BelriNexRobotState robotState = (BelriNexRobotState) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    androidx.lifecycle.v_2<RobotsSelectorState2> liveState = model._state;
                    Intrinsics.checkNotNullExpressionValue(robotState, "robotState");
                    liveState.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState(), robotState, current.getDestinationRobotState(), current.getQuavaTecRobotState()));
                }
                return;
            }
            // A new destination address replaces only the address, keeping the rules and clearing
            // loading; a null address throws at the null check.
            case 8: {
                RobotSelectorViewModel model = viewModel;
                DestinationAddress destinationAddress = (DestinationAddress) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                RobotsSelectorState2 current = model._state.d();
                if (current != null) {
                    androidx.lifecycle.v_2<RobotsSelectorState2> liveState = model._state;
                    DestinationRobotState destinationRobotState = current.getDestinationRobotState();
                    Intrinsics.checkNotNullExpressionValue(destinationAddress, "destinationAddress");
                    liveState.k(current.copy(current.getActiveRobotState(), current.getHomeRobotState(), current.getBelriNexRobotState(), destinationRobotState.copy(destinationAddress, destinationRobotState.rules, false), current.getQuavaTecRobotState()));
                }
                return;
            }
            // Any kind outside 0 to 8 leaves the state alone. It calls b() on the wrapper of
            // model.pollDisposable when nj.b_2.of returns a non-null value.
            default: {
                RobotSelectorViewModel model = viewModel;
                nj.b_2 disposable = nj.b_2.of((io.reactivex.disposables.Disposable) obj);
                Intrinsics.checkNotNullParameter(model, "this$0");
                nj.b_2 pollDisposable = nj.b_2.of(model.pollDisposable);
                if (pollDisposable != null) {
                    pollDisposable.b();
                }
                return;
            }
        }
    }
}
