package androidx.camera.core;

/** A shortened-name string helper (an outlined concatenation): a joins a text and a number. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String text, int value) {
        return text + value;
    }
}
