package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.j_2;

import z7.h_2;

/**
 * Each override casts the parent's result back to GlideOptions so chained calls keep this type.
 * The casts assume the parent returns this object or a GlideOptions copy.
 */
public final class GlideOptions extends h_2 {
    /**
     * Same as a(options). GlideRequestManager.p uses it to copy plain options into a GlideOptions.
     */
    public GlideOptions applyOptions(z7.a_2<?> options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public z7.a_2 e() {
        return (GlideOptions) super.e();
    }

    @Override
    public z7.a_2 l(com.bumptech.glide.load.resource.bitmap.j_2 downsampleStrategy) {
        return (GlideOptions) super.l(downsampleStrategy);
    }

    @Override
    public z7.a_2 g_5() {
        return (GlideOptions) super.g_5();
    }

    @Override
    public z7.a_2 i(j_2 diskCacheStrategy) {
        return (GlideOptions) super.i(diskCacheStrategy);
    }

    @Override
    public z7.a_2 j() {
        return (GlideOptions) super.j();
    }

    @Override
    public z7.a_2 m(Drawable drawable) {
        return (GlideOptions) super.m(drawable);
    }

    @Override
    public z7.a_2 q() {
        return (GlideOptions) super.q();
    }

    @Override
    public z7.a_2 r() {
        return (GlideOptions) super.r();
    }

    @Override
    public z7.a_2 p() {
        // Sets J directly and returns this instead of calling the parent's p().
        this.J = true;
        return this;
    }

    @Override
    public z7.a_2 s() {
        return (GlideOptions) super.s();
    }

    @Override
    public z7.a_2 y(Drawable drawable) {
        return (GlideOptions) super.y(drawable);
    }

    @Override
    public z7.a_2 F(j7.b_2 format) {
        return (GlideOptions) super.F(format);
    }

    @Override
    public z7.a_2 C(j7.c_2 option, Object obj) {
        return (GlideOptions) super.C(option, obj);
    }

    @Override
    public z7.a_2 w(int width, int height) {
        return (GlideOptions) super.w(width, height);
    }

    @Override
    public z7.a_2 x(int i) {
        return (GlideOptions) super.x(i);
    }

    @Override
    public z7.a_2 A(g_2 priority) {
        return (GlideOptions) super.A(priority);
    }

    @Override
    public z7.a_2 h(Class cls) {
        return (GlideOptions) super.h(cls);
    }

    @Override
    public z7.a_2 G(boolean enabled) {
        return (GlideOptions) super.G(enabled);
    }

    @Override
    public z7.a_2 L(boolean enabled) {
        return (GlideOptions) super.L(enabled);
    }

    @Override
    public z7.a_2 I(j7.g_2 transformation) {
        // Goes through J(transformation, true) rather than the parent's I().
        return (GlideOptions) J(transformation, true);
    }

    @Override
    public z7.a_2 a(z7.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public Object clone() {
        // clone() goes through g_5(), so both return the same kind of copy.
        return (GlideOptions) super.g_5();
    }
}
