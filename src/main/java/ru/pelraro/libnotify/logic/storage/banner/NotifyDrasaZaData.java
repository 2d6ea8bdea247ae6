/*
 * Logic data for banner messages. The private no-arg constructor is never called in this class,
 * but a reflective creator can use it and still get the INITIAL state from the parent.
 * getMessageId delegates to the message exactly as the parent does.
 */
package ru.pelraro.libnotify.logic.storage.banner;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class NotifyDrasaZaData extends NotifyLogicData {

    @SuppressWarnings({"UnusedDeclaration", "SameParameterValue"})
    private NotifyDrasaZaData() {
        super();
    }

    public NotifyDrasaZaData(final NotifyGcmMessage message) {
        super(message);
    }

    @Override
    public String getMessageId() {
        return message.getMessageId();
    }

}
