/*
 * Contract for starting the component, downloading images by url through callbacks, reading them
 * synchronously, and starting batch downloads.
 */
package notify.image;

import android.graphics.Bitmap;

import java.util.List;

import notify.core.worker.Startable;

public interface DownloadManager2 extends Startable {
    void download(String url, BitmapCallback callback, String tag);

    Bitmap getBitmap(String url, String tag);

    String startBatch(List<String> urls);
}
