package text;

/** String helpers: concatenation, blank and empty checks, prefix test, comparison. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String append(String value, String suffix) {
        return value + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static boolean isBlank(CharSequence value) {
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** mask is the defaults mask of the Kotlin call it stands for; ignoreCase is honoured as given. */
    public static boolean startsWith(String value, String prefix, boolean ignoreCase, int mask) {
        return value.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return first == null ? second == null : ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
