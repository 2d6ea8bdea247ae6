/*
 * Keeps a MediatorLiveData of DriverAlertsViewModel.AlertsState in step with one source, chosen by
 * kind. Kind 0 takes an order id, disposes the owner's previous orders subscription and stores a
 * new one built from the mapper output for that id. Every other kind turns its value into one
 * alert type and merges it into the state. An alert that sendAlert already marks as handled for
 * the current order id replaces or joins its type's entry in the collapsed list. Any other alert
 * becomes the active alert, the old active alert moves to the front of the collapsed list, and the
 * unread count is recounted.
 */
package activeorder.presentation;

import activeorder.presentation.DriverAlertsViewModel.AlertsState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import app.ErrorLogConsumer;
import app.retry.RetryPoliciesKt;
import app.runtime.dispatch.DispatchingConsumer;
import io.reactivex.functions.Action;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import ride.order.state.AlertModel;
import schedulers.SchedulerProvider;
import util.MathUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Feeds one source into the alerts state; kind selects which source this instance handles.
 */
public final class OrderStateObserver implements Observer {
    /**
     * 0 expects a String order id and 1 a Boolean. 2 to 5 and every other value expect one
     * AlertModel subtype each. Values are cast without a check, so a value of the wrong type
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * Supplies chatId, sendAlert, the schedulers and mapper, and holds ordersDisposable across
     * calls, so all instances built on one owner share that subscription slot.
     */
    public final DriverAlertsViewModel owner;
    /**
     * The alerts state that each alert branch reads and replaces through setValue; it is also
     * handed to dismissAlertsOfType and to the DispatchingConsumer.
     */
    public final MediatorLiveData liveData;

