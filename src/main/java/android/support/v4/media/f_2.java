package android.support.v4.media;

/**
 * A shortened-name helper of the generated API models' toString: a starts a StringBuilder with
 * its two texts.
 */
public final class f_2 {
    private f_2() {
    }

    public static StringBuilder a(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
