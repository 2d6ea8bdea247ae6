package bitmaps;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import notify.image.BitmapCallback;
import ru.pelraro.libnotify.ui.views.NotifyImageView;

/**
 * Shows a landing image once it has downloaded (NewImageAndTextActivity): the progress bar is no
 * longer pending and hides, and the image shows. A failed load hides the whole image view; a
 * bitmap for a URL the view no longer holds is dropped.
 */
public final class ImageViewBitmapCallback implements BitmapCallback {
    public final NotifyImageView view;
    public final String imageUrl;

    public ImageViewBitmapCallback(NotifyImageView view, String imageUrl) {
        this.view = view;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (!TextUtils.equals(view.imageUrl, imageUrl)) {
            return;
        }
        view.progressBar.showPending = false;
        view.progressBar.setVisibility(View.GONE);
        if (bitmap == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.imageView.setImageBitmap(bitmap);
        view.imageView.setVisibility(View.VISIBLE);
    }
}
