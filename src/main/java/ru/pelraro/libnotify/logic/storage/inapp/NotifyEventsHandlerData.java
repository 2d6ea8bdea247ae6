/*
 * Tracks which trigger events of one push message's in-app trigger have fired and when, and ties
 * that tracking to one session. The constructor copies the message's trigger events into
 * orderedEvents. markEventFired swaps a matched entry for a fired copy and re-sorts the list.
 * isAnyEventFired and areAllEventsFired then read only the last and first entries. The session id
 * and firstEventFiredTime are each set once, by the first call that supplies them.
 */
package ru.pelraro.libnotify.logic.storage.inapp;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.helpers.NotifyInAppLogicEventData;
import ru.pelraro.notify.core.utils.Gsonable;

public class NotifyEventsHandlerData implements Gsonable
{
    /**
     * Thrown by markEventFired when the caller passes a session id that differs from the one
     * already stored.
     */
    public static final class WrongSessionException extends Exception
    {
    }

    /**
     * Fire time of the first successful markEventFired call, or null until an event has fired.
     */
    public Long firstEventFiredTime;
    public final List<NotifyInAppLogicEventData> orderedEvents;
    public String sessionId;
    public String messageId;

    /**
     * Each trigger event of the message becomes one entry, kept in the message's order. The list
     * is not sorted until the first markEventFired call, and sessionId stays null.
     */
    public NotifyEventsHandlerData(NotifyGcmMessage notifyGcmMessage) throws NotifyGcmMessage.IllegalContentException
    {
        orderedEvents = new ArrayList<NotifyInAppLogicEventData>();
        firstEventFiredTime = null;

        for (NotifyGcmMessage.InApp.TriggerEvent event : notifyGcmMessage.getInApp().getTriggerEvents())
        {
            orderedEvents.add(new NotifyInAppLogicEventData(event));
        }

        messageId = notifyGcmMessage.getMessageId();
    }

    @Override
    public String toString()
    {
        return Arrays.toString(orderedEvents.toArray());
    }

    // WARNING! For internal use in gson deserializer only!
    private NotifyEventsHandlerData()
    {
        firstEventFiredTime = null;
        // Gives the final list a non-null empty value, so a JSON without the field still yields a
        // usable list.
        orderedEvents = new ArrayList<NotifyInAppLogicEventData>();
    }

    /**
     * The list is kept with unfired events first, so the last entry is fired when any event is. An
     * empty list gives false here, while areAllEventsFired gives true.
     */
    public boolean isAnyEventFired()
    {
        if (orderedEvents.size() == 0)
        {
            return false;
        }

        NotifyInAppLogicEventData lastEvent = orderedEvents.get(orderedEvents.size() - 1);
        return (lastEvent.firedTime != null);
    }

    public boolean markEventFired(String nameToFire, String valueToFire, Long firedTime, String sessionId) throws WrongSessionException
    {
        // A null sessionId skips the session check. The first non-null id is stored, and any later
        // different id throws. The id is bound before the search, so it stays bound even when no
        // event matches.
        if (sessionId != null)
        {
            if (this.sessionId == null)
            {
                this.sessionId = sessionId;
            }
            else if (!TextUtils.equals(this.sessionId, sessionId))
            {
                throw new WrongSessionException();
            }
        }

        // Picks the first entry whose name equals nameToFire. A null or empty valueToFire matches
        // any value; otherwise the entry's value must be equal. Example: with entries (open,"a")
        // and (open,"b"), the value "b" picks index 1 and "" picks index 0. Entries with a null
        // name never match, and an entry that already fired can match again and gets the new time.
        int indexInd = -1;
        for (int i = 0; i < orderedEvents.size(); i++)
        {
            NotifyInAppLogicEventData currentEventData = orderedEvents.get(i);
            if (currentEventData.name == null || !currentEventData.name.equals(nameToFire))
            {
                continue;
            }
            if (TextUtils.isEmpty(valueToFire) ||
                    (currentEventData.value != null && currentEventData.value.equals(valueToFire)))
            {
                indexInd = i;
                break;
            }
        }

        if (indexInd >= 0)
        {
            // Update event
            NotifyInAppLogicEventData foundEventData = orderedEvents.remove(indexInd);

            if (firedTime == null)
            {
                // A null firedTime means the event fired now.
                firedTime = System.currentTimeMillis();
            }

            orderedEvents.add(new NotifyInAppLogicEventData(foundEventData, firedTime));

            Collections.sort(orderedEvents);
            if (firstEventFiredTime == null)
            {
                firstEventFiredTime = firedTime;
            }

            return true;
        }

        // No entry matched, so the list is unchanged, though a session id may have been stored
        // above.
        return false;
    }

    /**
     * The list is kept with unfired events first, so the first entry is fired only when all are.
     * An empty list gives true, unlike isAnyEventFired.
     */
    public boolean areAllEventsFired()
    {
        if (orderedEvents.size() == 0)
        {
            return true;
        }

        NotifyInAppLogicEventData firstEvent = orderedEvents.get(0);
        return (firstEvent.firedTime != null);
    }
}
