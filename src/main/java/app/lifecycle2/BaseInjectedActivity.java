/*
 * Base activity for screens that receive their dependencies through Dagger Android field
 * injection, which runs in the onBeforeCreate hook. Once injected, the fields drive three
 * reactions. A request-19 result other than RESULT_OK is handed to resultHandler. Phones, meaning
 * devices that DeviceQualifiers does not report as tablets, are locked to portrait once the
 * activity is ready. When the connectivity flag turns true and the router has no driver initial
 * data, a refresh is started. Loading the class also enables vector drawables from resources for
 * AppCompat process-wide.
 */
package app.lifecycle2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import activity.BaseActivity;
import account.AccountRepository;
import dagger.android.AndroidInjection;
import app.required.AppRequiredDataProvider;
import app.sheet2.DeviceQualifiers;
import app.update.AppUpdateManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import driver.session.DriverSessionManager;

public abstract class BaseInjectedActivity extends BaseActivity implements dagger.android.HasAndroidInjector {
    public static final int $stable = 0;
    /**
     * Public and non-final because Dagger member injection cannot set private fields. These fields
     * stay null until onBeforeCreate has run.
     */
    public DispatchingAndroidInjector<Object> androidInjector;
    /**
     * Null until the first onNetworkStateChanged call, which only records the value. Later calls
     * act only when the value flips.
     */
    public Boolean lastMultiWindowState = null;
    public AppRequiredDataProvider analytics;
    public AccountRepository networkStatus;
    public AppUpdateManager resultHandler;
    public DriverSessionManager router;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result of -1 is Activity.RESULT_OK, so any other outcome for request code 19,
        // including cancel, is passed on.
        if (i == 19 && i2 != -1) {
            this.resultHandler.subscribe(this);
        }
    }

    @Override
    public void onActivityReady(Bundle bundle) {
        if (!DeviceQualifiers.isTablet(this)) {
            // The value 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
        }
    }

    @Override
    public void onBeforeCreate() {
        AndroidInjection.inject(this);
    }

    @Override
    public void onNetworkStateChanged(boolean z) {
        super.onNetworkStateChanged(z);
        Boolean bool = this.lastMultiWindowState;
        // Example: null then true only records true. True then false records false. False then
        // true records true and refreshes if no initial data is loaded. Repeating the same value
        // does nothing.
        if (bool == null) {
            this.lastMultiWindowState = Boolean.valueOf(z);
        } else if (z != bool.booleanValue()) {
            this.lastMultiWindowState = Boolean.valueOf(z);
            if (z && this.router.getDriverInitialData() == null) {
                // Runs only on a transition to true and only while getDriverInitialData() is null,
                // so a reconnect with data already present triggers no request.
                this.router.refreshDriverInitialData(false);
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    public abstract boolean shouldShowToolbar();
}
