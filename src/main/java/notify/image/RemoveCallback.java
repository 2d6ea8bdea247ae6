/*
 * Removes a url's task from the owner's tasksByUrl once it reports any result, so later requests
 * create a new task.
 */
package notify.image;

import android.graphics.Bitmap;

public class RemoveCallback implements BitmapCallback {
    public final DownloadManagerImpl owner;
    public final String url;

    @Override
    public void onLoaded(Bitmap result) {
        this.owner.tasksByUrl.remove(this.url);
    }

    public RemoveCallback(DownloadManagerImpl owner, String url) {
        this.owner = owner;
        this.url = url;
    }
}