    @Override
    public final void onChanged(Object value) {
        int currentKind = kind;
        // Declared once per call and starting at 0. Only the activating path of an alert branch
        // uses it, to hold the number of unhandled collapsed alerts.
        int count = 0;
        switch (currentKind) {
            case 0: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                String orderId = (String) value;
                // A null order id leaves the current subscription running untouched.
                if (orderId != null) {
                    // Drop the subscription made for the previous order
                    nj.b_2 previous = owner.ordersDisposable;
                    if (previous != null) {
                        previous.b();
                    }
                    // The function from getOnSubscribe takes the finished stream and returns the
                    // handle that is stored in ordersDisposable below.
                    Function1 subscribeFunction = (Function1) owner.getOnSubscribe();
                    // Starts from the mapper output for this order id and passes in the newThread
                    // and trampoline schedulers taken from the owner.
                    lj.o_2 observable = lj.o_2.of(owner.mapper.execute(orderId)).m0(owner.getSchedulers().newThread()).W(owner.getSchedulers().trampoline());
                    // Built with both the owner and the live data, so emissions for this order are
                    // handed to the same state this observer writes.
                    DispatchingConsumer dispatcher = new DispatchingConsumer(owner,$this$apply);
                    oj.f_2<Object> onError = qj.a_2.d;
                    Action onComplete = qj.a_2.c;
                    // The dispatcher and the qj.a_2 handlers go into the first z call. The second
                    // z call adds ErrorLogConsumer.WRAP_ERROR_SENARY.
                    lj.o_2 retried = observable.z(dispatcher, onError, onComplete, onComplete).z(onError, ErrorLogConsumer.WRAP_ERROR_SENARY, onComplete, onComplete);
                    // A new backoff retry policy is built for each order id, so retry state from
                    // an earlier order is not reused.
                    oj.i_2 retryPolicy = RetryPoliciesKt.createBackoffRetryWithCalculator();
                    // Keeping the returned handle is what lets the next non-null order id dispose
                    // this subscription before subscribing again.
                    owner.ordersDisposable = (nj.b_2) subscribeFunction.invoke(new xj.z0_2<>(retried, retryPolicy).j0());
                }
                return;
            }
            case 1: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                Boolean isVisible = (Boolean) value;
                // Only Boolean.TRUE raises the alert; false or null does nothing, and areEqual
                // avoids unboxing a null.
                if (Intrinsics.areEqual(isVisible, Boolean.TRUE)) {
                    // A new alert object is made on each true value. Later branches get their
                    // alert object from the source instead.
                    AlertModel.RiderIsComingOutAlert alert = new AlertModel.RiderIsComingOutAlert();
                    // The id read from owner.chatId is the one handed to every isAlertHandled call
                    // in this branch.
                    String orderId = owner.chatId.getValue();
                    // Without an id the exception is only logged, not thrown, and the alert is
                    // dropped with the state left as it was.
                    if (orderId == null) {
                        NullPointerException exception = new NullPointerException("OrderId is null");
                        Logger2.appLogger.e(exception);
                    } else {
                        // Dismissal runs before the state is read, so whatever this call leaves in
                        // the live data is the base for the copy below.
                        DriverAlertsViewModel.dismissAlertsOfType(owner,alert,$this$apply);
                        AlertsState state = (AlertsState) $this$apply.getValue();
                        // If the live data has no value yet, the alert is dropped after the
                        // dismissal.
                        if (state != null) {
                            // An alert already handled for this order is not made active again,
                            // but it still gets recorded in the collapsed list. A FollowRiderAlert
                            // never takes this path and is always made active.
                            if (!((Object) alert instanceof AlertModel.FollowRiderAlert) && owner.sendAlert.isAlertHandled(alert, orderId)) {
                                List mutableList;
                                // toMutableList returns a new list, so the previous state's
                                // collapsedAlerts is not changed. alerts and arrayList are two
                                // names for that one new list, and edits made through arrayList
                                // are what copyWith receives.
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                // Walks the list until the first alert of the same subtype. found
                                // stays null when the list is empty or holds no such alert.
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.RiderIsComingOutAlert));
                                AlertModel existing = (AlertModel)found;
                                // With collapsed [A, X1, B] and a new X2 of X1's type, X2 takes
                                // index 1 and gives [A, X2, B]. With [A, B] it is appended and
                                // gives [A, B, X2].
                                if (existing == null) {
                                    arrayList.add(alert);
                                } else {
                                    arrayList.set(arrayList.indexOf(existing), alert);
                                }
                                // Only the collapsed list changes here; the active alert and the
                                // unread count stay as they were.
                                $this$apply.setValue(state.copyWith(state.activeAlert, state.unreadCount, alerts));
                            } else {
                                List mutableList;
                                // In this path the new alert becomes the active one, so the
                                // collapsed list is rebuilt from a fresh copy.
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.RiderIsComingOutAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing != null) {
                                    // Removal is by object, not by index, so only the first match
                                    // found above leaves the list.
                                    arrayList.remove(existing);
                                }
                                AlertModel activeAlert = state.activeAlert;
                                // An old active alert of another type moves to the front of the
                                // collapsed list. One of the same type is simply replaced by the
                                // new alert and is not kept.
                                if (activeAlert != null && !(activeAlert instanceof AlertModel.RiderIsComingOutAlert)) {
                                    arrayList.add(0, activeAlert);
                                }
                                if (!arrayList.isEmpty()) {
                                    // The unread count covers only the collapsed list, the old
                                    // active alert included. The new active alert is not counted.
                                    for (AlertModel item : (ArrayList<AlertModel>)arrayList) {
                                        // Counts alerts not yet handled. If the count ever wrapped
                                        // past Integer.MAX_VALUE it would turn negative, and
                                        // throwCountOverflow reports that.
                                        if (!owner.sendAlert.isAlertHandled(item, orderId) && ++count < 0) {
                                            MathUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                    // With active C and collapsed [A, B], where A is handled and B
                                    // and C are not, the list becomes [C, A, B] and the count is
                                    // 2. The result is active X with 2 unread.
                                    $this$apply.setValue(state.copyWith(alert, count, alerts));
                                } else {
                                    // With nothing collapsed and no old active alert to move, the
                                    // unread count is 0 without running the loop.
                                    $this$apply.setValue(state.copyWith(alert, 0, alerts));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                AlertModel.PickupPaidWaitingStartedAlert alert = (AlertModel.PickupPaidWaitingStartedAlert) value;
                // A null value, for example when the source is cleared, adds nothing and leaves
                // the state alone.
                if (alert != null) {
                    String orderId = owner.chatId.getValue();
                    // Same guard as the rider branch: without an id the alert is logged and
                    // dropped before any dismissal.
                    if (orderId == null) {
                        NullPointerException exception = new NullPointerException("OrderId is null");
                        Logger2.appLogger.e(exception);
                    } else {
                        // Dismissal comes first so the state read next already reflects it.
                        DriverAlertsViewModel.dismissAlertsOfType(owner,alert,$this$apply);
                        AlertsState state = (AlertsState) $this$apply.getValue();
                        if (state != null) {
                            // The handled check uses the object that came from the source, and
                            // that same object is what ends up stored in the list.
                            if (!((Object) alert instanceof AlertModel.FollowRiderAlert) && owner.sendAlert.isAlertHandled(alert, orderId)) {
                                List mutableList;
                                // A fresh mutable copy; the old state's collapsed list stays as it
                                // was.
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.PickupPaidWaitingStartedAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing == null) {
                                    arrayList.add(alert);
                                } else {
                                    // Replacing in place keeps the entry at its old position
                                    // instead of moving it to the end.
                                    arrayList.set(arrayList.indexOf(existing), alert);
                                }
                                // Unread count and active alert carry over unchanged on this path.
                                $this$apply.setValue(state.copyWith(state.activeAlert, state.unreadCount, alerts));
                            } else {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.PickupPaidWaitingStartedAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing != null) {
                                    // Removes the earlier entry of this kind so it does not sit in
                                    // the collapsed list beside the new active alert.
                                    arrayList.remove(existing);
                                }
                                AlertModel activeAlert = state.activeAlert;
                                // Only an old active alert of another kind is moved down. If the
                                // old active alert is already of this kind, the new one replaces
                                // it.
                                if (activeAlert != null && !(activeAlert instanceof AlertModel.PickupPaidWaitingStartedAlert)) {
                                    arrayList.add(0, activeAlert);
                                }
                                if (!arrayList.isEmpty()) {
                                    for (AlertModel item : (ArrayList<AlertModel>)arrayList) {
                                        // Each collapsed alert is checked against the same order
                                        // id. With [C, A] where only A is handled, count ends at
                                        // 1.
                                        if (!owner.sendAlert.isAlertHandled(item, orderId) && ++count < 0) {
                                            MathUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                    // The alert becomes active, and count holds the unhandled
                                    // collapsed alerts only.
                                    $this$apply.setValue(state.copyWith(alert, count, alerts));
                                } else {
                                    // An empty list gives 0 directly, which matches what the loop
                                    // would count.
                                    $this$apply.setValue(state.copyWith(alert, 0, alerts));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                AlertModel.PickupWaitingTimeIncreasedAlert alert = (AlertModel.PickupWaitingTimeIncreasedAlert) value;
                // A null value from the source is ignored.
                if (alert != null) {
                    String orderId = owner.chatId.getValue();
                    // Without an id nothing is dismissed or stored; only the logged exception
                    // remains.
                    if (orderId == null) {
                        NullPointerException exception = new NullPointerException("OrderId is null");
                        Logger2.appLogger.e(exception);
                    } else {
                        // The state is read only after this dismissal, so the merge builds on its
                        // result.
                        DriverAlertsViewModel.dismissAlertsOfType(owner,alert,$this$apply);
                        AlertsState state = (AlertsState) $this$apply.getValue();
                        if (state != null) {
                            // If this alert was already handled it is kept collapsed instead of
                            // being shown as active.
                            if (!((Object) alert instanceof AlertModel.FollowRiderAlert) && owner.sendAlert.isAlertHandled(alert, orderId)) {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.PickupWaitingTimeIncreasedAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing == null) {
                                    arrayList.add(alert);
                                } else {
                                    arrayList.set(arrayList.indexOf(existing), alert);
                                }
                                // Keeps the current active alert and unread count; only the
                                // collapsed list is new.
                                $this$apply.setValue(state.copyWith(state.activeAlert, state.unreadCount, alerts));
                            } else {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.PickupWaitingTimeIncreasedAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing != null) {
                                    // Drops the earlier entry of this kind so the kind does not
                                    // appear twice.
                                    arrayList.remove(existing);
                                }
                                AlertModel activeAlert = state.activeAlert;
                                if (activeAlert != null && !(activeAlert instanceof AlertModel.PickupWaitingTimeIncreasedAlert)) {
                                    // Index 0 puts the old active alert ahead of older collapsed
                                    // entries. With [A, B] and old active C, the list becomes [C,
                                    // A, B].
                                    arrayList.add(0, activeAlert);
                                }
                                if (!arrayList.isEmpty()) {
                                    for (AlertModel item : (ArrayList<AlertModel>)arrayList) {
                                        // Counts collapsed alerts that sendAlert still reports as
                                        // unhandled for this order id.
                                        if (!owner.sendAlert.isAlertHandled(item, orderId) && ++count < 0) {
                                            MathUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                    // New active alert, recounted unread number, rebuilt collapsed
                                    // list.
                                    $this$apply.setValue(state.copyWith(alert, count, alerts));
                                } else {
                                    $this$apply.setValue(state.copyWith(alert, 0, alerts));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                AlertModel.PickupRequiredWaitingExpiredAlert alert = (AlertModel.PickupRequiredWaitingExpiredAlert) value;
                // A null value from the source adds nothing.
                if (alert != null) {
                    String orderId = owner.chatId.getValue();
                    if (orderId == null) {
                        NullPointerException exception = new NullPointerException("OrderId is null");
                        Logger2.appLogger.e(exception);
                    } else {
                        // Dismissing before the read means the copy is made from the state this
                        // call leaves behind.
                        DriverAlertsViewModel.dismissAlertsOfType(owner,alert,$this$apply);
                        AlertsState state = (AlertsState) $this$apply.getValue();
                        if (state != null) {
                            // The handled path keeps the existing active alert and unread count
                            // and only updates the collapsed list.
                            if (!((Object) alert instanceof AlertModel.FollowRiderAlert) && owner.sendAlert.isAlertHandled(alert, orderId)) {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.PickupRequiredWaitingExpiredAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing == null) {
                                    arrayList.add(alert);
                                } else {
                                    // Writes the new object over the old entry at the index found
                                    // by indexOf, keeping list order.
                                    arrayList.set(arrayList.indexOf(existing), alert);
                                }
                                $this$apply.setValue(state.copyWith(state.activeAlert, state.unreadCount, alerts));
                            } else {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.PickupRequiredWaitingExpiredAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing != null) {
                                    // The earlier entry of this kind is taken out before the old
                                    // active alert is added.
                                    arrayList.remove(existing);
                                }
                                AlertModel activeAlert = state.activeAlert;
                                if (activeAlert != null && !(activeAlert instanceof AlertModel.PickupRequiredWaitingExpiredAlert)) {
                                    // An old active alert of the same kind is dropped rather than
                                    // collapsed, because the new alert replaces it.
                                    arrayList.add(0, activeAlert);
                                }
                                if (!arrayList.isEmpty()) {
                                    for (AlertModel item : (ArrayList<AlertModel>)arrayList) {
                                        // The negative test only trips if the count wraps past
                                        // Integer.MAX_VALUE.
                                        if (!owner.sendAlert.isAlertHandled(item, orderId) && ++count < 0) {
                                            MathUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                    // With [C, A, B] where only A is handled, the result is this
                                    // alert active with 2 unread.
                                    $this$apply.setValue(state.copyWith(alert, count, alerts));
                                } else {
                                    $this$apply.setValue(state.copyWith(alert, 0, alerts));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                AlertModel.DestinationPaidWaitingStartedAlert alert = (AlertModel.DestinationPaidWaitingStartedAlert) value;
                // A null value adds nothing, as in the other alert branches.
                if (alert != null) {
                    String orderId = owner.chatId.getValue();
                    if (orderId == null) {
                        NullPointerException exception = new NullPointerException("OrderId is null");
                        Logger2.appLogger.e(exception);
                    } else {
                        // Same order as the other alert branches: dismiss first, then read the
                        // state.
                        DriverAlertsViewModel.dismissAlertsOfType(owner,alert,$this$apply);
                        AlertsState state = (AlertsState) $this$apply.getValue();
                        if (state != null) {
                            // An alert that is already handled only updates the collapsed list;
                            // any other alert becomes active.
                            if (!((Object) alert instanceof AlertModel.FollowRiderAlert) && owner.sendAlert.isAlertHandled(alert, orderId)) {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.DestinationPaidWaitingStartedAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing == null) {
                                    // If no entry of this kind exists, the alert goes at the end
                                    // of the collapsed list.
                                    arrayList.add(alert);
                                } else {
                                    arrayList.set(arrayList.indexOf(existing), alert);
                                }
                                $this$apply.setValue(state.copyWith(state.activeAlert, state.unreadCount, alerts));
                            } else {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.DestinationPaidWaitingStartedAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing != null) {
                                    arrayList.remove(existing);
                                }
                                AlertModel activeAlert = state.activeAlert;
                                // If the old active alert is of another kind, it moves to the
                                // front of the collapsed list.
                                if (activeAlert != null && !(activeAlert instanceof AlertModel.DestinationPaidWaitingStartedAlert)) {
                                    arrayList.add(0, activeAlert);
                                }
                                if (!arrayList.isEmpty()) {
                                    for (AlertModel item : (ArrayList<AlertModel>)arrayList) {
                                        // Tallies unhandled collapsed alerts for the order id read
                                        // from chatId.
                                        if (!owner.sendAlert.isAlertHandled(item, orderId) && ++count < 0) {
                                            MathUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                    $this$apply.setValue(state.copyWith(alert, count, alerts));
                                } else {
                                    // An empty collapsed list gives 0 unread.
                                    $this$apply.setValue(state.copyWith(alert, 0, alerts));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                DriverAlertsViewModel owner = this.owner;
                MediatorLiveData $this$apply = this.liveData;
                // Any kind other than 0 to 5 lands here, so it must be fed values of this alert
                // type.
                AlertModel.DestinationRequiredWaitingExpiredAlert alert = (AlertModel.DestinationRequiredWaitingExpiredAlert) value;
                if (alert != null) {
                    String orderId = owner.chatId.getValue();
                    // Without an id the alert is logged and dropped, and the state is not changed.
                    if (orderId == null) {
                        NullPointerException exception = new NullPointerException("OrderId is null");
                        Logger2.appLogger.e(exception);
                    } else {
                        // The state read next reflects this dismissal.
                        DriverAlertsViewModel.dismissAlertsOfType(owner,alert,$this$apply);
                        AlertsState state = (AlertsState) $this$apply.getValue();
                        if (state != null) {
                            // Only an alert not yet handled becomes the active one.
                            if (!((Object) alert instanceof AlertModel.FollowRiderAlert) && owner.sendAlert.isAlertHandled(alert, orderId)) {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.DestinationRequiredWaitingExpiredAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing == null) {
                                    // The alert is appended, so a first entry of this kind goes
                                    // after all existing collapsed alerts.
                                    arrayList.add(alert);
                                } else {
                                    arrayList.set(arrayList.indexOf(existing), alert);
                                }
                                $this$apply.setValue(state.copyWith(state.activeAlert, state.unreadCount, alerts));
                            } else {
                                List mutableList;
                                List alerts = mutableList = CollectionsKt.toMutableList(state.collapsedAlerts);
                                ArrayList arrayList = (ArrayList)mutableList;
                                Iterator iterator = arrayList.iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while(!((AlertModel)found instanceof AlertModel.DestinationRequiredWaitingExpiredAlert));
                                AlertModel existing = (AlertModel)found;
                                if (existing != null) {
                                    // Removing the earlier entry keeps a single entry of this kind
                                    // in the collapsed list.
                                    arrayList.remove(existing);
                                }
                                AlertModel activeAlert = state.activeAlert;
                                if (activeAlert != null && !(activeAlert instanceof AlertModel.DestinationRequiredWaitingExpiredAlert)) {
                                    // An old active alert of the same kind is discarded; one of
                                    // any other kind goes to the front.
                                    arrayList.add(0, activeAlert);
                                }
                                if (!arrayList.isEmpty()) {
                                    for (AlertModel item : (ArrayList<AlertModel>)arrayList) {
                                        // Each unhandled collapsed alert adds 1. Handled ones add
                                        // nothing.
                                        if (!owner.sendAlert.isAlertHandled(item, orderId) && ++count < 0) {
                                            MathUtils.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                    // The unread count excludes the new active alert itself.
                                    $this$apply.setValue(state.copyWith(alert, count, alerts));
                                } else {
                                    $this$apply.setValue(state.copyWith(alert, 0, alerts));
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Arguments come in the order owner, live data, kind.
     */
    public OrderStateObserver(DriverAlertsViewModel owner, MediatorLiveData liveData,int kind) {
        super();
        this.kind = kind;
        // The only label is default, so owner and liveData are assigned the same way for every
        // kind.
        switch (kind) {
            default:
                this.owner = owner;
                this.liveData = liveData;
                return;
        }
    }
}
