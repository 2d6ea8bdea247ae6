/*
 * Builder for one image request that produces TranscodeType, for example Bitmap or Drawable. Its
 * methods fall into three groups: option setters such as sizing, caching and transformations;
 * source setters, the load overloads; and listener setters. The caller sets the source and options
 * before starting the request through the parent RequestBuilder. Because each method returns this
 * builder or a copy of it, calls can be chained in any order.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Each override casts the parent's result back to GlideRequestBuilder so chained calls keep this
 * type. GlideRequestManager.as is where these builders are created.
 */
@SuppressWarnings("unchecked")
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * cls is the type the request is transcoded to, and requestManager ties the request to that
     * manager's lifecycle.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> lock() {
        // Marks the builder locked and returns this builder itself.
        return (GlideRequestBuilder) super.lock();
    }

    public GlideRequestBuilder<TranscodeType> loadString(String str) {
        // Same as load(str).
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int size) {
        // Square override: override(100) becomes override(100, 100).
        return (GlideRequestBuilder) override(size, size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int i) {
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y obj) {
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        return (GlideRequestBuilder) super.skipMemoryCache(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        return (GlideRequestBuilder) super.useAnimationPool(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    public GlideRequestBuilder<TranscodeType> thumbnail(RequestListener<TranscodeType> listener) {
        // Calls addListener, the same as addListener(listener) below.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // Replaces any listeners added earlier with this single one, while addListener below adds
        // to them.
        return (GlideRequestBuilder) super.listener(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        // All source overloads (File, String, Uri, Object) go to the parent's load, and the result
        // is cast back to this type.
        return (GlideRequestBuilder) super.load(file);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }
}
