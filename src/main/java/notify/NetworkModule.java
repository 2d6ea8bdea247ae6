package notify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import channels.Channel;
import di.providers.EventBus;

/**
 * The notification SDK's network module (the client every request carries): started with the SDK's
 * modules, it tells the Wi-Fi connection an instance request reports. It hands out no channels.
 */
public final class NetworkModule implements ConfigurableModule {
    public final Context context;
    public final EventBus bus;
    public final NotifyComponent.PoolConfig poolConfig;
    private volatile boolean running;

    public NetworkModule(Context context, EventBus bus, NotifyComponent.PoolConfig poolConfig) {
        this.context = context;
        this.bus = bus;
        this.poolConfig = poolConfig;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public String getName() {
        return "network";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Channel getChannel(String name) {
        return null;
    }

    @Override
    public void reset() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** The active Wi-Fi network's extra info (its name), or null when the device is not on Wi-Fi. */
    @Override
    public String getWifiInfo() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }
        return info.getExtraInfo();
    }
}
