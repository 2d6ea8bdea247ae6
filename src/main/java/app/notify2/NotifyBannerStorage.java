/*
 * Settings for a LogicStorage of notify banner data kept in Preferences: its storage name, version
 * key and version, data class, and an expiry period.
 */
package app.notify2;

import ru.pelraro.libnotify.logic.storage.banner.NotifyDrasaZaData;

import app.device2.Preferences;
import app.device2.LogicStorage;

public class NotifyBannerStorage extends LogicStorage<NotifyDrasaZaData> {
    /**
     * The expiry returned by getExpirationMillis: 604800000 ms is seven days (7 × 24 × 3600 ×
     * 1000).
     */
    private static final long CACHE_LIFETIME = 604800000L;
    private static final String KEY = "notify_banner_objects";
    /**
     * Returned by getVersion as an int, alongside VERSION_KEY from getVersionKey.
     */
    public static final Integer VERSION = 1;
    private static final String VERSION_KEY = "notify_banner_objects_version";

    public NotifyBannerStorage(Preferences preferences) {
        super(preferences);
    }

    @Override
    public String getStorageName() {
        return KEY;
    }

    @Override
    public String getVersionKey() {
        return VERSION_KEY;
    }

    @Override
    public int getVersion() {
        return VERSION.intValue();
    }

    @Override
    public Class<NotifyDrasaZaData> getDataClass() {
        return NotifyDrasaZaData.class;
    }

    @Override
    public long getExpirationMillis() {
        return CACHE_LIFETIME;
    }
}
