/*
 * Holds the outcome of an API operation: its type, a status of success, failure or network error,
 * a description read from the JSON key "desc", and a changed-state flag, each mutable through a
 * setter.
 */
package ru.zennomex.driver.model.data.events;

import app.driver.profile2.ApiData;

import com.google.gson.annotations.SerializedName;

public class Event extends ApiData {
    private boolean mChangedState;
    @SerializedName("desc")
    private String mDescription = "";
    private EventStatus mEventStatus;
    private EventType mEventType;

    /**
     * Leaves type and status null; Gson can create instances through this constructor when
     * parsing.
     */
    public Event() {
    }

    public Event(EventType eventType, EventStatus eventStatus) {
        this.mEventType = eventType;
        this.mEventStatus = eventStatus;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public EventStatus getEventStatus() {
        return this.mEventStatus;
    }

    public EventType getEventType() {
        return this.mEventType;
    }

    public boolean isChangedState() {
        return this.mChangedState;
    }

    public void setChangedState(boolean changedState) {
        this.mChangedState = changedState;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setEventStatus(EventStatus eventStatus) {
        this.mEventStatus = eventStatus;
    }

    public void setEventType(EventType eventType) {
        this.mEventType = eventType;
    }
}
