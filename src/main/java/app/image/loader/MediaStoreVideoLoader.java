/*
 * Glide loader for MediaStore video URIs that returns a stored thumbnail only when the request is
 * thumbnail-sized and its target frame option is -1. In every other case it returns null, leaving
 * the request to other loaders.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {

    public static class MediaStoreVideoLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreVideoLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(context);
        }
    }

    /**
     * Application context taken in the constructor, so the loader does not keep the context it was
     * given.
     */
    public final Context appContext;

    public MediaStoreVideoLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        // Matches only URIs with a "video" path segment, the complement of MediaStoreImageLoader
        // within MediaStore URIs.
        return MediaStoreUtil.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // Despite the variable name, this is the requested target frame, and only -1 passes.
            Long durationUs = options.get(VideoDecoder.TARGET_FRAME);
            // A missing option or any explicit frame, such as 1000000, returns null. The null
            // check comes first so a missing value is never unboxed.
            if (durationUs != null && durationUs == -1) {
                return new ModelLoader.LoadData<>(new ObjectKey(model),
                        ThumbFetcher.buildVideoFetcher(appContext, model));
            }
        }
        return null;
    }
}
