package jn;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt under its shortened name: S is isBlank. */
public final class k_2 {
    private k_2() {
    }

    public static boolean S(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
