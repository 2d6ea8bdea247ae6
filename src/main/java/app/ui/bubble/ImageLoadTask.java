/*
 * Displays an image into an ImageView as a deferred Runnable, but only while the view's context is
 * an Activity that has not been destroyed. All inputs are captured in final fields at
 * construction; run reads them back into locals and hands them to the owning view holder's
 * showImage. Nothing is shown if the context is not an Activity.
 */
package app.ui.bubble;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import registration.extras.RegistrationImageModel;

public final class ImageLoadTask implements Runnable {
    public final ImageView imageView;
    public final ImageBubbleViewHolder owner;
    public final RegistrationImageModel image;
    public final int width;
    public final int height;

    @Override
    public final void run() {
        ImageView imageView = this.imageView;
        ImageBubbleViewHolder owner = this.owner;
        RegistrationImageModel image = this.image;
        int width = this.width;
        int height = this.height;
        wk.j_2.e(imageView, "$imageView");
        wk.j_2.e(owner, "this$0");
        wk.j_2.e(image, "$image");
        Context context = imageView.getContext();
        // A non-Activity context leaves activity null, so isDestroyed stays null and the image is
        // skipped.
        boolean isActivity = context instanceof Activity;
        Boolean isDestroyed = null;
        Activity activity;
        if (isActivity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            // isDestroyed is boxed here, so null means the lifecycle state was never checked.
            isDestroyed = activity.isDestroyed();
        }
        // Only show the image while the hosting activity is still alive.
        if (isDestroyed != null && !isDestroyed) {
            // Width and height pass through unchanged from the constructor.
            owner.showImage(image, imageView, width, height);
        }
    }

    /**
     * The values are stored as given and read only when run executes.
     */
    public ImageLoadTask(ImageView imageView, ImageBubbleViewHolder owner, RegistrationImageModel image, int width, int height) {
        this.imageView = imageView;
        this.owner = owner;
        this.image = image;
        this.width = width;
        this.height = height;
    }
}
