/*
 * Callback that EventStore's fetchItems and removeItems take.
 */
package app.core2;

public interface ResultCallback {
    void onResult(String str, String str2, Long l);
}
