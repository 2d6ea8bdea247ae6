/*
 * Supplies a static map of default switches, ten notify_ keys that are all true except
 * notify_restrict_background_optimization, and passes the given Preferences to its
 * PreferenceWriter base.
 */
package app.core2;

import java.util.HashMap;

import app.device2.Preferences;
import notify.core.worker.PreferenceWriter;

public final class NotifyDefaults extends PreferenceWriter {
    /**
     * Filled once by the static block when the class loads. Because it is a mutable HashMap, any
     * entry changed at runtime affects every reader.
     */
    public static final HashMap<String, Boolean> defaultFlags;
    static {
        defaultFlags = new HashMap<>();
        defaultFlags.put("notify_upload_events", true);
        defaultFlags.put("notify_save_events", true);
        defaultFlags.put("notify_use_aggregation", true);
        defaultFlags.put("notify_keep_activity", true);
        defaultFlags.put("notify_keep_toast", true);
        defaultFlags.put("notify_restore_content", true);
        defaultFlags.put("notify_device_id_tracking", true);
        defaultFlags.put("notify_use_inapp", true);
        defaultFlags.put("notify_use_banner", true);
        defaultFlags.put("notify_restrict_background_optimization", false);
    }

    public NotifyDefaults(final Preferences preferences) {
        super(preferences);
    }
}
