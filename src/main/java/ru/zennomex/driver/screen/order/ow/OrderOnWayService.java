/*
 * Foreground service that shows the start-of-trip confirmation as a window drawn over other apps
 * while an order is on its way. onCreate posts an ongoing notification, promotes the service to
 * the foreground, then wires the injected presenter to this service and adds the inflated widget
 * to the WindowManager. onStartCommand starts the presenter's two status subscriptions and hands
 * it the order id from the intent, or stops the service when none is given. The presenter calls
 * back through the OrderView methods, and onDestroy removes the overlay and releases the
 * presenter's disposables so a later onCreate starts fresh.
 */
package ru.zennomex.driver.screen.order.ow;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.UiModeManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.core.c0_2;

import app.lifecycle2.BaseOverlayView;
import app.lifecycle2.ToastHelper;

import dagger.android.DaggerService;

import k3.m_2;

import app.wilhelm.navigation.ActiveOrderNavigator;

import app.events.DriverNotifier;

import app.order6.OrderPresenter;
import app.order6.OrderPresenterContract;
import app.order6.OrderView;
import app.order6.OrderStatusConsumer;
import app.order6.SubscriptionConsumer;
import app.order6.ConfirmClickAction;
import app.order6.BackClickAction;

import app.order4.PaidWaitTimeInfo;

import ru.zennomex.driver.R;
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity;
import ru.zennomex.driver.wilhelm.design.system.component.dialog.DialogWidgetView;

import app.tracker.handlers.ErrorLogConsumer;

import app.settings.AppSettings;

import app.window.Toast2;

public class OrderOnWayService extends DaggerService implements OrderView {

    /**
     * Must hold an OrderPresenter: onCreate and onStartCommand cast it to OrderPresenter and to
     * its supertype BaseOverlayView and keep overlay state in its fields. Only onDestroy checks it
     * for null.
     */
    public OrderPresenterContract presenter;

    public DriverNotifier notificationHelper;

    public ActiveOrderNavigator overlayRouter;

    /**
     * Started service only; returning null means no client can bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message);
    }

    @Override
    public void showError() {
        Toast2.makeText(this, getString(R.string.status_change_error), 0).toast.show();
    }

    /**
     * Opens the active-order screen for this order, passing the paid waiting time along in the
     * intent built by WilhelmActivity.
     */
    @Override
    public void notifyOnWayWithWaitInfo(String orderId, PaidWaitTimeInfo paidWaitTimeInfo) {
        startActivity(WilhelmActivity.Companion.activeOrderIntent(this, orderId, paidWaitTimeInfo));
    }

