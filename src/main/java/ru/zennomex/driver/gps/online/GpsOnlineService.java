/*
 * Ties an injected ScreenListener presenter to the lifetime of a started, unbound Android service.
 * onCreate takes a fresh presenter, attaches the service as its view and starts it, and onDestroy
 * stops and detaches it. Through this view the presenter can show a toast, or stop the service by
 * calling onCompleted.
 */
package ru.zennomex.driver.gps.online;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import logging.AppLogger;

import app.listeners2.CompletionListener;
import app.listeners2.ScreenListener;

import dagger.android.DaggerService;

import javax.inject.Inject;
import javax.inject.Provider;

import app.lifecycle2.ToastHelper;

public class GpsOnlineService extends DaggerService implements CompletionListener {

    @Inject
    public Provider<ScreenListener> presenterProvider;
    public ScreenListener presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        presenter = presenterProvider.get();
        presenter.attachView(this);
        presenter.onStart();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.tree.i(":: onStartCommand");
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate and builds a new presenter again.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(this, message);
    }

    @Override
    public void onDestroy() {
        AppLogger.tree.i("::");
        presenter.onStop();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onCompleted() {
        stopSelf();
    }
}
