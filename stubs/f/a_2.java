package f;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat under its shortened name (issue 4): a getDrawable. */
public final class a_2 {
    public static Drawable a(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
