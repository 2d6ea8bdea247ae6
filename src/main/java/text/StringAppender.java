package text;

/** Appends a model field's value, the separator and the next field's label to a toString builder. */
public final class StringAppender {
    private StringAppender() {
    }

    public static void appendAll(StringBuilder sb, String value, String separator, String nextLabel) {
        sb.append(value).append(separator).append(nextLabel);
    }
}
