/*
 * Tracks one task inside one batch. On a bitmap it removes the task from the owner's list for that
 * batch id, and when the list becomes empty it drops the batch and posts NOTIFY_DOWNLOAD_BATCH
 * with true. On null it drops the whole batch and posts the same event with false.
 */
package notify.image;

import android.graphics.Bitmap;

import java.util.List;

import di.providers.EventFactory;
import di.providers.MessageType;

public class BatchCallback implements BitmapCallback {
    public final DownloadManagerImpl owner;
    public final String batchId;
    public final ImageDownloadTask task;

    @Override
    public void onLoaded(Bitmap result) {
        DownloadManagerImpl c = this.owner;
        String bId = this.batchId;
        ImageDownloadTask t = this.task;
        // One failed image fails the whole batch; later successful callbacks for that id find no
        // list and do nothing.
        if (result == null) {
            c.batches.remove(bId);
            c.eventBus.post(EventFactory.createWithArgs(MessageType.NOTIFY_DOWNLOAD_BATCH, bId, Boolean.valueOf(false)));
            return;
        }
        List<ImageDownloadTask> tasks = c.batches.get(bId);
        if (tasks != null) {
            // remove matches by url through ImageDownloadTask.equals.
            if (tasks.remove(t)) {  String str = t.url;
            } else {   String str = t.url;
            }
            // the whole batch has been downloaded
            if (tasks.isEmpty()) {
                c.batches.remove(bId);
                c.eventBus.post(EventFactory.createWithArgs(MessageType.NOTIFY_DOWNLOAD_BATCH, bId, Boolean.valueOf(true)));
            }
        }
    }

    public BatchCallback(DownloadManagerImpl owner, String batchId, ImageDownloadTask task) {
        this.owner = owner;
        this.batchId = batchId;
        this.task = task;
    }
}
