package k3;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/** AndroidX's NotificationCompat.BigPictureStyle under its shortened name: e the picture, set before the builder takes the style. */
public class k_2 extends NotificationCompat.BigPictureStyle {
    public Bitmap e;

    @Override
    public void apply(androidx.core.app.NotificationBuilderWithBuilderAccessor builder) {
        bigPicture(e);
        super.apply(builder);
    }
}
