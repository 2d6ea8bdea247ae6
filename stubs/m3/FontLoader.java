package m3;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** AndroidX core's font loading (ResourcesCompat.getFont) under the shortened package's readable name. */
public final class FontLoader {
    public static Typeface loadFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
