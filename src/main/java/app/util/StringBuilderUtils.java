package app.util;

public final class StringBuilderUtils {
    /**
     * Дописывает число и символ в StringBuilder и возвращает полученную строку.
     */
    public static String appendToString(StringBuilder builder, long value, char suffix) {
        // The builder is changed in place, and the result includes anything already in it.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
