/*
 * Configures a LogicStorage for NotifyInAppLogicData. It supplies the storage name, the key that
 * holds its version, version 2 and a seven-day expiration.
 */
package app.notify.inapp;

import java.util.concurrent.TimeUnit;

import ru.pelraro.libnotify.logic.storage.inapp.NotifyInAppLogicData;

import app.device2.LogicStorage;
import app.device2.Preferences;

public class NotifyInAppTable extends LogicStorage<NotifyInAppLogicData> {

    private final static String FILE_NAME = "notify_inapp_objects";
    private final static String VERSION_NAME = "notify_inapp_objects_version";

    /**
     * Returned by getVersion. Being public and static, it is readable without an instance.
     */
    public final static Integer version = 2;

    public NotifyInAppTable(Preferences preferences) {
        super(preferences);
    }

    @Override
    public long getExpirationMillis() {
        // Seven days is 7 × 86,400,000 = 604,800,000 ms.
        return TimeUnit.DAYS.toMillis(7);
    }

    @Override
    public Class<NotifyInAppLogicData> getDataClass() {
        return NotifyInAppLogicData.class;
    }

    @Override
    public String getStorageName() {
        return FILE_NAME;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getVersionKey() {
        return VERSION_NAME;
    }
}