    /**
     * Removes the foreground notification (the true argument) before stopping, so it does not
     * linger after the service ends.
     */
    @Override
    public void resetState() {
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        t11.a_2.a_3 log = t11.a_2.a;
        log.i(":::: onCreate");
        int foregroundId = c0_2.Z(4);
        DriverNotifier notifier = notificationHelper;
        int notificationId = c0_2.Z(4);
        Intent intent = new Intent("overlay");
        int sdkInt = Build.VERSION.SDK_INT;
        PendingIntent broadcast;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT alone.
        if (sdkInt >= 23) {
            broadcast = PendingIntent.getBroadcast(this, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            broadcast = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        m_2 builder = notifier.createBuilder(DriverNotifier.ChannelType.ORDERS);
        builder.g = broadcast;
        builder.f(getString(R.string.str_driver_start_move_widget_title));
        builder.e(getString(R.string.app_name));
        builder.B.icon = R.drawable.ic_notification;
        builder.i(notifier.loadAppIconBitmap(this));
        builder.d(true);
        // The same Notification object is both posted through the notification manager and passed
        // to startForeground.
        Notification notification = builder.b();
        notification.iconLevel = 0;
        notifier.notificationManager.notify(notificationId, notification);
        startForeground(foregroundId, notification);

        BaseOverlayView overlayPresenter = (BaseOverlayView) presenter;
        nj.a_2 disposables = overlayPresenter.compositeDisposable;
        // A container that is missing or for which e() holds is replaced, so subscriptions made
        // after a previous onDestroy have somewhere to go.
        if (disposables == null || disposables.e()) {
            overlayPresenter.compositeDisposable = new nj.a_2();
        }
        // Must be set before the WindowManager lookup below, which casts dialogView to Service to
        // reach the application context.
        overlayPresenter.dialogView = this;
        AppSettings.ThemeMode mode = overlayPresenter.dialogController.getThemeMode();
        // Values of UiModeManager night modes: 1 = no, 2 = yes, 0 = auto
        int nightMode;
        switch (mode) {
            case DAY:
                nightMode = 1;
                break;
            case NIGHT:
                nightMode = 2;
                break;
            // An unknown mode is logged and then falls through on purpose, so it is treated like
            // AUTO and gets 0.
            default:
                log.u(new IllegalArgumentException("Unexpected day-night mode " + mode.name()));
            case AUTO:
            case AUTO_FOLLOW_SYSTEM:
                nightMode = 0;
                break;
        }
        UiModeManager uiModeManager = (UiModeManager) getSystemService("uimode");
        // With no UiModeManager the error is logged and the night mode is left as it was; the
        // overlay is still built.
        if (uiModeManager == null) {
            log.u(new NullPointerException("UiModeManager is null"));
        } else {
            uiModeManager.setNightMode(nightMode);
        }
        overlayPresenter.windowManager = (WindowManager) ((Service) overlayPresenter.dialogView).getApplicationContext()
                .getSystemService("window");
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        overlayPresenter.layoutParams = params;
        // System alert window before Android O, application overlay since then
        if (sdkInt < 26) {
            params.type = 2003;
        } else {
            params.type = 2038;
        }
        params.format = -3;
        params.flags = params.flags | 8 | 0x20;
        OrderPresenter orderPresenter = (OrderPresenter) overlayPresenter;
        Display defaultDisplay = orderPresenter.windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        int orientation = ((Service) orderPresenter.dialogView).getApplicationContext().getResources()
                .getConfiguration().orientation;
        if (orientation == 1) {
            params.width = widthPixels;
        }
        if (orientation == 2) {
            params.width = heightPixels;
        }
        params.height = -2;
        params.gravity = 49;
        params.x = 0;
        params.y = 0;
        params.height = -1;
        params.width = -1;
        // Inflated with no parent because the view is attached to a window of its own, not to a
        // view hierarchy.
        overlayPresenter.rootView = LayoutInflater.from(this)
                .inflate(R.layout.layout_driver_start_move_widget, null);
        DialogWidgetView dialogWidgetView = (DialogWidgetView) overlayPresenter.rootView
                .findViewById(R.id.dialogWidgetView);
        // Both buttons act through the presenter: the primary one runs ConfirmClickAction, the
        // secondary one BackClickAction.
        dialogWidgetView.setOnPrimaryClickListener(new ConfirmClickAction(orderPresenter));
        dialogWidgetView.setOnSecondaryClickListener(new BackClickAction(orderPresenter));
        log.i("");
        // A view that already has a window is removed first, since WindowManager refuses to add a
        // view that is already added.
        if (overlayPresenter.rootView.getWindowToken() != null) {
            overlayPresenter.windowManager.removeView(overlayPresenter.rootView);
        }
        overlayPresenter.windowManager.addView(overlayPresenter.rootView, overlayPresenter.layoutParams);
    }

    @Override
    public void onDestroy() {
        // Copied to a local and null-checked, so destroying a service whose injection never ran
        // does not throw here.
        OrderPresenterContract presenter = this.presenter;
        if (presenter != null) {
            BaseOverlayView overlayPresenter = (OrderPresenter) presenter;
            t11.a_2.a.i(":: detachView");
            View overlayView = overlayPresenter.rootView;
            // Only a view that is still attached (has a parent) is removed; removing a detached
            // view would throw.
            if (overlayView != null && overlayView.getParent() != null) {
                overlayPresenter.windowManager.removeView(overlayPresenter.rootView);
            }
            nj.a_2 disposables = overlayPresenter.compositeDisposable;
            if (disposables != null) {
                // Calls f() on the container and then drops it, so the next onCreate sees null and
                // creates a new one.
                disposables.f();
                overlayPresenter.compositeDisposable = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command may run more than once; a subscription is created only when none
        // exists or the old one is disposed, so repeated starts do not stack duplicate streams.
        OrderPresenter orderPresenter = (OrderPresenter) presenter;
        if (orderPresenter.statusSubscription == null || orderPresenter.statusSubscription.isDisposed()) {
            // Order data comes from orderRepository.getOffers() and is delivered through
            // driverSettings.ui(); the consumers are told apart from the network ones by the
            // argument 0 versus 1, and failures go to ORDER_STATUS_ERROR.
            orderPresenter.statusSubscription = orderPresenter.orderRepository.getOffers()
                    .A(new SubscriptionConsumer(orderPresenter, 0))
                    .W(orderPresenter.driverSettings.ui())
                    .k0(new OrderStatusConsumer(orderPresenter, 0), ErrorLogConsumer.ORDER_STATUS_ERROR, qj.a_2.c, qj.a_2.d);
        }
        if (orderPresenter.pollSubscription == null || orderPresenter.pollSubscription.isDisposed()) {
            // Network status stream with the same consumer classes built with argument 1; its
            // failures are logged as ORDER_WIDGET_ERROR.
            orderPresenter.pollSubscription = orderPresenter.networkStatus.observe()
                    .A(new SubscriptionConsumer(orderPresenter, 1))
                    .k0(new OrderStatusConsumer(orderPresenter, 1), ErrorLogConsumer.ORDER_WIDGET_ERROR, qj.a_2.c, qj.a_2.d);
        }
        // A null intent (for example a restart by the system) or an empty order id stops the
        // service; otherwise the id is stored on the presenter for later status handling.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("ru.zennomex.driver.EXTRA_ORDER_ID"))) {
            ((OrderPresenter) presenter).orderId = intent.getStringExtra("ru.zennomex.driver.EXTRA_ORDER_ID");
        } else {
            stopSelf();
        }
        // The return value of the base class decides how the system restarts the service.
        return super.onStartCommand(intent, flags, startId);
    }
}
