/*
 * Starts a new RxJava-style chain each time an observed value changes and keeps the latest handle
 * in a Kotlin Ref.ObjectRef box. Each variant reads its input and calls b() on whatever the box
 * held from the previous emission. It then builds a chain from one of the PaidWaitingViewModel
 * interactors, subscribes on a computation or new-thread scheduler and observes on the trampoline
 * scheduler. The box then stores what disposableWrapper returns for the subscription. Results go
 * to a LiveDataForwarder or LiveDataValueConsumer built on the owner, and errors go to a
 * PaidWaitErrorConsumer with a per-variant code.
 */
package activeorder.presentation;

import app.order3.OrderCancelEntity;
import app.order4.ActiveOrder;
import app.order4.Order;
import kotlin.jvm.internal.Ref;
import schedulers.SchedulerProvider;

/**
 * Instances given the same box act on each other's stored values, since each one reads the box,
 * calls b() on it and overwrites it.
 */
public final class RiderDisposableObserver implements androidx.lifecycle.Observer {
    // Selects which of the merged observers this instance runs
    public final int variant;
    public final PaidWaitingViewModel viewModel;
    public final Ref.ObjectRef disposable;
    public final androidx.lifecycle.t_2 owner;

    /**
     * Both constructors set the same three fields. Only the order of the box and the view model in
     * the parameter list differs.
     */
    public RiderDisposableObserver(PaidWaitingViewModel paidWaitingViewModel, Ref.ObjectRef objectRef, androidx.lifecycle.t_2 liveData, int i) {
        this.variant = i;
        this.viewModel = paidWaitingViewModel;
        this.disposable = objectRef;
        this.owner = liveData;
    }

