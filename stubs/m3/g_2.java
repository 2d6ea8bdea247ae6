package m3;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * AndroidX core's ResourcesCompat under its shortened name: b getFont, c loadFont (the cached font
 * only, or an asynchronous load that answers the callback), c_2 its FontCallback.
 */
public final class g_2 {
    public static Typeface b(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface c(Context context, int id, TypedValue value, int style, c_2 callback, Handler handler,
            boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        if (isCachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (callback == null) {
            return ResourcesCompat.getFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, handler);
        return null;
    }

    /** ResourcesCompat.FontCallback: d the retrieval failed, e the font was retrieved, a callbackFailAsync. */
    public abstract static class c_2 extends ResourcesCompat.FontCallback {
        public abstract void d(int reason);

        public abstract void e(Typeface font);

        @Override
        public void onFontRetrievalFailed(int reason) {
            d(reason);
        }

        @Override
        public void onFontRetrieved(Typeface font) {
            e(font);
        }

        public final void a(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }
    }
}
