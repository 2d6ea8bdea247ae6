/*
 * Memory cache of bitmaps keyed by url, with capacity and entry sizes both counted in kilobytes of
 * pixel data.
 */
package notify.image;

import android.graphics.Bitmap;

public class BitmapLruCache extends androidx.collection.LruCache<String, Bitmap> {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    // entries are measured in kilobytes
    @Override
    public int sizeOf(String key, Bitmap value) {
        // Integer division truncates, so a bitmap under 1024 bytes counts as zero.
        return value.getByteCount() / 1024;
    }
}
