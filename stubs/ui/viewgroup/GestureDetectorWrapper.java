package ui.viewgroup;

import android.content.Context;
import android.view.GestureDetector;

/**
 * AndroidX core's GestureDetectorCompat under a readable name: holder is its implementation, whose detector is the
 * platform GestureDetector that gets the touch events (all that the compat class does on API 18 and later).
 */
public final class GestureDetectorWrapper {
    public final Holder holder;

    public GestureDetectorWrapper(Context context, GestureDetector.OnGestureListener listener) {
        holder = new Holder(new GestureDetector(context, listener));
    }

    public static final class Holder {
        public final GestureDetector detector;

        Holder(GestureDetector detector) {
            this.detector = detector;
        }
    }
}