    public RiderDisposableObserver(Ref.ObjectRef objectRef, PaidWaitingViewModel paidWaitingViewModel, androidx.lifecycle.t_2 liveData, int i) {
        this.variant = i;
        this.disposable = objectRef;
        this.viewModel = paidWaitingViewModel;
        this.owner = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                Ref.ObjectRef objectRef = this.disposable;
                PaidWaitingViewModel paidWaitingViewModel = this.viewModel;
                androidx.lifecycle.t_2 lifecycleOwner = this.owner;
                // Only field a of the emitted value is used, cast to String as the order id;
                // nothing else from it is read.
                lk.e_2 pair2 = (lk.e_2) obj;
                wk.j_2.e(objectRef, "$getCancelEntityDisposable");
                wk.j_2.e(paidWaitingViewModel, "this$0");
                wk.j_2.e(lifecycleOwner, "$this_apply");
                String orderId = (String) pair2.a;
                // The value stored by the previous emission gets b() before being overwritten.
                // Without this step it would leave the box without b() ever being called on it
                // from here.
                nj.b_2 disposable = (nj.b_2) objectRef.element;
                if (disposable != null) {
                    disposable.b();
                }
                // execute runs on the computation scheduler. Values go to LiveDataForwarder
                // variant 1 and errors to PaidWaitErrorConsumer code 3.
                objectRef.element = ((kotlin.jvm.functions.Function1) paidWaitingViewModel.disposableWrapper).invoke(nj.b_2.of(paidWaitingViewModel.resources.execute(orderId).subscribeOn(((SchedulerProvider) paidWaitingViewModel.schedulerProvider).computation()).observeOn(((SchedulerProvider) paidWaitingViewModel.schedulerProvider).trampoline()).subscribe(new LiveDataForwarder(lifecycleOwner, 1), new PaidWaitErrorConsumer(paidWaitingViewModel, 3))));
                return;
            case 1:
                Ref.ObjectRef objectRef2 = this.disposable;
                PaidWaitingViewModel paidWaitingViewModel2 = this.viewModel;
                androidx.lifecycle.t_2 lifecycleOwner2 = this.owner;
                ActiveOrder activeOrder = (ActiveOrder) obj;
                wk.j_2.e(objectRef2, "$getContactRiderMethod");
                wk.j_2.e(paidWaitingViewModel2, "this$0");
                wk.j_2.e(lifecycleOwner2, "$this_apply");
                // Both the order id and the rider passed to getRiderPhone come from the emitted
                // active order's order.
                Order order2 = activeOrder.getOrder();
                nj.b_2 disposable2 = (nj.b_2) objectRef2.element;
                if (disposable2 != null) {
                    disposable2.b();
                }
                // getRiderPhone runs on a new thread. Results go to LiveDataForwarder variant 0
                // and errors to PaidWaitErrorConsumer code 2.
                objectRef2.element = ((kotlin.jvm.functions.Function1) paidWaitingViewModel2.disposableWrapper).invoke(nj.b_2.of(paidWaitingViewModel2.stateInteractor.getRiderPhone(order2.getId(), order2.getRider()).subscribeOn(((SchedulerProvider) paidWaitingViewModel2.schedulerProvider).newThread()).observeOn(((SchedulerProvider) paidWaitingViewModel2.schedulerProvider).trampoline()).subscribe(new LiveDataForwarder(lifecycleOwner2, 0), new PaidWaitErrorConsumer(paidWaitingViewModel2, 2))));
                return;
            case 2:
                PaidWaitingViewModel paidWaitingViewModel3 = this.viewModel;
                Ref.ObjectRef objectRef3 = this.disposable;
                androidx.lifecycle.t_2 lifecycleOwner3 = this.owner;
                OrderCancelEntity orderCancelInfo = (OrderCancelEntity) obj;
                wk.j_2.e(paidWaitingViewModel3, "this$0");
                wk.j_2.e(objectRef3, "$getOnWayTimerDisposable");
                wk.j_2.e(lifecycleOwner3, "$this_apply");
                // The order id comes from the view model, not from the emitted value. While it is
                // null the emission is ignored, and the box with its earlier value is left as it
                // was.
                String str = paidWaitingViewModel3.orderId.getValue();
                if (str != null) {
                    nj.b_2 disposable3 = (nj.b_2) objectRef3.element;
                    if (disposable3 != null) {
                        disposable3.b();
                    }
                    wk.j_2.d(orderCancelInfo, "orderCancelEntity");
                    // observeStatus runs on the computation scheduler with the order id and the
                    // cancel entity. Values go to LiveDataValueConsumer variant 0 and errors to
                    // PaidWaitErrorConsumer code 4, and qj.a_2.c and qj.a_2.d fill the last two
                    // subscribe arguments.
                    objectRef3.element = ((kotlin.jvm.functions.Function1) paidWaitingViewModel3.disposableWrapper).invoke(nj.b_2.of(paidWaitingViewModel3.priceInteractor.observeStatus(str, orderCancelInfo).subscribeOn(((SchedulerProvider) paidWaitingViewModel3.schedulerProvider).computation()).observeOn(((SchedulerProvider) paidWaitingViewModel3.schedulerProvider).trampoline()).subscribe(new LiveDataValueConsumer(lifecycleOwner3, 0), new PaidWaitErrorConsumer(paidWaitingViewModel3, 4), qj.a_2.c, qj.a_2.d)));
                    return;
                }
                return;
            default:
                PaidWaitingViewModel paidWaitingViewModel4 = this.viewModel;
                Ref.ObjectRef objectRef4 = this.disposable;
                androidx.lifecycle.t_2 lifecycleOwner4 = this.owner;
                OrderCancelEntity orderCancelInfo2 = (OrderCancelEntity) obj;
                wk.j_2.e(paidWaitingViewModel4, "this$0");
                wk.j_2.e(objectRef4, "$getPickUpRiderWaitTimerDisposable");
                wk.j_2.e(lifecycleOwner4, "$this_apply");
                // Same order-id guard as variant 2: a null id leaves the box untouched.
                String str2 = paidWaitingViewModel4.orderId.getValue();
                if (str2 != null) {
                    nj.b_2 disposable4 = (nj.b_2) objectRef4.element;
                    if (disposable4 != null) {
                        disposable4.b();
                    }
                    wk.j_2.d(orderCancelInfo2, "orderCancelEntity");
                    // observeCancelledOrder runs on a new thread. Values go to
                    // LiveDataValueConsumer variant 1 and errors to PaidWaitErrorConsumer code 5.
                    objectRef4.element = ((kotlin.jvm.functions.Function1) paidWaitingViewModel4.disposableWrapper).invoke(nj.b_2.of(paidWaitingViewModel4.waitingInteractor.observeCancelledOrder(str2, orderCancelInfo2).subscribeOn(((SchedulerProvider) paidWaitingViewModel4.schedulerProvider).newThread()).observeOn(((SchedulerProvider) paidWaitingViewModel4.schedulerProvider).trampoline()).subscribe(new LiveDataValueConsumer(lifecycleOwner4, 1), new PaidWaitErrorConsumer(paidWaitingViewModel4, 5), qj.a_2.c, qj.a_2.d)));
                    return;
                }
                return;
        }
    }
}
