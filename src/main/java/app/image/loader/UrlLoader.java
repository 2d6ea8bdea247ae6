/*
 * Adapts java.net.URL models to whatever GlideUrl-to-InputStream loader is registered: it wraps
 * each URL in a GlideUrl and delegates. URL requests therefore share that loader's fetching and
 * caching.
 */
package app.image.loader;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up from the registry when the factory builds the loader, not
            // fixed in this class.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }
    }

    public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public boolean handles(URL url) {
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // A new GlideUrl wraps the URL on each call, and the size and options pass through
        // unchanged.
        return urlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }
}
