/*
 * Implements one LiveData observer with two behaviours, and the constructor used fixes which one.
 * Built with a WarningsLiveData, it recomputes the set of active DiagnosticIssue values on each
 * change. Built with an ActiveOrderViewModel2, it starts or stops a rider map point stream
 * according to the active order's status. The three Object fields hold the constructor arguments,
 * and onChanged casts them back according to mode.
 */
package diagnostics3;

import activeorder.ui.ActiveOrderViewModel2;

import androidx.lifecycle.Observer;

import androidx.lifecycle.v_2;

import extensions.IsOneOfKt;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.Observable;

import app.ThrowableLoggingConsumer;

import io.reactivex.disposables.Disposable;

import app.order4.ActiveOrder;

import app.order3.OrderStatus2;

import activeorder.presentation.LifecycleEventForwarder;

import io.reactivex.internal.functions.Functions;

import app.retry.RetryPoliciesKt;

import ru.zennomex.driver.domain.DiagnosticIssue;

import activeorder.domain.GetRiderMapGeoPointObservableUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import xj.z0_2;

public final class OrderStateObserver implements Observer {

    /**
     * 0 selects the warnings form and 1 the active order form; onChanged treats any value other
     * than 0 as the active order form.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                WarningsLiveData warningsLiveData = (WarningsLiveData) this.owner;
                Function1 isIssueExist = (Function1) this.payload;
                DiagnosticIssue diagnosticIssue = (DiagnosticIssue) this.target;
                Intrinsics.checkNotNullParameter(warningsLiveData, "this$0");
                Intrinsics.checkNotNullParameter(isIssueExist, "$isIssueExist");
                Intrinsics.checkNotNullParameter(diagnosticIssue, "$issueType");
                // A new set is built and published instead of changing the current one, so the
                // LiveData receives a distinct value; the current value must be non-null.
                Set<DiagnosticIssue> mutableSet = new LinkedHashSet<>();
                Object currentIssues = warningsLiveData.getValue();
                Intrinsics.checkNotNull(currentIssues);
                mutableSet.addAll((Collection) currentIssues);
                // The predicate judges the new value: true adds the issue, which a set never
                // duplicates, and false removes it; all other issues are kept.
                if (((Boolean) isIssueExist.invoke(obj)).booleanValue()) {
                    mutableSet.add(diagnosticIssue);
                } else {
                    mutableSet.remove(diagnosticIssue);
                }
                warningsLiveData.setValue(mutableSet);
                return;
            default:
                ActiveOrderViewModel2 activeOrderViewModel2 = (ActiveOrderViewModel2) this.owner;
                String activeOrderId = (String) this.payload;
                v_2 riderMapGeoPointLiveData = (v_2) this.target;
                ActiveOrder activeOrder = (ActiveOrder) obj;
                Intrinsics.checkNotNullParameter(activeOrderViewModel2, "this$0");
                Intrinsics.checkNotNullParameter(riderMapGeoPointLiveData, "$riderMapGeoPointLiveData");
                OrderStatus2 status = activeOrder.getOrder().getStatus();
                OrderStatus2[] statuses = new OrderStatus2[2];
                OrderStatus2 assigned = OrderStatus2.ASSIGNED;
                statuses[0] = assigned;
                statuses[1] = OrderStatus2.READY_FOR_COLLECTION;
                // Only ASSIGNED or READY_FOR_COLLECTION orders keep the stream; any other status
                // disposes it.
                if (IsOneOfKt.isOneOf(status, statuses)) {
                    Disposable disposable = activeOrderViewModel2.getOrderStateDisposable();
                    // A live subscription is left as it is, so repeated emissions do not start a
                    // second stream; a missing or disposed one is replaced.
                    if (disposable == null || disposable.isDisposed()) {
                        GetRiderMapGeoPointObservableUseCase getRiderMapGeoPointObservableUseCase = activeOrderViewModel2.getRiderMapGeoPointObservableUseCase;
                        Intrinsics.checkNotNullExpressionValue(activeOrderId, "activeOrderId");
                        // The use case's point stream for this order is combined with the
                        // new-thread and trampoline schedulers, a LifecycleEventForwarder aimed at
                        // riderMapGeoPointLiveData, and ThrowableLoggingConsumer.ERROR_17. It is
                        // then wrapped by z0_2 with a backoff retry calculator.
                        Observable observable = lj.o_2.of(getRiderMapGeoPointObservableUseCase.execute(activeOrderId)).m0(activeOrderViewModel2.schedulerProvider.newThread()).W(activeOrderViewModel2.schedulerProvider.trampoline()).z(new LifecycleEventForwarder(riderMapGeoPointLiveData, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).z(Functions.emptyConsumer(), ThrowableLoggingConsumer.ERROR_17, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
                        Disposable subscription = new z0_2(observable, RetryPoliciesKt.createBackoffRetryWithCalculator()).subscribe();
                        // Stored twice: among the view model's disposables, and as the order state
                        // disposable checked above.
                        activeOrderViewModel2.addDisposable(subscription);
                        activeOrderViewModel2.setOrderStateDisposable(subscription);
                        return;
                    }
                    return;
                }
                Disposable runningDisposable = activeOrderViewModel2.getOrderStateDisposable();
                if (runningDisposable == null) {
                    return;
                }
                // The field keeps the disposed instance, so a later matching status sees
                // isDisposed and starts a new stream.
                runningDisposable.dispose();
                return;
        }
    }

    public OrderStateObserver(ActiveOrderViewModel2 activeOrderViewModel2, String activeOrderId, v_2 riderMapGeoPointLiveData) {
        this.mode = 1;
        this.owner = activeOrderViewModel2;
        this.payload = activeOrderId;
        this.target = riderMapGeoPointLiveData;
    }

    public OrderStateObserver(WarningsLiveData warningsLiveData, Function1 isIssueExist, DiagnosticIssue issueType) {
        this.mode = 0;
        this.owner = warningsLiveData;
        this.payload = isIssueExist;
        this.target = issueType;
    }
}
