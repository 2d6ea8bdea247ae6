package s2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** AndroidX core-ktx's DrawableKt under its shortened name (issue 4): x toBitmap. */
public final class i_2 {
    public static Bitmap x(Drawable drawable, int width, int height, Bitmap.Config config) {
        return DrawableKt.toBitmap(drawable, width, height, config);
    }
}
