/*
 * Glide loader that turns a GlideUrl into an InputStream through HttpUrlFetcher, taking the
 * timeout from the request options. Loaders built by one factory share its ModelCache, so equal
 * URLs seen by any of them resolve to the first GlideUrl instance stored.
 */
package app.image.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.Objects;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Memory-only option with a default of 2500, read for each request in buildLoadData.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public static class HttpGlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Holds up to 500 entries and lives as long as the factory.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }
    }

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        ModelCache<GlideUrl, GlideUrl> local = modelCache;
        if (local != null) {
            // Width and height are fixed at 0, so the key depends only on the URL and not on the
            // requested size.
            GlideUrl cached = local.get(model, 0, 0);
            if (cached == null) {
                // On first sighting the model is cached as its own value, and a later equal URL
                // takes the else branch and reuses this instance.
                local.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }
        // Falls back to the 2500 default when the request did not set the option.
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
    }

}
