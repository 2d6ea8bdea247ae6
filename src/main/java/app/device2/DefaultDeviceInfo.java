/*
 * Supplies device and app facts by key for a DeviceInfoProvider, leaving getId to subclasses.
 * getInfo returns each fact as a string, and getIntInfo returns the numeric ones as integers. Both
 * read the app version, advertising id, system id, RAM size and tablet flag from fields filled on
 * first use. Several of those fields use double-checked locking on this. The advertising id is
 * also written to the injected preferences, so a later failed fetch can fall back to it.
 * getCacheDir creates its subdirectory on first call, and sendBroadcast sends through the local
 * broadcast manager of the held context.
 */
package app.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import dagger.Lazy;
import notify.NotifyBootstrap;
import ru.zennomex.driver.R;
import ru.pelraro.notify.core.utils.CoreUtils;

public abstract class DefaultDeviceInfo implements DeviceInfoProvider {

    public final String cacheDirName;

    /**
     * Read by getAdvertisingId, which returns null without fetching while this flag is true.
     */
    public final AtomicBoolean advertisingIdInProgress = new AtomicBoolean(false);

    public volatile Context context;

    public volatile File cacheDir;

    /**
     * The cache fields are volatile so that a thread seeing a non-null value outside the lock in
     * the double-checked blocks also sees it fully written; null means the value is not computed
     * yet.
     */
    public volatile String systemId;

    public volatile String advertisingId;

    public volatile String appVersion;

    public volatile Boolean tablet;

    public volatile Integer ramSize;

    /**
     * Lazy defers getting the Preferences until getAdvertisingId first calls get().
     */
    public final Lazy<Preferences> preferencesStore;

