/*
 * Holds a constant array of four strings and returns a string's length modulo ten as text, with
 * null giving "0".
 */
package app.core2;

public class EventValueUtils {
    public static final String[] INVALID_VALUES = new String[]{"9774d56d682e549c", "unknown", "", "null"};

    public static String lengthBucket(String s) {
        if (s == null) return "0";
        return String.valueOf(s.length() % 10);
    }

}
