package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.engine.j_2;

import java.io.File;

/**
 * Each override casts the parent's result back to GlideRequestBuilder so chained calls keep this
 * type. GlideRequestManager.f is where these builders are created.
 */
public class GlideRequestBuilder<TranscodeType> extends h_2 {
    public GlideRequestBuilder(com.bumptech.glide.c_2 glide, i_2 requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public z7.a_2 a(z7.a_2 options) {
        // Routes through N_2 rather than the parent's a(), so both options paths share one
        // implementation.
        return (GlideRequestBuilder) super.N_2(options);
    }

    @Override
    public z7.a_2 f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public z7.a_2 j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public z7.a_2 l(com.bumptech.glide.load.resource.bitmap.j_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.l(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public z7.a_2 g_5() {
        // Returns clone(), so g_5() and clone() always give the same copy.
        return clone();
    }

    @Override
    public z7.a_2 i(j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.i(diskCacheStrategy);
    }

    @Override
    public z7.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public z7.a_2 m(Drawable drawable) {
        return (GlideRequestBuilder) super.m(drawable);
    }

    @Override
    public z7.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public z7.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public z7.a_2 p() {
        // Sets J directly and returns this instead of calling the parent's p().
        this.J = true;
        return this;
    }

    public GlideRequestBuilder<TranscodeType> loadString(String str) {
        // Same as Y(str): both end in Z(str).
        return (GlideRequestBuilder) Z(str);
    }

    @Override
    public z7.a_2 s() {
        return (GlideRequestBuilder) super.s();
    }

    @Override
    public z7.a_2 w(int width, int height) {
        return (GlideRequestBuilder) super.w(width, height);
    }

    @Override
    public z7.a_2 v(int size) {
        // Square override: v(100) becomes w(100, 100).
        return (GlideRequestBuilder) w(size, size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> x(int i) {
        return (GlideRequestBuilder) super.x(i);
    }

    @Override
    public z7.a_2 F(j7.b_2 format) {
        return (GlideRequestBuilder) super.F(format);
    }

    @Override
    public z7.a_2 C(j7.c_2 option, Object obj) {
        return (GlideRequestBuilder) super.C(option, obj);
    }

    @Override
    public z7.a_2 A(g_2 priority) {
        return (GlideRequestBuilder) super.A(priority);
    }

    @Override
    public z7.a_2 h(Class cls) {
        return (GlideRequestBuilder) super.h(cls);
    }

    @Override
    public z7.a_2 G(boolean enabled) {
        return (GlideRequestBuilder) super.G(enabled);
    }

    @Override
    public z7.a_2 L(boolean enabled) {
        return (GlideRequestBuilder) super.L(enabled);
    }

    @Override
    public z7.a_2 I(j7.g_2 transformation) {
        // Goes through J(transformation, true) rather than the parent's I().
        return (GlideRequestBuilder) J(transformation, true);
    }

    @Override
    public h_2 N_2(z7.a_2 options) {
        return (GlideRequestBuilder) super.N_2(options);
    }

    public GlideRequestBuilder<TranscodeType> thumbnail(z7.g_2<TranscodeType> listener) {
        // Calls M, the same as M(listener) below.
        return (GlideRequestBuilder) super.M(listener);
    }

    public GlideRequestBuilder<TranscodeType> U(z7.g_2<TranscodeType> listener) {
        return (GlideRequestBuilder) super.U(listener);
    }

    @Override
    public z7.a_2 y(Drawable drawable) {
        return (GlideRequestBuilder) super.y(drawable);
    }

    @Override
    public h_2 W(File file) {
        // All source overloads (File, String, Uri, Object) end in Z, and the result is cast back
        // to this type.
        return (GlideRequestBuilder) Z(file);
    }

    @Override
    public h_2 Y(String str) {
        return (GlideRequestBuilder) Z(str);
    }

    @Override
    public h_2 M(z7.g_2 listener) {
        return (GlideRequestBuilder) super.M(listener);
    }

    @Override
    public h_2 V(Uri uri) {
        return (GlideRequestBuilder) Z(uri);
    }

    @Override
    public h_2 X(Object obj) {
        return (GlideRequestBuilder) Z(obj);
    }
}
