package app.window;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * A toast whose view, on Android 7.1, gets a WindowSafeContext, so that a toast shown after its
 * window token is gone is logged instead of crashing the app.
 */
public final class Toast2 {

    public static final int defaultDuration = Toast.LENGTH_SHORT;

    public final Toast toast;

    public Toast2(Toast toast) {
        this.toast = toast;
    }

    public static Toast2 makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        View view = toast.getView();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && view != null) {
            try {
                Field field = View.class.getDeclaredField("mContext");
                field.setAccessible(true);
                field.set(view, new WindowSafeContext(view.getContext()));
            } catch (Throwable ignored) {
                // The toast keeps its own context.
            }
        }
        return new Toast2(toast);
    }

    public static void show(Context context, CharSequence text, int duration) {
        makeText(context, text, duration).show();
    }

    public void show() {
        toast.show();
    }
}
