package d;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * AndroidX core-ktx's bundleOf (androidx.core.os.BundleKt) under its shortened name. w takes
 * Kotlin pairs or lk.e_2 pairs; the library builds the Bundle.
 */
public final class h_2 {
    private h_2() {
    }

    @SuppressWarnings("unchecked")
    public static Bundle w(Object... pairs) {
        Pair<String, Object>[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            Object p = pairs[i];
            converted[i] = p instanceof lk.e_2
                    ? new Pair<>((String) ((lk.e_2<?, ?>) p).a, ((lk.e_2<?, ?>) p).b)
                    : (Pair<String, Object>) p;
        }
        return BundleKt.bundleOf(converted);
    }
}
