package futures;

/** Appends a model's last field value and the closing text, and returns the finished string. */
public final class Continuation2 {
    private Continuation2() {
    }

    public static String finish(StringBuilder sb, String value, String separator, String nextLabel) {
        return sb.append(value).append(separator).append(nextLabel).toString();
    }
}
