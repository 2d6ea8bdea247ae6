/*
 * Stored state for one in-app push message. It pairs the parent's message with the fire-handler
 * state, the events-handler state and the last session id. The three-argument constructor carries
 * both handler states over from an earlier instance.
 */
package ru.pelraro.libnotify.logic.storage.inapp;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class NotifyInAppLogicData extends NotifyLogicData
{
    public NotifyFireHandlerData notifyFireHandlerData;
    public NotifyEventsHandlerData notifyEventsHandlerData;
    public String lastSessionId = null;

    // WARNING! For internal use in gson deserializer only!
    private NotifyInAppLogicData()
    {
    }

    public NotifyInAppLogicData(NotifyGcmMessage notifyGcmMessage)
    {
        super(notifyGcmMessage);
    }

    public NotifyInAppLogicData(NotifyGcmMessage notifyGcmMessage, NotifyInAppLogicData notifyInAppLogicData, String lastSessionId)
    {
        this(notifyGcmMessage);

        this.lastSessionId = lastSessionId;

        // Both handler objects are shared by reference with the earlier instance, not copied. A
        // null earlier instance leaves both null.
        if (notifyInAppLogicData != null)
        {
            this.notifyFireHandlerData = notifyInAppLogicData.notifyFireHandlerData;
            this.notifyEventsHandlerData = notifyInAppLogicData.notifyEventsHandlerData;
        }
    }

    @Override
    public String getMessageId()
    {
        // The id comes from the message held by the parent class.
        return message.getMessageId();
    }
}
