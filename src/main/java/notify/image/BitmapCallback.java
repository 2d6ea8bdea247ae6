/*
 * Receives the outcome of an image load: a decoded bitmap, or null when loading failed.
 */
package notify.image;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onLoaded(Bitmap bitmap);
}
