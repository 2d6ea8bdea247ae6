/*
 * Coordinates image loading on the dispatcher thread. Each url gets one shared ImageDownloadTask,
 * kept in tasksByUrl until it reports a result, and each batch id maps to the tasks it still waits
 * for. download, getBitmap and startBatch find or create a task and call its load, which answers
 * from the memory cache or the disk cache, or else sends a network request. Replies and failures
 * arrive as event bus messages that handleMessage routes back to the task by request id. start
 * subscribes to those messages and reports low cache storage, and low-memory events empty the
 * shared bitmap cache.
 */
package notify.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;
import dagger.Lazy;
import appinfo.AppInfo;
import network.RequestFailure;
import notify.core.worker.NotifyDispatcher;
import notify2.DiskCache;
import api.DeviceInfo2;
import app.core2.EventStore;
import app.notify.support.ErrorLogger;
import ru.pelraro.libnotify.requests.response.ContentApiResponse;
import ru.pelraro.notify.core.requests.response.ResponseBase;

public class DownloadManagerImpl implements DownloadManager2, MessageHandler {
    /**
     * Static, so one cache is created by the first createTask and shared by every instance and
     * task; it is null until then.
     */
    public static androidx.collection.LruCache<String, Bitmap> sharedCache;
    public final Context context;
    public final Lazy<DiskCache> contentProvider;
    public final EventBus eventBus;
    public final Lazy<AppInfo> netFactory;
    public final Lazy<EventStore> downloaderProvider;
    public final NotifyDispatcher dispatcherProvider;
    public final DeviceInfo2 requestHelper;
    /**
     * One task per url while a load is outstanding; RemoveCallback deletes the entry when the task
     * reports, so a later request builds a fresh task.
     */
    public final Map<String, ImageDownloadTask> tasksByUrl = new HashMap();
    /**
     * Batch id to tasks not yet delivered; BatchCallback shrinks the list and drops it on
     * completion or failure.
     */
    public final Map<String, List<ImageDownloadTask>> batches = new HashMap();


    @Override
    public String startBatch(final List<String> list) {
        // Both maps are plain HashMaps, so this method rejects other threads instead of re-posting
        // the way download does.
        if (!dispatcherProvider.getHandler().isCurrentThread()) {
            throw new IllegalStateException("This method must be called from the dispatcher thread.");
        }
        // An empty list yields null, the same result as a batch that needs no waiting.
        if (list.isEmpty()) {
            return null;
        }
         String nextString;
        // Draws UUIDs until one is not already a live batch id.
        do {
             nextString = UUID.randomUUID().toString();
        } while (batches.containsKey(nextString));
         boolean allFinished = true;
        final List<ImageDownloadTask> pending = new ArrayList<>();
        Arrays.toString(list.toArray());
        for (final String s : list) {
            boolean done;
            // Empty urls count as done and never join the batch.
            if (TextUtils.isEmpty(s)) {
                done = true;
            } else {
                // Counted when its load runs below, once every task is in the batch.
                done = true;
                // An in-flight task for the same url is reused, so the url loads once and every
                // registered callback hears the result.
                ImageDownloadTask task = tasksByUrl.get(s);
                if (task == null) {
                    task = createTask(s);
                }
                List<ImageDownloadTask> batch = batches.get(nextString);
                if (batch == null) {
                    batch = new ArrayList<>(4);
                    batches.put(nextString, batch);
                }
                // The task is listed before any load runs, because a cached image calls back
                // synchronously from load, and BatchCallback must find the task to remove it.
                batch.add(task);
                final BatchCallback callback = new BatchCallback(this, nextString, task);
                task.callbacks.add(callback);
                pending.add(task);
            }
            allFinished &= done;
        }
        // Loads start only after every url is registered. Otherwise an early cached image could
        // empty the list and report the batch complete while later urls were still unadded.
        for (final ImageDownloadTask task : pending) {
            boolean done = false;
            try {
                // load returns a bitmap only when memory or disk served it synchronously. Null
                // means a network request was sent or a load was already running, so the batch
                // must wait.
                done = (task.load(requestHelper, netFactory.get(), dispatcherProvider) != null);
            } catch (Exception ex) {
                // A failure to start is logged and counted as not done, so the batch id is still
                // returned.
                ErrorLogger.logFormattedError("NotifyDownloadManagerImpl", ex, "Failed init download %s for %s", task.url, nextString);
            }
            allFinished &= done;
        }
        // every image was already available, so there is no batch to wait for
        if (allFinished) {
            return null;
        }
        return nextString;
    }


    /**
     * The RemoveCallback is registered at creation, ahead of any caller's callback, so it runs
     * first on every result.
     */
    public final ImageDownloadTask createTask(final String s) {
        if (sharedCache == null) {
            // 5242880 / 1024 is 5120, meaning 5120 KB (5 MB) under BitmapLruCache's sizeOf.
            sharedCache = new BitmapLruCache(5242880 / 1024);
        }
        final ImageDownloadTask task = new ImageDownloadTask(s, sharedCache, contentProvider);
        tasksByUrl.put(s, task);
        task.callbacks.add(new RemoveCallback(this, s));
        return task;
    }


