/*
 * Routes LiveData emissions from many sources into one recompute of the active-order screen state,
 * with each instance's role fixed by the kind it was built with. Most kinds write the emitted
 * value into one of several shared Kotlin Ref boxes and then call ActiveOrderViewModel.updateState
 * with every box, so each recompute sees the latest value from every source. Kinds 1 to 4 and the
 * default branch only trigger that recompute. Kind 12 instead takes an order id, disposes the view
 * model's previous subscription and starts a new retried observation whose results go to an
 * ActiveOrderScreenState built from the same boxes.
 */
package activeorder.presentation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import app.ApiErrorConsumer;
import app.model2.SelectRouteModel;
import app.order.model.AddressPoint;
import app.order.model.ExtendedRiderWaitTimer;
import app.order.model.RouteBase;
import app.order4.ActiveOrder;
import app.reactive2.RetrySubscriber;
import app.retry.RetryPoliciesKt;
import app.rx.helpers.LoadingFlagConsumer;
import app.rx.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import ride.order.state.AssignedTimerModel;
import ride.order.state.ButtonShowType;
import ride.order.state.NavigatorState;
import ride.order.state.PaidWaitTimerModel;
import ride.order.state.RiderCommunicationButtonModel;
import schedulers.SchedulerProvider;

public final class ActiveOrderObserver implements Observer {
    // Captured values are stored by position; which value a field holds depends on kind.
    public final int kind;
    /**
     * View model handed to updateState; kind 12 also uses its subscription, use case, schedulers
     * and onSubscribe callback. Every branch reads it from this field under its own name, never
     * from a shifted slot.
     */
    public final ActiveOrderViewModel viewModel;
    /**
     * First slot. Kinds 0 to 4, 11 and the default read it as the active order box; kinds 5 to 10
     * read it as the box that kind writes, and kind 12 reads it as the button-enabled box. Those
     * shifted kinds take the active order from the second slot instead.
     */
    public final Ref.ObjectRef activeOrder;
    /**
     * Second slot: the assigned-timer box for kinds 0 to 4, 11 and the default, and the active
     * order box for kinds 5 to 10 and 12.
     */
    public final Ref.ObjectRef assignedTimerModel;
    /**
     * Third slot: the pick-up timer box for kinds 0 to 5, 11 and the default, and the
     * assigned-timer box for kinds 6 to 10 and 12.
     */
    public final Ref.ObjectRef pickUpTimer;
    /**
     * Fourth slot: the on-way box for kinds 0 to 6, 11 and the default, and the pick-up timer box
     * for kinds 7 to 10 and 12.
     */
    public final Ref.ObjectRef onWayTimer;
    /**
     * Fifth slot: the paid-wait box for kinds 0 to 7, 11 and the default, and the on-way box for
     * kinds 8, 9, 10 and 12.
     */
    public final Ref.ObjectRef paidWaitTimerModel;
    /**
     * Sixth slot: the communication-button box for kinds 0 to 7, 9, 11 and the default, and the
     * paid-wait box for kinds 8, 10 and 12.
     */
    public final Ref.ObjectRef riderCommunicationButtonModel;
    /**
     * Read as the contact-methods box by every kind except 8 and 12, which read it as the
     * communication-button box.
     */
    public final Ref.ObjectRef riderContactMethods;
    /**
     * Mediator passed to updateState in the recompute kinds and to ActiveOrderScreenState in kind
     * 12; no branch here sets its value directly.
     */
    public final MediatorLiveData liveData;
    /**
     * Read as the button-enabled box by every kind except 12, which reads it as the
     * contact-methods box.
     */
    public final Ref.ObjectRef isButtonEnabled;
    /**
     * Boolean box read under this same name by every kind; only kind 11 writes it.
     */
    public final Ref.BooleanRef isInNavigatorMode;

