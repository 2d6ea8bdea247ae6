package app.camera2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import app.imageloading.BitmapTarget;
import app.imageloading.ImageLoader;

/**
 * Starts ImageLoader.load's request: the bitmap of model (error shown on failure) goes to a
 * BitmapTarget, kept in the loader's activeTargets until it gets a result.
 */
public final class LoadSubscriber implements lj.z_2<Bitmap> {
    private final ImageLoader owner;
    private final Object model;
    private final Drawable error;

    public LoadSubscriber(ImageLoader owner, Object model, Drawable error) {
        this.owner = owner;
        this.model = model;
        this.error = error;
    }

    @Override
    public void d(lj.x_2<Bitmap> emitter) {
        BitmapTarget target = new BitmapTarget(owner, emitter, model);
        owner.getActiveTargets().add(target);
        Glide.with(owner.getContext()).asBitmap().load(model).error(error).into(target);
    }
}
