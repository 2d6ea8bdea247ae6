/*
 * Callback that receives each incoming NotifyGcmMessage through onMessage.
 */
package notify2;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;

public interface MessageListener {
    void onMessage(NotifyGcmMessage message);
}
