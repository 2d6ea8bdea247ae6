package app.core2;

import android.content.Context;
import android.text.TextUtils;

import notify.NotifyBootstrap;
import ru.pelraro.notify.core.utils.SettingsReader;

/**
 * The notification SDK's application credentials, read once from the manifest's application
 * meta-data (the "ru.pelraro.libnotify.*" names, as the server id): the app's name, id and secret
 * that the requests send, the seed of the installation id and the owner id, the server id that
 * push messages carry. prepare() is called before each field read and loads them on first use.
 */
public final class ThreadPool {
    private final Context context;
    private volatile boolean loaded;

    public String appName;
    public String appId;
    public String secret;
    public String seed;
    public String ownerId;

    public ThreadPool(Context context) {
        this.context = context;
    }

    public void prepare() {
        if (loaded) {
            return;
        }
        synchronized (this) {
            if (loaded) {
                return;
            }
            appName = SettingsReader.read(context, "ru.pelraro.libnotify.application");
            appId = SettingsReader.read(context, "ru.pelraro.libnotify.application_id");
            secret = SettingsReader.read(context, "ru.pelraro.libnotify.secret");
            // The installation id is seeded by the app's identity: its id, else its name.
            seed = !TextUtils.isEmpty(appId) ? appId : (appName != null ? appName : "");
            ownerId = NotifyBootstrap.getServerId(context);
            loaded = true;
        }
    }
}
