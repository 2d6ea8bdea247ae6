package text;

/** Appends a model field's value, the separator and the next field's label to a toString builder. */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    public static void append(StringBuilder sb, String value, String separator, String nextLabel) {
        sb.append(value).append(separator).append(nextLabel);
    }
}
