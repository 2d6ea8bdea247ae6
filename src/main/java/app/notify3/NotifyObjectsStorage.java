/*
 * Supplies the settings LogicStorage needs to keep NotifyPushLogicData: the storage name, the key
 * that holds its version, version 4, a fixed expiry and the class of the stored data.
 */
package app.notify3;

import ru.pelraro.libnotify.logic.storage.push.NotifyPushLogicData;

import app.device2.LogicStorage;
import app.device2.Preferences;

public class NotifyObjectsStorage extends LogicStorage<NotifyPushLogicData> {

    /**
     * getVersion unboxes this constant, so every instance reports the same version.
     */
    public static final Integer VERSION = 4;

    public NotifyObjectsStorage(Preferences preferences) {
        super(preferences);
    }

    @Override
    public String getStorageName() {
        return "notify_objects";
    }

    @Override
    public String getVersionKey() {
        return "notify_objects_version";
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    @Override
    public long getExpirationMillis() {
        // seven days in milliseconds
        return 604800000L;
    }

    @Override
    public Class<NotifyPushLogicData> getDataClass() {
        return NotifyPushLogicData.class;
    }
}
