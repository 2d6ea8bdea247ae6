package format;

/** Appends a model field's value, the separator and the next field's label to a toString builder. */
public final class StringFieldAppender {
    private StringFieldAppender() {
    }

    public static void append(StringBuilder sb, String value, String separator, String nextLabel) {
        sb.append(value).append(separator).append(nextLabel);
    }
}
