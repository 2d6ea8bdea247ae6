/*
 * Joins two strings around one char; a null string is appended as "null".
 */
package app.text;

public final class StringConcatUtil {
    public static String concat(String left, char c, String right) {
        StringBuilder sb = new StringBuilder();
        sb.append(left);
        sb.append(c);
        sb.append(right);
        return sb.toString();
    }
}
