/*
 * Holds one in-app trigger event, made of a name, a timeout and a value, together with the time it
 * fired. Instances are serialized through Gsonable and sort by fired time.
 */
package ru.pelraro.libnotify.logic.helpers;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.notify.core.utils.Gsonable;

public class NotifyInAppLogicEventData implements Gsonable, Comparable {
    public String name;
    public Integer timeout;
    public String value;

    public Long firedTime;

    public NotifyInAppLogicEventData() {
        this.name = "EMPTY";
        this.timeout = null;
        this.value = null;
        this.firedTime = null;
    }

    /**
     * Copies the trigger fields and attaches a new firedTime, leaving the source unchanged.
     */
    public NotifyInAppLogicEventData(final NotifyInAppLogicEventData copy, final Long firedTime) {
        this.name = copy.name;
        this.timeout = copy.timeout;
        this.value = copy.value;
        this.firedTime = firedTime;
    }

    public NotifyInAppLogicEventData(final NotifyGcmMessage.InApp.TriggerEvent event) throws NotifyGcmMessage.IllegalContentException {
        String untrimmedName = event.name;
        NotifyGcmMessage.requireAlias(untrimmedName, "TriggerEventName");
        this.name = untrimmedName;
        // A missing timeout becomes 0, so events built from a message never hold a null timeout.
        this.timeout = event.timeout == null ? 0 : event.timeout;
        this.value = event.value;
        this.firedTime = null;
    }

    @Override
    public int compareTo(final Object another) {
        // A null firedTime counts as Long.MIN_VALUE, so events that have not fired sort first. An
        // argument of another class throws ClassCastException.
        return Long.valueOf(firedTime == null ? Long.MIN_VALUE : firedTime).compareTo((((NotifyInAppLogicEventData)another).firedTime == null ? Long.MIN_VALUE : ((NotifyInAppLogicEventData) another).firedTime));
    }
}
