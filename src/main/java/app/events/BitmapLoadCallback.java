/*
 * Completes a chat-message notification once its bitmap load finishes, as an RxJava Consumer. With
 * classId 0 the value is taken as the loaded Bitmap, and the message is shown with that image.
 * With any other classId the value is taken as the load error: it is logged and the message is
 * shown with no image. Both paths pass the same stored context, notification id, title, text and
 * payload to DriverNotifier.showChatMessage.
 */
package app.events;

import android.content.Context;
import android.graphics.Bitmap;

import logging.Logger2;

import io.reactivex.functions.Consumer;

public final class BitmapLoadCallback implements Consumer {
    // Selects which of the two callbacks this instance runs.
    public final int classId;
    public final Context context;
    public final String title;
    public final String text;
    public final String payload;
    public final int notificationId;
    public final DriverNotifier notifier;

    public BitmapLoadCallback(DriverNotifier notifier, Context context, int notificationId, String title, String text, String payload, int classId) {
        this.classId = classId;
        this.notifier = notifier;
        this.context = context;
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if an instance with classId 0 receives
                // anything other than a Bitmap.
                this.notifier.showChatMessage(this.context, this.notificationId, this.title, this.text, this.payload, (Bitmap) obj);
                return;
            default:
                {
                    // The message is still shown, without an image, when loading fails.
                    Throwable throwable = (Throwable) obj;
                    // The error is wrapped in a new Exception before it is passed to the logger.
                    Exception exception = new Exception(throwable);
                    Logger2.instance.e(exception);
                    this.notifier.showChatMessage(this.context, this.notificationId, this.title, this.text, this.payload, null);
                    return;
                }
        }
    }
}