    /**
     * Builds a kind 8 observer. onChanged reads the first argument as the contact-methods box
     * written on each change, the second as the active order, and so on, each parameter name
     * lagging one slot behind its use up to the seventh argument. So the argument named
     * riderContactMethods reaches updateState as the communication-button box.
     */
    public ActiveOrderObserver(Ref.ObjectRef activeOrder, Ref.ObjectRef assignedTimerModel, Ref.ObjectRef pickUpTimer, Ref.ObjectRef onWayTimer, Ref.ObjectRef paidWaitTimerModel, Ref.ObjectRef riderCommunicationButtonModel, Ref.ObjectRef riderContactMethods, MediatorLiveData liveData, ActiveOrderViewModel viewModel, Ref.ObjectRef isButtonEnabled, Ref.BooleanRef isInNavigatorMode) {
        this.kind = 8;
        this.activeOrder = activeOrder;
        this.assignedTimerModel = assignedTimerModel;
        this.pickUpTimer = pickUpTimer;
        this.onWayTimer = onWayTimer;
        this.paidWaitTimerModel = paidWaitTimerModel;
        this.riderCommunicationButtonModel = riderCommunicationButtonModel;
        this.riderContactMethods = riderContactMethods;
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.isButtonEnabled = isButtonEnabled;
        this.isInNavigatorMode = isInNavigatorMode;
    }

    /**
     * Used with any kind number. The argument order differs from the kind 8 constructor: the
     * mediator and view model come before the contact-methods box. The meaning of each slot is
     * decided later in onChanged. For kinds 5, 6, 7, 9 and 10, the first argument must be the box
     * that kind writes, and each box it displaces moves down one slot.
     */
    public ActiveOrderObserver(Ref.ObjectRef activeOrder, Ref.ObjectRef assignedTimerModel, Ref.ObjectRef pickUpTimer, Ref.ObjectRef onWayTimer, Ref.ObjectRef paidWaitTimerModel, Ref.ObjectRef riderCommunicationButtonModel, MediatorLiveData liveData, ActiveOrderViewModel viewModel, Ref.ObjectRef riderContactMethods, Ref.ObjectRef isButtonEnabled, Ref.BooleanRef isInNavigatorMode, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the kind never changes which field an argument
        // is stored in.
        switch (kind) {
            default:
                this.activeOrder = activeOrder;
                this.assignedTimerModel = assignedTimerModel;
                this.pickUpTimer = pickUpTimer;
                this.onWayTimer = onWayTimer;
                this.paidWaitTimerModel = paidWaitTimerModel;
                this.riderCommunicationButtonModel = riderCommunicationButtonModel;
                this.liveData = liveData;
                this.viewModel = viewModel;
                this.riderContactMethods = riderContactMethods;
                this.isButtonEnabled = isButtonEnabled;
                this.isInNavigatorMode = isInNavigatorMode;
                return;
        }
    }

    /**
     * Builds a kind 12 observer. onChanged reads the argument named activeOrder as the
     * button-enabled box and the argument named isButtonEnabled as the contact-methods box. Every
     * box between them is read one slot later than its name, so only viewModel, liveData and
     * isInNavigatorMode are used under their own names.
     */
    public ActiveOrderObserver(ActiveOrderViewModel viewModel, Ref.ObjectRef activeOrder, Ref.ObjectRef assignedTimerModel, Ref.ObjectRef pickUpTimer, Ref.ObjectRef onWayTimer, Ref.ObjectRef paidWaitTimerModel, Ref.ObjectRef riderCommunicationButtonModel, Ref.ObjectRef riderContactMethods, MediatorLiveData liveData, Ref.ObjectRef isButtonEnabled, Ref.BooleanRef isInNavigatorMode) {
        this.kind = 12;
        this.viewModel = viewModel;
        this.activeOrder = activeOrder;
        this.assignedTimerModel = assignedTimerModel;
        this.pickUpTimer = pickUpTimer;
        this.onWayTimer = onWayTimer;
        this.paidWaitTimerModel = paidWaitTimerModel;
        this.riderCommunicationButtonModel = riderCommunicationButtonModel;
        this.riderContactMethods = riderContactMethods;
        this.liveData = liveData;
        this.isButtonEnabled = isButtonEnabled;
        this.isInNavigatorMode = isInNavigatorMode;
    }

