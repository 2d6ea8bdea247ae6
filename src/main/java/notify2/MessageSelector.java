/*
 * Picks one NotifyGcmMessage out of a list of candidate messages.
 */
package notify2;

import java.util.List;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;

public interface MessageSelector {

    NotifyGcmMessage selectMessage(List<NotifyGcmMessage> list);
}
