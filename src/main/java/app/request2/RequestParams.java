package app.request2;

import java.util.HashMap;

/**
 * A request's query parameters. accumulatedLength is the total length of the keys and values held, the size a
 * builder of the query string starts with.
 */
public class RequestParams extends HashMap<String, String> {
    public int accumulatedLength;

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        if (old != null) {
            accumulatedLength -= key.length() + old.length();
        }
        accumulatedLength += key.length() + (value == null ? 0 : value.length());
        return old;
    }
}
