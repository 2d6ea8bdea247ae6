package strings;

/** Appends a model field's value, the separator and the next field's label to a toString builder. */
public final class ToStringAppender {
    private ToStringAppender() {
    }

    public static void append(StringBuilder sb, String value, String separator, String nextLabel) {
        sb.append(value).append(separator).append(nextLabel);
    }
}
