/*
 * Reacts to changes for an active order and picks one of three branches by kind. An order id can
 * start a zoom-points request after location permission, an order id can start a route request, or
 * a validity pair can start a validity delay. Each branch keeps its current subscription in a
 * shared Kotlin Ref.ObjectRef so the next change can see it, and also registers it with the view
 * model through addDisposable. Results reach the captured liveData, and errors go to consumers
 * built from the view model.
 */
package activeorder.ui;

import androidx.lifecycle.Observer;
import app.DispatchRunnable;
import activeorder.domain.GetActiveOrderRouteObservableUseCase;
import activeorder.domain.GetZoomMapGeoPointsObservableUseCase;
import activeorder.presentation.LiveDataValueConsumer;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class ActiveOrderObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 and 1 expect a String order id, and any other value
     * expects an lk.e_2 pair. The second constructor always sets 2.
     */
    public final int kind;
    public final androidx.lifecycle.t_2 liveData;
    /**
     * A shared cell whose element holds the last subscription this branch started. Observers built
     * with the same cell see each other's subscription.
     */
    public final Ref.ObjectRef disposable;
    public final ActiveOrderViewModel2 viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Ref.ObjectRef disposableRef = this.disposable;
                ActiveOrderViewModel2 activeOrderViewModel = this.viewModel;
                androidx.lifecycle.t_2 liveData = this.liveData;
                String str = (String) obj;
                wk.j_2.e(disposableRef, "$disposable");
                wk.j_2.e(activeOrderViewModel, "this$0");
                wk.j_2.e(liveData, "$this_apply");
                // b() is called on the subscription stored from the previous change before a new
                // one is built, so each new order id replaces the earlier zoom request instead of
                // running beside it.
                nj.b_2 previous = (nj.b_2) disposableRef.element;
                if (previous != null) {
                    previous.b();
                }
                // The permission request gets the view model's rationale text and false. The zoom
                // stream for the order id is chained after it with g, then moved to the io
                // scheduler and back to the ui scheduler.
                lj.a_2 permission = activeOrderViewModel.getRequestLocationPermissionInteractor().request(activeOrderViewModel.getResourceProvider().getLocationPermissionRationale(), false);
                GetZoomMapGeoPointsObservableUseCase zoomUseCase = activeOrderViewModel.getGetZoomMapGeoPointsObservableUseCase();
                wk.j_2.d(str, "orderId");
                lj.o_2 points = permission.g(zoomUseCase.execute(str)).m0(activeOrderViewModel.schedulerProvider.io()).W(activeOrderViewModel.schedulerProvider.ui());
                ActiveOrderEventConsumer eventConsumer = new ActiveOrderEventConsumer(activeOrderViewModel, 3);
                oj.f_2<Object> emptyConsumer = qj.a_2.d;
                Action emptyAction = qj.a_2.c;
                // Values pass through ActiveOrderEventConsumer kind 3 in z and then reach liveData
                // through LiveDataForwarder. Errors go to ActiveOrderEventConsumer kind 4.
                nj.b_2 subscription = points.z(eventConsumer, emptyConsumer, emptyAction, emptyAction).k0(new LiveDataForwarder(liveData, 0), new ActiveOrderEventConsumer(activeOrderViewModel, 4), emptyAction, emptyConsumer);
                activeOrderViewModel.addDisposable(subscription);
                // The subscription is kept both in the view model and in the shared cell, so the
                // next change can find it here.
                disposableRef.element = subscription;
                return;
            }
            case 1: {
                Ref.ObjectRef disposableRef = this.disposable;
                ActiveOrderViewModel2 activeOrderViewModel = this.viewModel;
                androidx.lifecycle.t_2 liveData = this.liveData;
                String str = (String) obj;
                wk.j_2.e(disposableRef, "$getActiveOrderRouteDisposable");
                wk.j_2.e(activeOrderViewModel, "this$0");
                wk.j_2.e(liveData, "$liveData");
                nj.b_2 routeDisposable = (nj.b_2) disposableRef.element;
                // A route request that is still running is left alone.
                if (routeDisposable != null && !routeDisposable.e()) {
                    return;
                }
                GetActiveOrderRouteObservableUseCase routeUseCase = activeOrderViewModel.getGetActiveOrderRouteObservableUseCase();
                wk.j_2.d(str, "orderId");
                // Unlike kind 0, a new route subscription is made only when none is stored or e()
                // reports true on it. The earlier one is never cancelled here.
                nj.b_2 subscription = lj.o_2.of(routeUseCase.execute(str)).m0(activeOrderViewModel.schedulerProvider.io()).W(activeOrderViewModel.schedulerProvider.ui()).k0(new LiveDataValueConsumer(liveData, 2), new ActiveOrderErrorConsumer(activeOrderViewModel, 4), qj.a_2.c, qj.a_2.d);
                activeOrderViewModel.addDisposable(subscription);
                disposableRef.element = subscription;
                return;
            }
            default: {
                Ref.ObjectRef disposableRef = this.disposable;
                androidx.lifecycle.t_2 liveData = this.liveData;
                ActiveOrderViewModel2 activeOrderViewModel = this.viewModel;
                lk.e_2 pair = (lk.e_2) obj;
                wk.j_2.e(disposableRef, "$validityDelayDisposable");
                wk.j_2.e(liveData, "$liveData");
                wk.j_2.e(activeOrderViewModel, "this$0");
                // pair.a carries the validity flag and pair.b the details. For example, (true,
                // details) starts the delay, while (false, details) or (true, null) sends null to
                // liveData.
                boolean valid = (Boolean) pair.a;
                lk.e_2 details = (lk.e_2) pair.b;
                nj.b_2 previous = (nj.b_2) disposableRef.element;
                if (previous != null) {
                    previous.b();
                }
                Unit unit;
                // The unit variable only records which branch ran: null means the pair was
                // rejected and liveData gets null below.
                if ((!valid ? null : details) == null) {
                    unit = null;
                } else {
                    // liveData receives TRUE at once, and the delay subscription ends with a
                    // DispatchRunnable over the same liveData.
                    liveData.k(Boolean.TRUE);
                    nj.b_2 subscription = activeOrderViewModel.validityDelayInteractor.execute().C(activeOrderViewModel.schedulerProvider.io()).w(activeOrderViewModel.schedulerProvider.ui()).A(new DispatchRunnable(liveData), new ActiveOrderErrorConsumer(activeOrderViewModel, 8));
                    activeOrderViewModel.addDisposable(subscription);
                    disposableRef.element = subscription;
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    liveData.k(null);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Takes the kind explicitly. The other constructor takes liveData before the view model and
     * fixes the kind at 2.
     */
    public ActiveOrderObserver(Ref.ObjectRef disposableRef, ActiveOrderViewModel2 activeOrderViewModel, androidx.lifecycle.t_2 liveData, int kind) {
        this.kind = kind;
        this.disposable = disposableRef;
        this.viewModel = activeOrderViewModel;
        this.liveData = liveData;
    }

    public ActiveOrderObserver(Ref.ObjectRef disposableRef, androidx.lifecycle.t_2 liveData, ActiveOrderViewModel2 activeOrderViewModel) {
        this.kind = 2;
        this.disposable = disposableRef;
        this.liveData = liveData;
        this.viewModel = activeOrderViewModel;
    }
}
