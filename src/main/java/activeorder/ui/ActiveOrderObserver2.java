/*
 * LiveData Observer with two modes. In mode 0 it reacts to each order id by starting two RxJava
 * subscriptions that are not already running: route points into the MediatorLiveData, and
 * drive-up-to-client events with backoff retry. The ObjectRef holders keep the current Disposable
 * between calls, so a change while a subscription is alive does not restart it, and the view model
 * also tracks each disposable for cleanup. In mode 1 it ignores the changed value and asks
 * LoadDestinationFunction to load destination markers for the order id given at construction. The
 * constructor's parameter order selects the mode.
 */
package activeorder.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.retry.RetryPoliciesKt;
import app.runtime.dispatch.GuardPredicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ActiveOrderObserver2 implements Observer {
  /**
   * Either 0 or 1, set by whichever constructor was used.
   */
  public final int type;
  public final ActiveOrderViewModel2 viewModel;
  /**
   * In mode 0 it holds the route-points subscription. In mode 1 it is passed to
   * LoadDestinationFunction unchanged.
   */
  public final ObjectRef disposableRef;
  // Holds the drive-up events disposable reference (type 0) or the order id (type 1).
  public final Object extra;
  /**
   * Target of both mode-0 streams and of the mode-1 load.
   */
  public final MediatorLiveData liveData;
  
  @Override
  public final void onChanged(Object obj) {
    switch (type) {
    case 0: {
      ObjectRef observeActiveOrderRoutePointsDisposable = this.disposableRef;
      ActiveOrderViewModel2 viewModel = this.viewModel;
      MediatorLiveData liveData = this.liveData;
      ObjectRef driveUpToClientEventsDisposable = (ObjectRef) this.extra;
      String orderId = (String) obj;
      Disposable routePointsDisposable = (Disposable) observeActiveOrderRoutePointsDisposable.element;
      // Null means never started, and disposed means ended or cancelled. In either case a new
      // subscription is made for the id just received. A new id that arrives while the old
      // subscription lives keeps the old stream.
      if (routePointsDisposable == null || routePointsDisposable.isDisposed()) {
        Observable routePoints = viewModel.getGetActiveOrderRoutePointsObservableUseCase().execute(orderId);
        GuardPredicate predicate = new GuardPredicate(viewModel);
        Observable filtered = routePoints.filter(predicate);
        // Type 5 clears the dialog for each present Optional, before the value is set on liveData.
        ActiveOrderEventConsumer onNext = new ActiveOrderEventConsumer(viewModel, 5);
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // The work runs on a new thread. Errors go to ActiveOrderEventConsumer type 6, which calls
        // onError, and completion and subscription need no handling.
        Disposable disposable = filtered.doOnNext(onNext)
            .subscribeOn(viewModel.schedulerProvider.newThread())
            .observeOn(viewModel.schedulerProvider.trampoline())
            .subscribe((Consumer<Object>) liveData::setValue, 
                new ActiveOrderEventConsumer(viewModel, 6), emptyAction, emptyConsumer);
        viewModel.addDisposable(disposable);
        // Storing it lets the next onChanged skip resubscribing.
        observeActiveOrderRoutePointsDisposable.element = disposable;
      }
      Disposable eventsDisposable = (Disposable) driveUpToClientEventsDisposable.element;
      if (eventsDisposable == null || eventsDisposable.isDisposed()) {
        Observable events = viewModel.getObserveDriveUpToClientEventsUseCase().execute(orderId)
            .subscribeOn(viewModel.schedulerProvider.newThread());
        // Type 1 ignores the event value and posts the rider's current point as RoutePoints.
        LiveDataConsumer onNext = new LiveDataConsumer(viewModel, liveData, 1);
        ActiveOrderErrorConsumer onError = new ActiveOrderErrorConsumer(viewModel, 5);
        Function retryHandler = RetryPoliciesKt.createBackoffRetryWithCalculator();
        // Each failure is reported through handleError before the retry handler decides whether to
        // resubscribe. subscribe() takes no callbacks because all handling happens in doOnNext and doOnError.
        Observable withCallbacks = events.doOnNext(onNext).doOnError(onError);
        // If the retry handler ends with an error, subscribe() has no error callback, so RxJava
        // hands the error to RxJavaPlugins.onError wrapped as OnErrorNotImplementedException.
        Disposable disposable = withCallbacks.retryWhen(retryHandler).subscribe();
        viewModel.addDisposable(disposable);
        driveUpToClientEventsDisposable.element = disposable;
      }
      break;
    }
    default: {
      ActiveOrderViewModel2 viewModel = this.viewModel;
      ObjectRef getActiveDestinationMarkersDisposable = this.disposableRef;
      // The order id comes from construction, and obj is not read in this branch.
      String orderId = (String) this.extra;
      MediatorLiveData liveData = this.liveData;
      LoadDestinationFunction.Companion.load(viewModel, getActiveDestinationMarkersDisposable, 
          orderId, liveData);
      break;
    }
    }
  }
  
  /**
   * Mode 1 takes the view model first, then the disposable holder, the order id and the target
   * LiveData.
   */
  public ActiveOrderObserver2(ActiveOrderViewModel2 viewModel, ObjectRef disposableRef, String orderId, 
      MediatorLiveData liveData) {
    this.type = 1;
    this.viewModel = viewModel;
    this.disposableRef = disposableRef;
    this.extra = orderId;
    this.liveData = liveData;
  }
  
  /**
   * Mode 0 takes the route-points holder first and the drive-up events holder last.
   */
  public ActiveOrderObserver2(ObjectRef disposableRef, ActiveOrderViewModel2 viewModel, MediatorLiveData liveData, 
      ObjectRef driveUpToClientEventsDisposable) {
    this.type = 0;
    this.disposableRef = disposableRef;
    this.viewModel = viewModel;
    this.liveData = liveData;
    this.extra = driveUpToClientEventsDisposable;
  }
}
