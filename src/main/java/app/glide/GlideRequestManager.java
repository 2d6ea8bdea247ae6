/*
 * Request manager that makes every builder it creates a GlideRequestBuilder and keeps its default
 * options as GlideOptions. asBitmap, asDrawable and both load methods reach the builder through
 * as, which is why their casts to GlideRequestBuilder hold.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Every builder from this manager is a GlideRequestBuilder. It gets this manager's fields
        // glide and context.
        return new GlideRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object obj) {
        // Both loads start from asDrawable() and then set the source, so they build on its setup.
        return (GlideRequestBuilder<Drawable>) asDrawable().load(obj);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String str) {
        return (GlideRequestBuilder<Drawable>) asDrawable().load(str);
    }
}
