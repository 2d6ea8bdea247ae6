/*
 * Base class that writes Boolean values into a Preferences store as integers.
 */
package notify.core.worker;

import app.device2.Preferences;

public abstract class PreferenceWriter {
    public final Preferences storage;

    public PreferenceWriter(Preferences preferences) {
        this.storage = preferences;
    }

    public void putBoolean(String key, Boolean value) {
        // A null value leaves the stored entry untouched; true stores 1 and false stores 0.
        if (value == null) {
            return;
        }
        this.storage.putInt(key, Boolean.TRUE.equals(value) ? 1 : 0);
        value.booleanValue();
    }
}
