/*
 * Holds the shared settings and services created once by NotifyBootstrap: debug settings, pool
 * sizes, crash and rejected-task handlers, the advertising id source, and the choice of push
 * platform manager. Both handlers log through Logger2 when idProvider is set, then forward the
 * throwable to the global ErrorLogger listener that ApiManager installs. Platform managers are
 * loaded once per process into OrderOfferMapper.cachedManagers, and the chosen one is cached in
 * this instance.
 */
package notify;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import logging.Logger2;
import app.notify.ProviderService;
import app.notify.support.ErrorLogger;
import app.events.DriverNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class NotifyComponent {

    /**
     * Debug starts off, and the context stays null until getInjector fills it in.
     */
    public final Settings2 settings = new Settings2(false);
    /**
     * Both core and max sizes are 1, so AlarmFactory's check of maxPoolSize against 2 is false by
     * default.
     */
    public final PoolConfig poolConfig = new PoolConfig(1, 1);
    public final Thread.UncaughtExceptionHandler crashHandler = new CrashHandler();

    public volatile ProviderService platformManager;
    public volatile List<ProviderService> platformManagers;

    /**
     * Only its presence is checked in this class: when it is non-null, both handlers also log
     * through Logger2.
     */
    public volatile DriverNotifier.ExtrasWriter idProvider;

    public final RejectHandler rejectHandler = new RejectHandler();

    public final AdvertisingIdSource advertisingIdSource = new AdvertisingIdSource();

    /** Where DefaultDeviceInfo.getAdvertisingId reads the device's advertising id from. */
    public final AdvertisingIdSource getAdvertisingIdSource() {
        return this.advertisingIdSource;
    }

    /** Asks Play services for the advertising id; blocks, so callers stay off the main thread. */
    public static final class AdvertisingIdSource {
        public String fetch(final Context context) throws Exception {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        }
    }

    /**
     * Holds the pool sizes as mutable volatile fields; the constructor overwrites the field
     * defaults of 1.
     */
    public static final class PoolConfig {
        public volatile int corePoolSize = 1;
        public volatile int maxPoolSize = 1;

        public PoolConfig(int corePoolSize, int maxPoolSize) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
        }
    }

    public static class Settings2 {
        public volatile boolean debug;
        public volatile Context context;
        public volatile toolbar.ToolbarState serverClient;

        public Settings2(boolean debug) {
            // Built with a fixed base address and false.
            this.serverClient = new toolbar.ToolbarState("https://api.notify.example/", false);
            this.debug = debug;
        }
    }

    public final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private CrashHandler() {}

        @Override
        public void uncaughtException(final Thread thread, final Throwable throwable) {
            thread.getName();
            thread.getId();
            if (idProvider != null) {
                Logger2.appLogger.error(throwable);
            }
            final ErrorLogger.LogListener listener = ErrorLogger.listener;
            if (listener != null) {
                ((ApiManager.ExceptionReporter) listener).reportUnhandledException(throwable);
            }
        }
    }

    public final class RejectHandler implements RejectedExecutionHandler {

        private RejectHandler() {}

        @Override
        public void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor threadPoolExecutor) {
            // Rejections from a pool that is shut down, terminating or terminated are dropped
            // silently; any other rejection is reported as an IllegalStateException.
            if (threadPoolExecutor.isShutdown() || threadPoolExecutor.isTerminating() || threadPoolExecutor.isTerminated()) {
                return;
            }
            final Throwable fatal = new IllegalStateException(String.format("discard runnable %s on executor %s as it was shut down", runnable, threadPoolExecutor));
            if (idProvider != null) {
                Logger2.appLogger.error(fatal);
            }
            final ErrorLogger.LogListener listener = ErrorLogger.listener;
            if (listener != null) {
                ((ApiManager.ExceptionReporter) listener).reportUnhandledException(fatal);
            }
        }
    }

    public final List<ProviderService> getPlatformManagers() {
        // A null or empty instance list is refilled from the process-wide cache, which is built
        // once under the OrderOfferMapper class lock.
        if (this.platformManagers == null || this.platformManagers.isEmpty()) {
            if (OrderOfferMapper.cachedManagers == null) {
                synchronized (OrderOfferMapper.class) {
                    if (OrderOfferMapper.cachedManagers == null) {
                        final ArrayList<ProviderService> platformManagers = new ArrayList<ProviderService>();
                        // Managers are loaded by class name, the "huawei" one first and then the
                        // "firebase" one; a null result is left out.
                        final ProviderService huaweiManager = OrderOfferMapper.loadPlatformManager("ru.pelraro.libnotify.api.HuaweiPlatformManager");
                        if (huaweiManager != null) {
                            platformManagers.add(huaweiManager);
                        }
                        final ProviderService firebaseManager = OrderOfferMapper.loadPlatformManager("ru.pelraro.libnotify.api.FirebasePlatformManager");
                        if (firebaseManager != null) {
                            platformManagers.add(firebaseManager);
                        }
                        // If neither loads, an EmptyPlatformManager is added, so the cached list
                        // is never empty.
                        if (platformManagers.isEmpty()) {
                            platformManagers.add(new OrderOfferMapper.EmptyPlatformManager());
                        }
                        platformManagers.size();
                        OrderOfferMapper.cachedManagers = platformManagers;
                    }
                }
            }
            this.platformManagers = OrderOfferMapper.cachedManagers;
        }
        return this.platformManagers;
    }

    // Uses the only available manager; otherwise prefers Huawei on Huawei devices, then Firebase.
    public ProviderService getPlatformManager() {
        if (this.platformManager == null) {
            // This is null until getInjector has stored a context, and it is what isAvailable
            // receives below.
            final Context context = this.settings.context;
            final List<ProviderService> platformManagers = getPlatformManagers();
            ProviderService platformManager = null;
            if (platformManagers.isEmpty()) {
                platformManager = new OrderOfferMapper.EmptyPlatformManager();
            }
            else if (platformManagers.size() == 1) {
                platformManagers.get(0).getName();
                platformManager = platformManagers.get(0);
            }
            else {
                platformManagers.size();
                final ArrayList<ProviderService> current = new ArrayList<ProviderService>();
                ProviderService cachedHuaweiManager = null;
                ProviderService cachedFirebaseManager = null;
                for (final ProviderService requiredPlatformManager : platformManagers) {
                    // Name matching is exact and case-sensitive, and only "huawei" and "firebase"
                    // are remembered for the fallback below.
                    if ("huawei".equals(requiredPlatformManager.getName())) {
                        cachedHuaweiManager = requiredPlatformManager;
                    }
                    else if ("firebase".equals(requiredPlatformManager.getName())) {
                        cachedFirebaseManager = requiredPlatformManager;
                    }
                    requiredPlatformManager.getName();
                    if (requiredPlatformManager.isAvailable(context)) {
                        requiredPlatformManager.getName();
                        current.add(requiredPlatformManager);
                    }
                }
                // Exactly one available manager wins, whatever its name. With none or several
                // available, availability is ignored: on a device whose manufacturer is not
                // "huawei", the firebase manager is chosen if it loaded, even if its isAvailable
                // returned false.
                if (current.size() == 1) {
                    platformManager = current.get(0);
                }
                else {
                    if (Build.MANUFACTURER.equalsIgnoreCase("huawei") && cachedHuaweiManager != null) {
                        cachedHuaweiManager.getName();
                        platformManager = cachedHuaweiManager;
                    }
                    else if (cachedFirebaseManager != null) {
                        cachedFirebaseManager.getName();
                        platformManager = cachedFirebaseManager;
                    }
                    else {
                        platformManager = new OrderOfferMapper.EmptyPlatformManager();
                    }
                }
            }
            this.platformManager = platformManager;
        }
        return this.platformManager;
    }
}
