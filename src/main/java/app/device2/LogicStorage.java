package app.device2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import json.JsonUtils;

/**
 * The notification logics' data by message id, kept in Preferences as one JSON object under the storage name.
 * load reads it once: data written under another version is dropped, and so is each entry older than the
 * expiration. Changes made through items are written back by save.
 */
public abstract class LogicStorage<T extends Clock> {
    public final Preferences preferences;
    public Map<String, T> items;

    public LogicStorage(Preferences preferences) {
        this.preferences = preferences;
    }

    public abstract long getExpirationMillis();

    public abstract Class<T> getDataClass();

    public abstract String getStorageName();

    public abstract int getVersion();

    public abstract String getVersionKey();

    public void load() {
        if (items != null) {
            return;
        }
        items = new HashMap<>();
        Integer version = preferences.getInteger(getVersionKey(), null);
        if (version == null || version != getVersion()) {
            preferences.remove(getStorageName()).putInt(getVersionKey(), getVersion()).apply();
            return;
        }
        String stored = preferences.getValue(getStorageName());
        if (stored == null) {
            return;
        }
        long now = System.currentTimeMillis();
        boolean expired = false;
        try {
            JSONObject json = new JSONObject(stored);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                T value = JsonUtils.fromJson(json.getString(key), getDataClass());
                if (value == null || now - value.getTimeMillis() > getExpirationMillis()) {
                    expired = true;
                } else {
                    items.put(key, value);
                }
            }
        } catch (JSONException e) {
            expired = true;
        }
        if (expired) {
            save();
        }
    }

    public void save() {
        load();
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, T> entry : items.entrySet()) {
                json.put(entry.getKey(), JsonUtils.toJson(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        preferences.putString(getStorageName(), json.toString()).apply();
    }

    public void put(String key, T value) {
        load();
        items.put(key, value);
        save();
    }

    public void remove(String key) {
        load();
        if (items.remove(key) != null) {
            save();
        }
    }

    public Collection<T> values() {
        load();
        return items.values();
    }

    public boolean isEmpty() {
        load();
        return items.isEmpty();
    }
}
