/*
 * Adapts several app objects to the callback interfaces of Play services tasks, MyTracker, RxJava,
 * the Activity Result API, CallbackToFutureAdapter, DriverNotifier and lj.z_2, so each object can
 * be handed to the API that calls it back. Each constructor fixes one target, and an instance
 * works only for the method that serves that target. Only accept reads kind, because
 * OrderViewModel and PaidWaitingViewModel both arrive through BiConsumer. Every other method casts
 * without checking. Beyond its two final fields, no instance keeps state of its own.
 */
package app.camera2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerAttribution;

import io.reactivex.functions.BiConsumer;

import java.util.List;

import kotlin.Unit;

import activeorder.presentation.OrderViewModel;
import activeorder.presentation.PaidWaitingViewModel;
import app.analytics4.AnalyticsTracker;
import app.banner.ActionBanner;
import app.common.ValueSetter;
import app.diagnostics2.GpsServiceConnection;
import app.diagnostics2.WebSocketCheck;
import app.events.DriverNotifier;
import app.update.AppUpdateManager;
import app.update.GetAppUpdateInfoErrorEvent;
import photocheck.ui.PhotoCheckFragment;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel;
import ru.zennomex.driver.gps.pack.GpsPackService;

/**
 * Each instance stands for one callback. The constructor records a kind code and the target
 * object, and each interface method casts target to the type its branch expects. Calling a method
 * on an instance built for a different kind fails with ClassCastException.
 * Kinds 0-7 and 10-19 copied the libraries' own code (CameraX/Camera2 sessions, repository and
 * surfaces, ImageCapture, ExoPlayer's codec scoring and listeners, Firebase Remote Config/ABT and
 * other shortened library internals); nothing here builds them, and they stay out because they
 * need those internals, which neither the tree nor the served libraries hold (see the README).
 */
public final class TaskDispatcher implements CallbackToFutureAdapter.Resolver, MyTracker.AttributionListener, OnFailureListener, SuccessContinuation, lj.z_2, BiConsumer, ActivityResultCallback, DriverNotifier.ExtrasWriter {
    /**
     * Only accept reads this: 24 selects the OrderViewModel branch, and any other value falls to
     * the PaidWaitingViewModel branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind 8 is served by attachCompleter.
     */
    public TaskDispatcher(com.google.common.util.concurrent.ListenableFuture<?> future) {
        this.kind = 8;
        this.target = future;
    }

    /**
     * Kind 9 is served by fillExtras.
     */
    public TaskDispatcher(ActionBanner carReclassification) {
        this.kind = 9;
        this.target = carReclassification;
    }

    /**
     * Kind 20 is served by then.
     */
    public TaskDispatcher(com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse) {
        this.kind = 20;
        this.target = fetchResponse;
    }

    /**
     * Kind 26 is served by onActivityResult.
     */
    public TaskDispatcher(PhotoCheckFragment photoCheckFragment) {
        this.kind = 26;
        this.target = photoCheckFragment;
    }

    /**
     * Kind 22 is served by onFailure.
     */
    public TaskDispatcher(AppUpdateManager appUpdateManager) {
        this.kind = 22;
        this.target = appUpdateManager;
    }

    /**
     * Kind 25 reaches accept's default branch.
     */
    public TaskDispatcher(PaidWaitingViewModel paidWaitingViewModel) {
        this.kind = 25;
        this.target = paidWaitingViewModel;
    }

    /**
     * Kind 24 reaches accept's case 24.
     */
    public TaskDispatcher(OrderViewModel orderViewModel) {
        this.kind = 24;
        this.target = orderViewModel;
    }

    /**
     * Kind 23 is served by d.
     */
    public TaskDispatcher(WebSocketCheck webSocketCheck) {
        this.kind = 23;
        this.target = webSocketCheck;
    }

    /**
     * Kind 21 is served by onReceiveAttribution.
     */
    public TaskDispatcher(AnalyticsTracker analyticsTracker) {
        this.kind = 21;
        this.target = analyticsTracker;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PhotoCheckFragment photoCheckFragment = (PhotoCheckFragment) this.target;
        int classInitTrigger = PhotoCheckFragment.classInitTrigger;
        wk.j_2.e(photoCheckFragment, "this$0");
        List<ShowPhotoModel> list = photoCheckFragment.getFenteNorAdapter().getCurrentList();
        wk.j_2.d(list, "fenteNorAdapter.currentList");
        List<ShowPhotoModel> list2 = photoCheckFragment.getUrgentCheckAdapter().getCurrentList();
        wk.j_2.d(list2, "urgentCheckAdapter.currentList");
        List<ShowPhotoModel> list3 = photoCheckFragment.getBrandControlAdapter().getCurrentList();
        wk.j_2.d(list3, "brandControlAdapter.currentList");
        ShowPhotoModel selectedPhoto = photoCheckFragment.getViewModel().selectedPhoto.d();
        // The lists are tried in a fixed order and the first match wins. For example, if the photo
        // is at index 2 of the urgent-check list and absent from the first list, only
        // urgentCheckAdapter row 2 is notified. If no list holds it, nothing is redrawn.
        if (list.contains(selectedPhoto)) {
            // Passing a payload (Boolean.TRUE) with notifyItemChanged lets the adapter do a
            // partial rebind of that row instead of a full rebind.
            photoCheckFragment.getFenteNorAdapter().notifyItemChanged(list.indexOf(selectedPhoto), Boolean.TRUE);
        } else if (list2.contains(selectedPhoto)) {
            photoCheckFragment.getUrgentCheckAdapter().notifyItemChanged(list2.indexOf(selectedPhoto), Boolean.TRUE);
        } else if (list3.contains(selectedPhoto)) {
            photoCheckFragment.getBrandControlAdapter().notifyItemChanged(list3.indexOf(selectedPhoto), Boolean.TRUE);
        }
    }

