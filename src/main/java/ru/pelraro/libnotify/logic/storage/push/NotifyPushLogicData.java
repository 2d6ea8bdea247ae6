package ru.pelraro.libnotify.logic.storage.push;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * The stored state of a push message's logic: besides the message and its state, whether its
 * content is no longer to be downloaded and whether it was shown at least once.
 */
public class NotifyPushLogicData extends NotifyLogicData {
    public boolean ignoreContentDownload;

    public boolean notifiedOnce;

    public NotifyPushLogicData() {
    }

    public NotifyPushLogicData(final NotifyGcmMessage message) {
        super(message);
    }
}
