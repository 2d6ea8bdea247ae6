package app.glide;

import android.content.Context;

import com.bumptech.glide.i_2;

import w7.m_2;

public class GlideRequestManager extends i_2 {
    public GlideRequestManager(com.bumptech.glide.c_2 glide, w7.h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override // com.bumptech.glide.i_2
    public <ResourceType> GlideRequestBuilder<ResourceType> f(Class<ResourceType> cls) {
        // Every builder from this manager is a GlideRequestBuilder. It gets this manager's fields
        // a and b.
        return new GlideRequestBuilder<>(this.a, this, cls, this.b);
    }

    @Override // com.bumptech.glide.i_2
    public com.bumptech.glide.h_2 g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override // com.bumptech.glide.i_2
    public com.bumptech.glide.h_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override // com.bumptech.glide.i_2
    public void p(z7.h_2 options) {
        // Options are always stored as GlideOptions. Any other options object is first copied into
        // a new GlideOptions.
        if (options instanceof GlideOptions) {
            super.p(options);
        } else {
            super.p(new GlideOptions().applyOptions(options));
        }
    }

    @Override // com.bumptech.glide.i_2
    public com.bumptech.glide.h_2 m(Object obj) {
        // m and n start from k() and then set the source, so they build on k()'s setup.
        return (GlideRequestBuilder) k().X(obj);
    }

    @Override // com.bumptech.glide.i_2
    public com.bumptech.glide.h_2 n(String str) {
        return (GlideRequestBuilder) k().Y(str);
    }
}
