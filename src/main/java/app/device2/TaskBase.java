package app.device2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A settings store kept in the SharedPreferences file its name gives. Values are held in memory as strings;
 * apply() hands the edits on to schedule(), which writes them to the file in the background, and executeNow()
 * writes them at once.
 */
public abstract class TaskBase implements Preferences {

    public final Context context;

    public final String name;

    private Map<String, String> values;

    /** Edits not yet written; a null value removes the key. */
    private final Map<String, String> changes = new HashMap<>();

    private boolean cleared;

    public TaskBase(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences file() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private synchronized Map<String, String> values() {
        if (values == null) {
            values = new HashMap<>();
            for (Map.Entry<String, ?> entry : file().getAll().entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return values;
    }

    private synchronized Preferences put(String key, String value) {
        if (value == null) {
            values().remove(key);
        } else {
            values().put(key, value);
        }
        changes.put(key, value);
        return this;
    }

    @Override
    public synchronized String getValue(String key) {
        return values().get(key);
    }

    @Override
    public Preferences putInt(String key, int value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public Preferences putLong(String key, long value) {
        return put(key, String.valueOf(value));
    }

    @Override
    public Preferences putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public Preferences remove(String key) {
        return put(key, null);
    }

    @Override
    public synchronized void clear() {
        values().clear();
        changes.clear();
        cleared = true;
    }

    @Override
    public void apply() {
        schedule();
    }

    @Override
    public Long getLong(String key, Long defValue) {
        String value = getValue(key);
        if (value == null) {
            return defValue;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public Integer getInteger(String key, Integer defValue) {
        String value = getValue(key);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private synchronized SharedPreferences.Editor edits() {
        SharedPreferences.Editor editor = file().edit();
        if (cleared) {
            editor.clear();
            cleared = false;
        }
        for (Map.Entry<String, String> change : changes.entrySet()) {
            if (change.getValue() == null) {
                editor.remove(change.getKey());
            } else {
                editor.putString(change.getKey(), change.getValue());
            }
        }
        changes.clear();
        return editor;
    }

    /** Writes the pending edits to the file in the background. */
    public synchronized void schedule() {
        edits().apply();
    }

    /** Writes the pending edits to the file before returning. */
    public void executeNow() {
        edits().commit();
    }
}
