package strings;

/** Joins a text, a number and a text into one string. */
public final class IndexKeyFormat {
    private IndexKeyFormat() {
    }

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
