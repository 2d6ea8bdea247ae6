/*
 * Appends a boolean and a char, returning the builder's full text.
 */
package app.layout2;

public final class BoolAppender {
    public static String appendBoolAndChar(StringBuilder builder, boolean z, char c) {
        builder.append(z);
        builder.append(c);
        return builder.toString();
    }
}
