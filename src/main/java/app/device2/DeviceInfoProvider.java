/*
 * Contract for an id, the context, a cache directory, the locale, keyed device facts and
 * broadcasting an action with string extras; DefaultDeviceInfo implements all but getId.
 */
package app.device2;

import android.content.Context;

import java.io.File;
import java.util.Locale;
import java.util.Map;

public interface DeviceInfoProvider {

    String getId();

    Context getContext();

    File getCacheDir();

    Locale getLocale();

    String getInfo(DeviceInfoKey key);

    Integer getIntInfo(DeviceInfoKey key);

    boolean sendBroadcast(String action, Map<String, String> params);
}