    public DefaultDeviceInfo(Context context, Lazy<Preferences> preferencesStore, String cacheDirName) {
        this.context = context;
        this.cacheDirName = cacheDirName;
        this.preferencesStore = preferencesStore;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public File getCacheDir() {
        if (this.cacheDir == null) {
            synchronized (this) {
                if (this.cacheDir == null) {
                    // The path is the app cache directory, a slash, then cacheDirName. The File is
                    // cached whether or not mkdirs succeeds, so later calls do not retry creating
                    // it.
                    File cacheDir = new File(this.context.getCacheDir().getAbsolutePath() + "/" + this.cacheDirName);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    this.cacheDir = cacheDir;
                }
            }
        }
        return this.cacheDir;
    }

    @Override
    public Locale getLocale() {
        return Locale.getDefault();
    }

    @Override
    public String getInfo(DeviceInfoKey key) {
        // A null key throws NullPointerException at the switch. Every enum constant has a case
        // here, so the final throw is reached only by a constant added without one.
        switch (key) {
            case APP_VERSION:
                // Computed without a lock, so concurrent first calls may each compute it and the
                // last write stays.
                if (this.appVersion == null) {
                    this.appVersion = Integer.toString(CoreUtils.getAppVersion(this.context));
                }
                return this.appVersion;

            case ADVERTISING_ID:
                if (this.advertisingId == null) {
                    synchronized (this) {
                        if (this.advertisingId == null) {
                            // A null result is stored as null, so the next call fetches again.
                            this.advertisingId = this.getAdvertisingId();
                        }
                    }
                }
                return this.advertisingId;

            case SYSTEM_ID:
                if (this.systemId == null) {
                    synchronized (this) {
                        if (this.systemId == null) {
                            String systemId = android.provider.Settings.Secure.getString(
                                    this.context.getContentResolver(),
                                    android.provider.Settings.Secure.ANDROID_ID
                            );
                            // When ANDROID_ID is null or empty, the system property is used
                            // instead. If that is also null, systemId stays null and the lookup
                            // repeats on the next call.
                            this.systemId = !TextUtils.isEmpty(systemId) ? systemId : System.getProperty("ro.serialno");
                        }
                    }
                }
                return this.systemId;

            case DEVICE_NAME:
                return android.os.Build.MODEL;

            case DEVICE_VENDOR:
                return android.os.Build.MANUFACTURER;

            case TIME_ZONE:
                return TimeZone.getDefault().getID();

            case OS_VERSION:
                return android.os.Build.VERSION.RELEASE;

            // These two keys return fixed strings rather than values read from the device.
            case LIB_VERSION_NUMBER:
                return "0.2.11";

            case LIB_BUILD_NUMBER:
                return "2011";

            case CORE_COUNT:
                // availableProcessors returns an int that is autoboxed here, so the value is never
                // null.
                Integer coreCount = Runtime.getRuntime().availableProcessors();
                return coreCount != null ? Integer.toString(coreCount) : null;

            case RAM_SIZE:
                Integer ramSize = this.getRamSize();
                return ramSize != null ? Integer.toString(ramSize) : null;

            case SCREEN_HEIGHT:
                // Resources.getSystem reads system resources rather than this context's, and the
                // metrics are in pixels.
                DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
                return Integer.toString(systemMetrics.heightPixels);

            case SCREEN_WIDTH:
                DisplayMetrics systemMetricsT = Resources.getSystem().getDisplayMetrics();
                return Integer.toString(systemMetricsT.widthPixels);

            case DEVICE_TYPE:
                // getIntInfo maps the same flag to 1 for tablet and 0 for phone.
                return isTablet() ? "tablet" : "phone";
        }
        throw new IllegalArgumentException();
    }

    @Override
    public Integer getIntInfo(DeviceInfoKey key) {
        // The string-only keys return null. LIB_BUILD_NUMBER and LIB_VERSION_NUMBER have no case,
        // so they fall through to the final IllegalArgumentException.
        switch (key) {
            case APP_VERSION:
            case ADVERTISING_ID:
            case SYSTEM_ID:
            case DEVICE_NAME:
            case DEVICE_VENDOR:
            case TIME_ZONE:
            case OS_VERSION:
                return null;

            case CORE_COUNT:
                Integer coreCount = Runtime.getRuntime().availableProcessors();
                return coreCount != null ? coreCount : null;

            case RAM_SIZE:
                Integer ramSize = this.getRamSize();
                return ramSize != null ? ramSize : null;

            case SCREEN_HEIGHT:
                DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
                return systemMetrics.heightPixels;

            case SCREEN_WIDTH:
                DisplayMetrics systemMetricsT = Resources.getSystem().getDisplayMetrics();
                return systemMetricsT.widthPixels;

            case DEVICE_TYPE:
                return isTablet() ? 1 : 0;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean sendBroadcast(String action, Map<String, String> params) {
        // Each map entry becomes a string extra, and a null map throws. The result is
        // LocalBroadcastManager's, true when at least one registered receiver matched the intent.
        Intent intent = new Intent(action);
        for (Map.Entry<String, String> param : params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        return LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public final boolean isTablet() {
        if (this.tablet == null) {
            // Read once from the app's boolean resource and kept for later calls. There is no
            // lock, so concurrent first calls may each read it.
            this.tablet = context.getResources().getBoolean(R.bool.libnotify_is_tablet);
        }
        return this.tablet;
    }

    public final Integer getRamSize() {
        if (this.ramSize == null) {
            synchronized (this) {
                if (this.ramSize == null) {
                    ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
                    // Returns null without caching, so the next call tries the service again.
                    if (activityManager == null) {
                        return null;
                    }
                    android.app.ActivityManager.MemoryInfo mi = new android.app.ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(mi);

                    // Divides total bytes by one million and truncates, giving decimal megabytes:
                    // 3,900,000,000 bytes becomes 3900.
                    this.ramSize = (int) (mi.totalMem / 1000000);
                }
            }
        }
        return this.ramSize;
    }

    /**
     * Keeps the stored copy in step with the live id. A fetched id is written to preferences only
     * when it differs from the stored one. When the fetch throws or returns null, the stored id,
     * possibly null, is returned instead.
     */
    public final String getAdvertisingId() {
        if (this.advertisingIdInProgress.get()) {
            return null;
        }
        String advertisingId = null;
        try {
            advertisingId = NotifyBootstrap.getComponent()
                    .getAdvertisingIdSource()
                    .fetch(this.context);
        } catch (Exception ignore) {
            // error during identifier processing
        }

        String instanceAdvertisingId = this.preferencesStore.get().getValue("instance_advertising_id");

        if (advertisingId != null) {
            if (!advertisingId.equals(instanceAdvertisingId)) {
                this.preferencesStore
                        .get()
                        .putString("instance_advertising_id", advertisingId)
                        .apply();
            }
            return advertisingId;
        }

        return instanceAdvertisingId;
    }
}
