/*
 * Glide loader for MediaStore image URIs that serves only thumbnail-size requests, using
 * ThumbFetcher. The factory passes its context to each loader it builds.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {

    public static class MediaStoreImageLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreImageLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }
    }

    public final Context appContext;

    public MediaStoreImageLoader(Context context) {
        // Keeps the application context rather than the context passed in, so the loader does not
        // hold on to the caller's context.
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        // Rejects URIs with a "video" path segment, which MediaStoreVideoLoader accepts through
        // the exact opposite check.
        return MediaStoreUtil.isMediaStoreUri(model) && !model.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Sizes that fail the thumbnail check return null, which tells Glide this loader cannot
        // serve the request, so other loaders registered for the URI are tried.
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData<>(new ObjectKey(model),
                    ThumbFetcher.buildImageFetcher(appContext, model));
        }
        return null;
    }
}
