package androidx.databinding;

/** Shared helper of the binder mappers' messages: the text followed by the value. */
public final class g_2 {
    public static String a(String text, Object value) {
        return text + value;
    }
}
