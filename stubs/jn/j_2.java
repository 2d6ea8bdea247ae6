package jn;

import kotlin.text.StringsKt;

/** Kotlin's StringsKt (number conversions) under its shortened name: L toDoubleOrNull, N toLongOrNull. */
public final class j_2 {
    private j_2() {
    }

    public static Double L(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Long N(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
