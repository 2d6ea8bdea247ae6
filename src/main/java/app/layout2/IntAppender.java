/*
 * Appends an int and a char, returning the builder's full text.
 */
package app.layout2;

public final class IntAppender {
    public static String appendIntAndChar(StringBuilder builder, int i, char c) {
        builder.append(i);
        builder.append(c);
        return builder.toString();
    }
}
