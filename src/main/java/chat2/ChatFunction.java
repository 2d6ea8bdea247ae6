/*
 * Mapping functions for RiderChatViewModel, where kind selects the mapping. Kind 0 turns a chat
 * message fetch into an Observable, and kind 1 maps a message list through mapMessages. Any other
 * kind compresses a Bitmap into JPEG bytes.
 */
package chat2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.List;

import oj.i_2;

public final class ChatFunction implements i_2 {
    public final int kind;
    public final RiderChatViewModel viewModel;

    public ChatFunction(RiderChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0: {
                return this.viewModel.getChatMessages(true).toObservable();
            }
            case 1: {
                List list = (List) o;
                return this.viewModel.mapMessages(list, true);
            }
            default: {
                Bitmap bitmap = (Bitmap) o;
                int quality = 100;
                byte[] bytes;
                int length;
                // Lower the JPEG quality in steps of 10 until the image is below 2 MB
                do {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                        bytes = stream.toByteArray();
                    } catch (Throwable e) {
                        // Kotlin's closeFinally closes the stream and adds any close failure to e
                        // as suppressed, so the original error is the one rethrown.
                        kotlin.io.CloseableKt.closeFinally(stream, e);
                        throw e;
                    }
                    // Each pass uses a new stream, so no bytes from an earlier quality are carried
                    // over.
                    kotlin.io.CloseableKt.closeFinally(stream, null);
                    if (bytes == null) {
                        return null;
                    }
                    length = bytes.length;
                    t11.a_2.a.a("Bitmap Size: " + length);
                    quality -= 10;
                } while (length >= 2097152 && quality > 0);
                return bytes;
            }
        }
    }
}
