package coroutine;

import android.content.Context;

/** Process-wide state of the coroutine helpers: the application context, kept by the first init. */
public final class CoroutineUtils {
    public static Context appContext;

    public static synchronized void init(Context context) {
        if (appContext == null) appContext = context.getApplicationContext();
    }
}
