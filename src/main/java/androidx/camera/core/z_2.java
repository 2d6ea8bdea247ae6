package androidx.camera.core;

/** Shared helper: a builder that starts with a label, a number and a second label. */
public final class z_2 {
    public static StringBuilder a(String first, long value, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(value);
        sb.append(second);
        return sb;
    }
}
