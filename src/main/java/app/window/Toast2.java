package app.window;

import android.content.Context;
import android.widget.Toast;

/** A toast made and shown the one way the app does it; the Toast itself stays reachable. */
public final class Toast2 {

    public static final int defaultDuration = Toast.LENGTH_SHORT;

    public final Toast toast;

    public Toast2(Toast toast) {
        this.toast = toast;
    }

    public static Toast2 makeText(Context context, CharSequence text, int duration) {
        return new Toast2(Toast.makeText(context, text, duration));
    }

    public static Toast2 makeText(Context context, int resId, int duration) {
        return new Toast2(Toast.makeText(context, resId, duration));
    }

    public static void show(Context context, CharSequence text, int duration) {
        makeText(context, text, duration).show();
    }

    public void show() {
        toast.show();
    }
}
