/*
 * Observes order changes for the active order view model and feeds the captured liveData, with a
 * branch chosen by kind. Kind 0 turns an order status into a RejectDecision when the order is not
 * assigned or ready for collection. Kind 1 loads the active order for an id and marks it viewed.
 * Any other kind emits the first known geo point as route points. The load subscription is kept
 * through getOrderStateDisposable and setOrderStateDisposable, so repeated ids do not start a
 * second load while one is active.
 */
package activeorder.ui;

import androidx.lifecycle.Observer;
import app.DispatchRunnable;
import app.common.Optional;
import ru.zennomex.driver.api.data.GeoPoint;
import app.map.marker.RoutePoints;
import app.order9.RejectDecision;
import app.order3.OrderStatus2;
import app.rx.helpers.ActionOperator;
import app.rx.helpers.LoadingFlagConsumer;
import app.rx.helpers.ResetFlagCallback;
import java.util.Objects;

import io.reactivex.internal.operators.observable.ObservableMergeWithCompletable;

public final class OrderLiveDataObserver implements Observer {
    public final int kind;
    public final androidx.lifecycle.t_2 liveData;
    public final ActiveOrderViewModel2 viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ActiveOrderViewModel2 activeOrderViewModel = this.viewModel;
                androidx.lifecycle.v_2 liveData = this.liveData;
                OrderStatus2 orderStatus = (OrderStatus2) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                wk.j_2.e(liveData, "$this_apply");
                // Nothing is emitted while the order is assigned or ready for collection.
                // Otherwise completed is true only for COMPLETED, so CANCELED gives
                // RejectDecision(false, null).
                if (!ActiveOrderViewModel2.isOrderAssignedOrReadyForCollection(activeOrderViewModel)) {
                    boolean completed = false;
                    if (orderStatus == OrderStatus2.COMPLETED) {
                        completed = true;
                    }
                    liveData.k(new RejectDecision(completed, null));
                    return;
                }
                return;
            }
            case 1: {
                ActiveOrderViewModel2 activeOrderViewModel = this.viewModel;
                androidx.lifecycle.t_2 liveData = this.liveData;
                String str = (String) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                wk.j_2.e(liveData, "$liveData");
                wk.j_2.d(str, "orderId");
                io.reactivex.disposables.Disposable disposable = activeOrderViewModel.getOrderStateDisposable();
                boolean active = true;
                // A stored subscription that is not yet disposed means a load is running, and this
                // change is ignored. A null or disposed one lets a new load start.
                if (disposable == null || disposable.isDisposed()) {
                    active = false;
                }
                if (!active) {
                    lj.o_2 order = lj.o_2.of(activeOrderViewModel.getActiveOrderObservableUseCase.execute(str));
                    lj.a_2 markViewed = lj.a_2.of(activeOrderViewModel.setOrderViewedUseCase.execute(str));
                    Objects.requireNonNull(order);
                    Objects.requireNonNull(markViewed, "other is null");
                    // The order stream and the mark-viewed completable are merged so both run
                    // under one subscription. They run on the io scheduler, and results are
                    // delivered on the ui scheduler.
                    lj.o_2 merged = lj.o_2.of(new ObservableMergeWithCompletable<>(order, markViewed)).m0(activeOrderViewModel.schedulerProvider.io()).W(activeOrderViewModel.schedulerProvider.ui());
                    // One LoadingStateSetter, wrapping setActiveOrderLoadingState, is shared by
                    // the wrappers attached through A, k and xj.n_2.
                    LoadingStateSetter loadingStateSetter = new LoadingStateSetter(activeOrderViewModel.setActiveOrderLoadingState);
                    lj.o_2 withLoading = merged.A(new LoadingFlagConsumer(loadingStateSetter, 0));
                    ResetFlagCallback resetFlagCallback = new ResetFlagCallback(loadingStateSetter);
                    lj.o_2 withReset = withLoading.k(new ActionOperator(resetFlagCallback));
                    DispatchRunnable dispatchRunnable = new DispatchRunnable((kotlin.jvm.functions.Function1) loadingStateSetter);
                    nj.b_2 subscription = new xj.n_2<>(withReset, dispatchRunnable).k0(new LiveDataConsumer(activeOrderViewModel, liveData, 0), new ActiveOrderErrorConsumer(activeOrderViewModel, 3), qj.a_2.c, qj.a_2.d);
                    activeOrderViewModel.addDisposable(subscription);
                    // Saved as the order state subscription so the check above sees it on the next
                    // id.
                    activeOrderViewModel.setOrderStateDisposable(subscription);
                    return;
                }
                return;
            }
            default: {
                ActiveOrderViewModel2 activeOrderViewModel = this.viewModel;
                androidx.lifecycle.v_2 liveData = this.liveData;
                lk.e_2 pair = (lk.e_2) obj;
                wk.j_2.e(activeOrderViewModel, "this$0");
                wk.j_2.e(liveData, "$liveData");
                GeoPoint geoPoint = (GeoPoint) pair.a;
                // Only the first non-null point is used: lastGeoPoint is set here, so later points
                // are skipped while it stays non-null. No point is taken unless the order is
                // assigned or ready for collection.
                if (ActiveOrderViewModel2.isOrderAssignedOrReadyForCollection(activeOrderViewModel) && geoPoint != null && activeOrderViewModel.lastGeoPoint == null) {
                    activeOrderViewModel.lastGeoPoint = geoPoint;
                    // The route is built from this single point with an empty list as its second
                    // part.
                    liveData.k(new Optional<>(new RoutePoints(geoPoint, kotlin.collections.CollectionsKt.emptyList())));
                    return;
                }
                return;
            }
        }
    }

    public OrderLiveDataObserver(ActiveOrderViewModel2 activeOrderViewModel, androidx.lifecycle.t_2 liveData, int kind) {
        this.kind = kind;
        this.viewModel = activeOrderViewModel;
        this.liveData = liveData;
    }
}