    /**
     * Builds a kind 11 observer. Case 11 reads every field under its own name, so each argument
     * keeps the meaning its parameter name gives it.
     */
    public ActiveOrderObserver(Ref.BooleanRef isInNavigatorMode, Ref.ObjectRef activeOrder, Ref.ObjectRef assignedTimerModel, Ref.ObjectRef pickUpTimer, Ref.ObjectRef onWayTimer, Ref.ObjectRef paidWaitTimerModel, Ref.ObjectRef riderCommunicationButtonModel, MediatorLiveData liveData, ActiveOrderViewModel viewModel, Ref.ObjectRef riderContactMethods, Ref.ObjectRef isButtonEnabled) {
        this.kind = 11;
        this.isInNavigatorMode = isInNavigatorMode;
        this.activeOrder = activeOrder;
        this.assignedTimerModel = assignedTimerModel;
        this.pickUpTimer = pickUpTimer;
        this.onWayTimer = onWayTimer;
        this.paidWaitTimerModel = paidWaitTimerModel;
        this.riderCommunicationButtonModel = riderCommunicationButtonModel;
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.riderContactMethods = riderContactMethods;
        this.isButtonEnabled = isButtonEnabled;
    }

    /**
     * Called with each value the observed source emits. Every branch first copies the slots into
     * locals under the names that branch gives them and null-checks each captured box. It then
     * writes the value into one box and recomputes, recomputes alone, or, for kind 12, restarts
     * the button-enabled subscription. A value of the wrong type fails at the cast with
     * ClassCastException before any box is written.
     */
    @Override
    public final void onChanged(Object obj) {
        // The kind is final, so a given instance takes the same branch on every emission.
        switch (this.kind) {
            case 0: {
                // Kinds 0 to 4 and the default copy every slot under its own field name, with no
                // rotation.
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                // Kind 0: the emitted active order replaces the content of the shared order box.
                // Only the captured boxes are null-checked below; the order value itself is stored
                // as it arrives.
                ActiveOrder order = (ActiveOrder) obj;
                // Each check throws if a captured box is null, using the quoted name in its
                // message. The checks run before the write, so a missing box leaves every box
                // unchanged.
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // The write comes before updateState so that the call receives a box already
                // holding the new order.
                activeOrder.element = order;
                // Recomputes from all eleven arguments. Every recompute branch passes them in this
                // same order, so the shifted locals in later branches line up with updateState's
                // parameters.
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kinds 1 to 4: the cast checks the emitted value's type, and the emission then serves
            // only as a signal to recompute from the boxes as they stand.
            case 1: {
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                // The button show type is not stored in any box; its arrival alone triggers the
                // recompute.
                ButtonShowType buttonState = (ButtonShowType) obj;
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // Same recompute as kind 0, but the order box keeps whatever it held before.
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            case 2: {
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                // A route selection likewise only triggers the recompute; the route itself is not
                // kept in any box by this branch.
                SelectRouteModel selectRouteModel = (SelectRouteModel) obj;
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            case 3: {
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                // Whether the flag is true or false makes no difference to what this branch does;
                // a null Boolean also passes the cast.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 4 matches kind 3 line for line: a Boolean cast followed by a plain recompute.
            case 4: {
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 5 rotates the first two slots: the first slot is the assigned-timer box and the
            // second is the order box. For example, with the general constructor called as
            // (timerBox, orderBox, ...), timerBox is written here and orderBox reaches updateState
            // as its first argument.
            case 5: {
                Ref.ObjectRef assignedTimerModel = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                AssignedTimerModel timerModel = (AssignedTimerModel) obj;
                // The check names follow the local names, so a null first-slot box is reported as
                // the assigned-timer box.
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // Stores the new timer model; updateState then receives this box in its second
                // position, as in the unshifted kinds.
                assignedTimerModel.element = timerModel;
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 6 rotates the first three slots: the first is the pick-up timer box, the second
            // the order and the third the assigned timer. Slots four onward keep their names.
            case 6: {
                Ref.ObjectRef pickUpTimer = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef assignedTimerModel = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                ExtendedRiderWaitTimer extendedRiderWaitTimer = (ExtendedRiderWaitTimer) obj;
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // The extended rider wait timer becomes the pick-up timer box's element, which
                // updateState receives third.
                pickUpTimer.element = extendedRiderWaitTimer;
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 7 rotates the first four slots, so the first slot is the box updateState
            // receives as onWayTimer.
            case 7: {
                Ref.ObjectRef onWayTimer = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef assignedTimerModel = this.pickUpTimer;
                Ref.ObjectRef pickUpTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                RouteBase routeBase = (RouteBase) obj;
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // The RouteBase is stored as it arrives, with no conversion, and updateState
                // receives the box as its fourth argument.
                onWayTimer.element = routeBase;
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 8 rotates the first seven slots, matching the kind 8 constructor. The first
            // slot is the contact-methods box, and the riderContactMethods field holds the
            // communication-button box.
            case 8: {
                Ref.ObjectRef riderContactMethods = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef assignedTimerModel = this.pickUpTimer;
                Ref.ObjectRef pickUpTimer = this.onWayTimer;
                Ref.ObjectRef onWayTimer = this.paidWaitTimerModel;
                Ref.ObjectRef paidWaitTimerModel = this.riderCommunicationButtonModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderContactMethods;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                // The emitted list is stored by reference, so later changes to that list object
                // show up through the box. An empty list is stored like any other.
                List contactMethods = (List) obj;
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                riderContactMethods.element = contactMethods;
                // updateState receives the contact-methods box ninth, after the mediator and the
                // view model.
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 9 rotates the first five slots: the first slot is the paid-wait timer box, and
            // slots six onward keep their names.
            case 9: {
                Ref.ObjectRef paidWaitTimerModel = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef assignedTimerModel = this.pickUpTimer;
                Ref.ObjectRef pickUpTimer = this.onWayTimer;
                Ref.ObjectRef onWayTimer = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                PaidWaitTimerModel timerModel = (PaidWaitTimerModel) obj;
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // Stores the paid-wait timer model, which updateState receives fifth.
                paidWaitTimerModel.element = timerModel;
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 10 rotates the first six slots, so the first slot is the communication-button
            // box and the riderCommunicationButtonModel field holds the paid-wait box.
            case 10: {
                Ref.ObjectRef riderCommunicationButtonModel = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef assignedTimerModel = this.pickUpTimer;
                Ref.ObjectRef pickUpTimer = this.onWayTimer;
                Ref.ObjectRef onWayTimer = this.paidWaitTimerModel;
                Ref.ObjectRef paidWaitTimerModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                RiderCommunicationButtonModel buttonModel = (RiderCommunicationButtonModel) obj;
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // Stores the new button model, which updateState receives sixth.
                riderCommunicationButtonModel.element = buttonModel;
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 11 uses no rotation; only the navigator flag changes.
            case 11: {
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                NavigatorState navigatorState = (NavigatorState) obj;
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                // Only the isNavigatorStarted flag is copied into the boolean box, not the
                // NavigatorState object. Any observer holding the same box then sees the last
                // navigator flag on its next recompute.
                isInNavigatorMode.element = navigatorState.isNavigatorStarted;
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
            // Kind 12 rotates every slot from the first through the isButtonEnabled field, as the
            // kind 12 constructor lays them out. The first slot is the button-enabled box, and the
            // isButtonEnabled field holds the contact-methods box.
            case 12: {
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef isButtonEnabled = this.activeOrder;
                Ref.ObjectRef activeOrder = this.assignedTimerModel;
                Ref.ObjectRef assignedTimerModel = this.pickUpTimer;
                Ref.ObjectRef pickUpTimer = this.onWayTimer;
                Ref.ObjectRef onWayTimer = this.paidWaitTimerModel;
                Ref.ObjectRef paidWaitTimerModel = this.riderCommunicationButtonModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderContactMethods;
                MediatorLiveData liveData = this.liveData;
                Ref.ObjectRef riderContactMethods = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                // The emitted value is the order id whose button-enabled flag is observed.
                String orderId = (String) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // Throws on a null id before the old subscription is disposed, so a null emission
                // leaves the current request running.
                Intrinsics.checkNotNullExpressionValue(orderId, "orderId");
                // Bundles the boxes, with the button-enabled box first, into one state object for
                // the consumer built below.
                ActiveOrderScreenState screenState = new ActiveOrderScreenState(isButtonEnabled, activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isInNavigatorMode);
                // Drop the previous button-enabled request before starting a new one.
                viewModel.subscription.dispose();
                // The button-enabled flag is fetched on the io scheduler and delivered on the ui scheduler. The
                // hooks added below sit after observeOn, so they run on the ui side.
                Observable observable = viewModel.getObserveChangeOrderStatusButtonEnabledUseCase().execute(orderId).subscribeOn(((SchedulerProvider) viewModel.getSchedulers()).io()).observeOn(((SchedulerProvider) viewModel.getSchedulers()).ui());
                // Consumer built over the screen state; through doOnNext it receives every value
                // the use case emits.
                LoadingFlagConsumer loadingFlagConsumer = new LoadingFlagConsumer(screenState, 3);
                // Error consumer constant handed to doOnError.
                ApiErrorConsumer apiErrorConsumer = ApiErrorConsumer.API_ERROR_19;
                // Retry policy given to RetrySubscriber together with the hooked observable.
                Function retryPolicy = RetryPoliciesKt.createBackoffRetryWithCalculator();
                Consumer<Object> emptyConsumer = Functions.emptyConsumer();
                Action emptyAction = Functions.EMPTY_ACTION;
                // The first hook (doOnNext) passes each emitted flag to the loading-flag consumer, and
                // the second passes errors to the API error consumer. Both hooks are inside the
                // observable handed to RetrySubscriber, so they see the signals of its source.
                Observable observableDoOnEach = observable.doOnNext(loadingFlagConsumer).doOnError(apiErrorConsumer);
                // The new disposable is stored in viewModel.subscription before it is handed to
                // onSubscribe, so the next order id disposes this request at the dispose call
                // above.
                Disposable disposable = viewModel.subscription = new RetrySubscriber<>(observableDoOnEach, retryPolicy).subscribe();
                ((Function1) viewModel.getOnSubscribe()).invoke(disposable);
                return;
            }
            // Any other kind casts the value to an AddressPoint and only recomputes, as kinds 1 to
            // 4 do.
            default: {
                Ref.ObjectRef activeOrder = this.activeOrder;
                Ref.ObjectRef assignedTimerModel = this.assignedTimerModel;
                Ref.ObjectRef pickUpTimer = this.pickUpTimer;
                Ref.ObjectRef onWayTimer = this.onWayTimer;
                Ref.ObjectRef paidWaitTimerModel = this.paidWaitTimerModel;
                Ref.ObjectRef riderCommunicationButtonModel = this.riderCommunicationButtonModel;
                MediatorLiveData liveData = this.liveData;
                ActiveOrderViewModel viewModel = this.viewModel;
                Ref.ObjectRef riderContactMethods = this.riderContactMethods;
                Ref.ObjectRef isButtonEnabled = this.isButtonEnabled;
                Ref.BooleanRef isInNavigatorMode = this.isInNavigatorMode;
                AddressPoint addressPoint = (AddressPoint) obj;
                Intrinsics.checkNotNullParameter(activeOrder, "$activeOrder");
                Intrinsics.checkNotNullParameter(assignedTimerModel, "$assignedTimerModel");
                Intrinsics.checkNotNullParameter(pickUpTimer, "$pickUpTimer");
                Intrinsics.checkNotNullParameter(onWayTimer, "$onWayTimer");
                Intrinsics.checkNotNullParameter(paidWaitTimerModel, "$paidWaitTimerModel");
                Intrinsics.checkNotNullParameter(riderCommunicationButtonModel, "$riderCommunicationButtonModel");
                Intrinsics.checkNotNullParameter(liveData, "$this_init");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(riderContactMethods, "$riderContactMethods");
                Intrinsics.checkNotNullParameter(isButtonEnabled, "$isButtonEnabled");
                Intrinsics.checkNotNullParameter(isInNavigatorMode, "$isInNavigatorMode");
                // The address point is not stored; the boxes are passed in the unshifted order.
                ActiveOrderViewModel.updateState(activeOrder, assignedTimerModel, pickUpTimer, onWayTimer, paidWaitTimerModel, riderCommunicationButtonModel, liveData, viewModel, riderContactMethods, isButtonEnabled, isInNavigatorMode);
                return;
            }
        }
    }
}
