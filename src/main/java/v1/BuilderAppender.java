package v1;

/** Appends one field of a generated model's toString(), then the next field's label. */
public final class BuilderAppender {

    private BuilderAppender() {
    }

    public static void append(StringBuilder sb, String value, String separator, String nextLabel) {
        sb.append(value);
        sb.append(separator);
        sb.append(nextLabel);
    }
}