    @Override
    public void start() {
          List<MessageType> types = Arrays.asList(MessageType.SERVER_ACTION_FAILURE, MessageType.SERVER_ACTION_REMOVED, MessageType.SERVER_ACTION_RESULT, MessageType.APP_ON_LOW_MEMORY);
        eventBus.subscribe(types, this);
          File dir = context.getCacheDir();
        long free = dir.getFreeSpace();
        long total = dir.getTotalSpace();
        // at most 10 percent of the cache storage left
        if (100 * free / total <= 10L) {
            downloaderProvider.get().sendMessage("OnLowStorage",
                    String.format(Locale.US, "%s", Integer.valueOf((int) Math.floor(100.0 * free / total))),
                    null,
                    null,
                    5);
            eventBus.post(EventFactory.create(MessageType.APP_ON_LOW_STORAGE, null));
        }
    }


    @Override
    public void download(final String url, final BitmapCallback callback, final String tag) {
        // Calls from other threads are re-posted to the dispatcher handler and run later with the
        // same arguments.
        if (!dispatcherProvider.getHandler().isCurrentThread()) {
            dispatcherProvider.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    download(url, callback, tag);
                }
            });
            return;
        }
        ImageDownloadTask task = tasksByUrl.get(url);
        if (task == null) {
            if (tag == null) {
                callback.toString();
            }

            task = createTask(url);
        }

        // The callback is attached before load so that a cached image, delivered synchronously,
        // reaches it.
        task.callbacks.add(callback);
        try {
             // If the task is already loading, load returns at once and the callback waits for the
             // pending result.
             task.load(requestHelper, netFactory.get(), dispatcherProvider);
        } catch (Exception ex) {
            ErrorLogger.logFormattedError("NotifyDownloadManagerImpl", ex, "Failed init download %s for %s", url, tag);
        }
    }


    @Override
    public boolean handleMessage(final Message message) {
        final MessageType messageType = EventFactory.getType(message, "NotifyDownloadManagerImpl", 2);
        RequestFailure requestFailure = null;
        // This first switch only extracts the RequestFailure carrying the request id; each message
        // kind stores it in a different place.
        switch (messageType) {
            default: {
                break;
            }
            case SERVER_ACTION_RESULT: {
                final ResponseBase base = (ResponseBase) EventFactory.getBody(message);
                // For results, the id sits in the response field of the ResponseBase.
                requestFailure = base.response;
                break;
            }
            case SERVER_ACTION_REMOVED: {
                requestFailure = (RequestFailure) EventFactory.getBody(message);
                break;
            }
            case SERVER_ACTION_FAILURE: {
                requestFailure = (RequestFailure) EventFactory.getBodyAt(message, 0);
                break;
            }
            // Low memory empties the shared cache. It leaves requestFailure null, so the method
            // ends returning false.
            case APP_ON_LOW_MEMORY:
                if (sharedCache != null) {
                    sharedCache.evictAll();
                    break;
                }
        }
        // The request id is looked up in tasksByUrl, so it must equal the image url; unknown ids
        // return false.
        if (requestFailure != null && !TextUtils.isEmpty(requestFailure.getRequestId())) {
            ImageDownloadTask task = tasksByUrl.get(requestFailure.getRequestId());
            if (task == null) {
                return false;

            }
            // Each kind is re-read from the message and passed to the task, which checks again
            // that the request data matches its url.
            switch (messageType) {
                case SERVER_ACTION_FAILURE: {
                    return task.handleResponseMessage((RequestFailure)EventFactory.getBodyAt(message, 0));
                }default: {
                    return false;
                }
                case SERVER_ACTION_REMOVED: {
                    return task.handleResponseMessage((RequestFailure) EventFactory.getBody(message));
                }
                case SERVER_ACTION_RESULT: {
                    final ResponseBase base = (ResponseBase)EventFactory.getBody(message);
                    if (!(base instanceof ContentApiResponse)) {
                        return false;
                    }
                    final ContentApiResponse content = (ContentApiResponse)base;
                    // A result is applied only when its request data equals this task's url.
                    if (content.response.requestData.data.equals(task.url)) {
                        task.handleResponse(content);
                        return true;
                    }
                    return false;

                }
            }
        }
        return false;
    }

    @Override
    public Bitmap getBitmap(final String s, final String s2) {
        // Synchronous read: a memory-cache hit returns at once without creating a task.
        if (!dispatcherProvider.getHandler().isCurrentThread()) {
            throw new IllegalStateException("This method must be called from the dispatcher thread.");

        }

        if (s == null) {
            return null;
        }
        Bitmap bitmap = sharedCache != null ? sharedCache.get(s) : null;
        if (bitmap != null) {
            return bitmap;
        }
        Arrays.toString(tasksByUrl.keySet().toArray());
        ImageDownloadTask task = tasksByUrl.get(s);
        // On a miss, load tries the disk cache, or sends a network request and returns null. The
        // later result then reaches only callbacks already on the task.
        if (task == null) {
            task = createTask(s);
        }

        try {
            bitmap = task.load(requestHelper, netFactory.get(), dispatcherProvider);
            return bitmap;
        } catch (Exception ex) {
            // s2 is used only in this log message.
            ErrorLogger.logFormattedError("NotifyDownloadManagerImpl", ex, "Failed init download %s for %s", s, s2);
            return null;
        }
    }

    public DownloadManagerImpl( final Lazy<AppInfo> netFactory,   final DeviceInfo2 requestHelper, final EventBus eventBus, final Lazy<DiskCache> contentProvider, final NotifyDispatcher dispatcherProvider,   final Context context,   final Lazy<EventStore> downloaderProvider) {
        this.netFactory = netFactory;
        this.requestHelper = requestHelper;
        this.eventBus = eventBus;
        this.contentProvider = contentProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.context = context;
        this.downloaderProvider = downloaderProvider;
    }

}
