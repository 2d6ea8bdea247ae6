/*
 * Pairs a bitmap with its callback as a Runnable, so WeakBitmapCallback can post the delivery to
 * the main thread, where run() calls onLoaded.
 */
package app.callbacks5;

import android.graphics.Bitmap;

import notify.image.BitmapCallback;

public class BitmapDispatch implements Runnable {
    public final BitmapCallback callback;
    public final Bitmap bitmap;

    public BitmapDispatch(BitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.onLoaded(bitmap);
    }
}
