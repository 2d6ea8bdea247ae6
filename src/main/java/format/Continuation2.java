package format;

/** Appends the last field of a generated model's toString() and closes it. */
public final class Continuation2 {

    private Continuation2() {
    }

    public static String finish(StringBuilder sb, String value, String separator, String suffix) {
        sb.append(value);
        sb.append(separator);
        sb.append(suffix);
        sb.append("\n}");
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, String value, String separator, String suffix) {
        sb.append(value);
        sb.append(separator);
        sb.append(suffix);
        sb.append("\n}");
        return sb.toString();
    }
}
