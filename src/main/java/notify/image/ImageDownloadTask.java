/*
 * Loads one url's image and fans the result out to its callbacks. load, on the dispatcher thread,
 * tries the shared memory cache, then a disk-cache stream, and otherwise sends a content request
 * and returns null. The reply later comes in through handleResponse, or through
 * handleResponseMessage for failures and removals. The loading flag turns repeated load calls into
 * no-ops until notifyCallbacks clears it, and every successful decode is stored in the memory
 * cache.
 */
package notify.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;
import appinfo.AppInfo;
import network.RequestFailure;
import notify.core.worker.NotifyDispatcher;
import notify2.DiskCache;
import api.DeviceInfo2;
import ru.pelraro.libnotify.requests.ContentRequest;
import ru.pelraro.libnotify.requests.response.ContentApiResponse;

public class ImageDownloadTask {
    /**
     * Invoked in insertion order by notifyCallbacks.
     */
    public final List<BitmapCallback> callbacks = new ArrayList();
    public final androidx.collection.LruCache<String, Bitmap> cache;
    public final Lazy<DiskCache> streamProvider;
    /**
     * Set by load and cleared only in notifyCallbacks; while it is set, load returns null without
     * doing anything.
     */
    public boolean loading;
    public final String url;

    public final void handleResponse(final ContentApiResponse shot) {
        // A null response or missing content reports null to every callback, which also clears
        // loading.
        if (shot == null) {
            this.notifyCallbacks(null);
            return;
        }
        final InputStream content = shot.content;
        if (content == null) {
            this.notifyCallbacks(null);
            return;
        }
        Bitmap decoded;
        try {
            decoded = this.decodeStream(content);
        } catch (IOException e) {
             this.notifyCallbacks(null);
            return;
        } finally {
            try {
                content.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        this.notifyCallbacks(decoded);
    }

    public final boolean handleResponseMessage(final RequestFailure error) {
        // Only a ContentRequest for this task's url is accepted, and it is reported as a null
        // result.
        if (!(error instanceof ContentRequest)) {
            return false;
        }
        if (!((ContentRequest) error).requestData.data.equals(this.url)) {
            return false;
        }
        this.handleResponse(null);
        return true;
    }

    public ImageDownloadTask(final String url,   final androidx.collection.LruCache<String, Bitmap> cache,   final Lazy<DiskCache> streamProvider) {
        this.url = url;
        this.cache = cache;
        this.streamProvider = streamProvider;
    }

    public final Bitmap decodeStream(final InputStream inputStream) throws IOException {
        InputStream stream = inputStream;
        // a consumed stream is rewound, or reopened from the disk cache
        if (stream.available() == 0) {
            if (stream.markSupported()) {
                stream.reset();
            } else if (stream instanceof FileInputStream) {
                stream.close();
                // A reopened stream belongs to this method and is closed below; the caller's own
                // stream is left for the caller to close.
                stream = streamProvider.get().openStream(this.url);
            }
        }
        final Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(stream);
        } finally {
            if (stream != inputStream && stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // BitmapFactory returns null for data it can't decode; that becomes an IOException so
        // callers take their failure path.
        if (bitmap == null) {
            throw new IOException(android.support.v4.media.e_2.a("Can't decode an image from url: ").append(this.url).toString());
        }
        // Storing here serves the next load of this url from memory.
        this.cache.put(this.url, bitmap);
         int size = bitmap.getByteCount() / 1024;
        return bitmap;
    }

    /**
     * Returns the bitmap only when memory or disk served it, after notifying callbacks. Returns
     * null when a load is already running or a network request was sent.
     */
    public Bitmap load(final DeviceInfo2 request, final AppInfo net, final NotifyDispatcher sync) {
        if (!sync.getHandler().isCurrentThread()) {
            throw new IllegalStateException("This method must be called from the dispatcher thread.");
        }
        if (this.loading) {
            return null;
        }
        this.loading = true;
        // An empty url notifies null, which clears loading, and then throws, so callbacks and
        // caller both see the failure.
        if (TextUtils.isEmpty(this.url)) {
            this.handleResponse(null);
            throw new IllegalArgumentException("Content url empty");
        }
        final Bitmap cached = this.cache.get(this.url);
        if (cached != null) {
            this.notifyCallbacks(cached);
            return cached;
        }
        InputStream stream = this.streamProvider.get().openStream(this.url);

        if (stream != null) {
            Bitmap decoded = null;
            try {
                 decoded = this.decodeStream(stream);
                // Callbacks hear the disk copy at once; the finally block then closes the stream.
                this.notifyCallbacks(decoded);
            } catch (IOException ex) {
                // the stored copy can't be decoded, so the content is requested again below
            } finally {
                try {
                    stream.close();
                } catch (IOException ex2) {
                }
            }
            if (decoded != null) {
                return decoded;
            }
        }
        // handleMessage later matches the reply to this task by request id and request data
        // against the url.
        net.sendRequest(request.createContentRequest(this.url, "NotifyImageDownloadTask"));
        return null;
    }

    public final void notifyCallbacks(final Bitmap bitmap) {
        // loading is cleared before callbacks run, so a callback may call load again.
        this.loading = false;
        for (final BitmapCallback callback : this.callbacks) {
            callback.onLoaded(bitmap);
        }
    }

    /**
     * Equality and hash use only the url, with an exact class match, so BatchCallback can remove a
     * task from a batch list by value.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class<?> otherClass = o.getClass();
            final Class<ImageDownloadTask> ownClass = ImageDownloadTask.class;
            if (ownClass == otherClass) {
                return this.url.equals(((ImageDownloadTask) o).url);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

}
