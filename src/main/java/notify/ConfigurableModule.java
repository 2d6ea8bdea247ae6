/*
 * A Startable module that also reports its name and its enabled and running state, looks up
 * channels by string, and can be reset.
 */
package notify;

import channels.Channel;
import notify.core.worker.Startable;

public interface ConfigurableModule extends Startable {
    String getName();
    boolean isEnabled();
    Channel getChannel(String str);
    void reset();
    boolean isRunning();
    String getWifiInfo();
}
