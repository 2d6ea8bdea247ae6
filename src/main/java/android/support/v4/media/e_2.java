package android.support.v4.media;

/** Shared helper: a builder that starts with the given string. */
public final class e_2 {
    public static StringBuilder a(String first) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        return sb;
    }
}
