package android.support.v4.media;

/** Shared helper of the model classes' toString(): a builder that starts with two strings. */
public final class f_2 {
    public static StringBuilder a(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
