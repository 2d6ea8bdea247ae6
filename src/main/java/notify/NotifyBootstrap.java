/*
 * A static entry point that lazily creates and caches the shared NotifyComponent, its injector and
 * the server id. Each uses double-checked locking on NotifyBootstrap.class over a volatile field.
 * getInjector stores its context in the component's settings, and platform-manager selection later
 * reads that context from there. getApiManager runs the pendingTasks before it first returns the
 * dispatcher. The GCM helpers enqueue work only for a verified installation, and scheduleGcmWork
 * does so only when the given serverId matches the resolved one.
 */
package notify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.camera.core.c0_2;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import app.device2.InstallationManager;
import app.device2.SharedInstance;
import di.providers.MessageType;
import app.notify.support.NotificationIntents;
import androidx.work.WorkManager;
import notify.core.worker.NotifyDispatcher;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import ru.zennomex.driver.R;
import ru.pelraro.libnotify.gcm.GcmProcessWorker;
import ru.pelraro.notify.core.utils.IntentProcessWorker;
import ru.pelraro.notify.core.utils.SettingsReader;

public final class NotifyBootstrap {
    @SuppressLint("StaticFieldLeak")
    public static volatile NotifyComponent component;
    public static volatile notify.core.worker.NotifyComponent injector;

    public static volatile String serverId;

    public static volatile boolean initialized = false;

    /**
     * Holds the startup tasks run by the first successful getApiManager call. The list is never
     * cleared, and tasks added afterwards are not run by that method.
     */
    public static final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();

    public static void scheduleGcmWork(final Context context, String serverId, final Map<String, String> data) {
        if (serverId == null || TextUtils.isEmpty(serverId)) {
            // A null or empty serverId is treated as this app's own, so such calls depend only on
            // the verification check.
            serverId = getServerId(context);
        }

        if (TextUtils.equals(serverId, getServerId(context)) && isInstallationVerified(context)) {
            // The caller's map is copied, so it is not modified. The "from" entry overwrites any
            // value the caller supplied under that key.
            final Map<String, String> actual = new HashMap<String, String>(data);
            actual.put("from", serverId);
            final HashMap data2 = new HashMap();
            for (Map.Entry entry : actual.entrySet()) {
                data2.put(entry.getKey(), entry.getValue());
            }
            OneTimeWorkRequest.Builder workerRequest = new OneTimeWorkRequest.Builder(GcmProcessWorker.class);
            Data.Builder dataBuilder = new Data.Builder();
            Data data3 = new Data(data2);
            Data.toByteArrayInternal(data3);
            dataBuilder.putAll(data3);
            workerRequest.setInputData(dataBuilder.build());
            WorkManager.getInstance(context).enqueue(workerRequest.build());
        }
        else {
            String.format("Unknown serverId = %s, expected = %s", serverId, getServerId(context));
        }
    }

    public static notify.core.worker.NotifyComponent getInjector(final Context context) {
        if (NotifyBootstrap.injector == null) {
            synchronized (NotifyBootstrap.class) {
                if (NotifyBootstrap.injector == null) {
                    final NotifyComponent component = getComponent();
                    // Only the first caller's context is stored; later calls ignore their argument
                    // and get the cached injector.
                    component.settings.context = context;
                    NotifyBootstrap.injector = new NotifyInjector(component);
                }
            }
        }
        return NotifyBootstrap.injector;
    }

    public static String resolveServerId(final Context context) {
        // Lookup order: the selected platform manager's provider version, then the string
        // resource, then the setting read by SettingsReader, then the literal "empty".
        String serverId = getComponent().getPlatformManager().getProviderVersion(context);
        if (TextUtils.isEmpty(serverId)) {
            serverId = context.getResources().getString(R.string.libnotify_server_id);
            if (TextUtils.isEmpty(serverId)) {
                final boolean debug = getComponent().settings.debug;
                final String property = SettingsReader.read(context, "ru.pelraro.libnotify.server_id");
                if (property != null && !TextUtils.isEmpty(property)) {
                    final String newServerId = "server_id:";
                    // A "server_id:" prefix is stripped, so "server_id:abc" yields "abc". A bare
                    // "server_id:" leaves an empty rest, and then the whole property is returned.
                    if (property.startsWith(newServerId)) {
                        serverId = property.substring(newServerId.length());
                        if (!TextUtils.isEmpty(serverId)) {
                            return serverId;
                        }
                    }
                    return property;
                }
                return "empty";
            }
        }
        return serverId;
    }

    public static boolean isInstallationVerified(final Context context) {
        // Either check is enough: the InstallationManager file as tested by stateHolder, or
        // VERIFY_INSTALLATION in the no-backup directory as tested by SharedInstance.
        return InstallationManager.stateHolder.exists(InstallationManager.getInstallationFile(context)) || SharedInstance.instance.exists(new File(context.getNoBackupFilesDir(), "VERIFY_INSTALLATION"));
    }

    public static void refreshGcmToken(final Context context) {
        if (!isInstallationVerified(context)) {
            return;
        }
        final boolean isAndroid12OrLater = NotificationIntents.isAndroid12OrLater;
        IntentProcessWorker.enqueueAction(context, MessageType.GCM_REFRESH_TOKEN.name(), Collections.singletonMap("gcm_token_check_type", c0_2.n0(1)));
    }

    public static NotifyComponent getComponent() {
        if (NotifyBootstrap.component == null) {
            synchronized (NotifyBootstrap.class) {
                if (NotifyBootstrap.component == null) {
                    NotifyBootstrap.component = new NotifyComponent();
                }
            }
        }
        return NotifyBootstrap.component;
    }

    public static NotifyDispatcher getApiManager(final Context context) {
        if (!NotifyBootstrap.initialized) {
            synchronized (NotifyBootstrap.class) {
                if (!NotifyBootstrap.initialized) {
                    // The tasks run in list order while the class lock is held. If one throws,
                    // initialized stays false and the next call runs the whole list again from the
                    // start.
                    final Iterator<Runnable> iterator = NotifyBootstrap.pendingTasks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().run();
                    }
                    NotifyBootstrap.initialized = true;
                }
            }
        }
        return getInjector(context).get();
    }

    public static String getServerId(final Context context) {
        if (NotifyBootstrap.serverId == null) {
            synchronized (NotifyBootstrap.class) {
                if (NotifyBootstrap.serverId == null) {
                    // The id is resolved once with the first caller's context and cached for the
                    // process, including the "empty" fallback.
                    NotifyBootstrap.serverId = resolveServerId(context);
                }
            }
        }
        return NotifyBootstrap.serverId;
    }
}
