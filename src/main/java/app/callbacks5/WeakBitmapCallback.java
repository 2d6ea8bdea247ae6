/*
 * Forwards loaded bitmaps to a callback held only weakly, and moves each delivery onto the main
 * thread by posting a BitmapDispatch.
 */
package app.callbacks5;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import notify.image.BitmapCallback;

public class WeakBitmapCallback implements BitmapCallback {
    public final WeakReference<BitmapCallback> callbackRef;
    public final Handler mainHandler;

    public WeakBitmapCallback(BitmapCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        // The Handler is bound to the main looper whatever thread builds this object, so onLoaded
        // may be called from any thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        BitmapCallback cb = this.callbackRef.get();
        // A collected callback means the bitmap is silently dropped; otherwise the strong
        // reference passed to BitmapDispatch keeps the callback alive until the posted runnable
        // runs.
        if (cb == null) return;

        this.mainHandler.post(new BitmapDispatch(cb, bitmap));
    }
}
