package nb;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/**
 * Stand-in (ParcelableParser's library-internal kinds): ExtractorsFactory's default method body
 * under its shortened name; a ignores the uri and headers and creates the factory's extractors; b creates none (the
 * empty factory).
 */
public final class m_2 {
    private m_2() {
    }

    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    public static Extractor[] b() {
        return new Extractor[0];
    }
}
