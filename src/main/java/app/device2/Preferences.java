/*
 * Key-value store with chainable put and remove calls followed by apply; DefaultDeviceInfo keeps
 * the last advertising id under instance_advertising_id.
 */
package app.device2;

public interface Preferences {

    String getValue(String key);

    Preferences putInt(String key, int value);

    Preferences putLong(String key, long value);

    Preferences putString(String key, String value);

    Preferences remove(String key);

    void clear();

    void apply();

    Long getLong(String key, Long defValue);

    Integer getInteger(String key, Integer defValue);
}
