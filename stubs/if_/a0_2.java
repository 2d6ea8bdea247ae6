package if_;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in (ParcelableParser's library-internal kinds): Crashlytics report's charset, a (UTF-8). */
public final class a0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private a0_2() {
    }
}