    @Override
    public final void accept(Object result, Object throwable) {
        // Kind 24 targets OrderViewModel, and every other kind is treated as PaidWaitingViewModel.
        // Success (a null throwable) and failure both end the paid-wait action in progress.
        switch (this.kind) {
            case 24: {
                OrderViewModel orderViewModel = (OrderViewModel) this.target;
                Throwable error = (Throwable) throwable;
                wk.j_2.e(orderViewModel, "this$0");
                // The order screen's paid-wait slider holds the action's one in-progress value,
                // cleared on success and on failure alike (as PaidWaitingViewModel's own calls do).
                orderViewModel.sliderViewModel.actionInProgress.k(null);
                return;
            }
            default: {
                PaidWaitingViewModel paidWaitingViewModel = (PaidWaitingViewModel) this.target;
                Throwable error = (Throwable) throwable;
                wk.j_2.e(paidWaitingViewModel, "this$0");
                paidWaitingViewModel.actionInProgress.k(null);
                return;
            }
        }
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        int[] ignored = com.google.firebase.remoteconfig.internal.a_2.k;
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public final void fillExtras(Bundle bundle) {
        // ActionBanner must be Parcelable for putParcelable to accept it. Whoever reads the Bundle
        // must use this exact key string.
        bundle.putParcelable("ru.zennomex.driver.EXTRA_CAR_RECLASSIFICATION", (ActionBanner) this.target);
    }

    @Override
    public final void onFailure(Exception exc) {
        AppUpdateManager appUpdateManager = (AppUpdateManager) this.target;
        wk.j_2.e(appUpdateManager, "this$0");
        t11.a_2.a.i(wk.j_2.j("ZennomexAppUpdateManager ", exc.getMessage()));
        com.google.android.play.core.appupdate.AppUpdateManager updateClient = appUpdateManager.getUpdateManager();
        // The listener is unregistered from the update client only when one exists. The error
        // event below is logged in both cases.
        if (updateClient != null) {
            updateClient.unregisterListener(appUpdateManager.getUpdateListener());
        }
        // getMessage may be null, and that value goes into the event unchanged.
        appUpdateManager.logEvent(new GetAppUpdateInfoErrorEvent(exc.getMessage()));
    }

    @Override // com.my.tracker.MyTracker.AttributionListener
    public final void onReceiveAttribution(MyTrackerAttribution myTrackerAttribution) {
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.target;
        int unsetMode = AnalyticsTracker.UNSET_MODE;
        wk.j_2.e(analyticsTracker, "this$0");
        // The deep link is logged first and then published through the tracker's mutable deep-link
        // setter, so the tracker's observers receive it.
        String deeplink = myTrackerAttribution.getDeeplink();
        Object[] args = {deeplink};
        t11.a_2.a.a("Received deep link [%s]", args);
        ValueSetter<String> valueSetter = analyticsTracker.getMutableDeepLink();
        wk.j_2.d(deeplink, "deepLink");
        valueSetter.setValue(deeplink);
    }

    @Override
    public final void d(lj.x_2 emitter) {
        WebSocketCheck webSocketCheck = (WebSocketCheck) this.target;
        wk.j_2.e(webSocketCheck, "this$0");
        t11.a_2.a.o("Bind to GpsPackService");
        Context context = webSocketCheck.getContext();
        // The connection gets the emitter, so the Rx subscriber hears about the bind outcome
        // through GpsServiceConnection.
        GpsServiceConnection gpsServiceConnection = new GpsServiceConnection(emitter, webSocketCheck);
        // Setting the two request flags and calling bindService happen under the one
        // GpsPackService.logger lock. Other code that takes that lock therefore never sees the
        // flags out of step with a pending bind.
        synchronized (GpsPackService.logger) {
            wk.j_2.e(context, "context");
            GpsPackService.logger.bindRequested = true;
            GpsPackService.logger.unbindRequested = false;
            Intent intent = new Intent(context, (Class<?>) GpsPackService.logger.serviceClass);
            boolean running = GpsPackService.running;
            Unit unit = Unit.INSTANCE;
            // Flag value 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
            // already running.
            context.bindService(intent, gpsServiceConnection, 1);
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) this.target;
        app.futures.FuturesUtil.propagateTransform(false, future, (androidx.arch.core.util.Function) app.futures.FuturesUtil.identityFunction, completer, androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor());
        // CallbackToFutureAdapter uses the returned object only as a debug label in the resulting
        // future's toString.
        return "nonCancellationPropagating[" + future + "]";
    }
}
