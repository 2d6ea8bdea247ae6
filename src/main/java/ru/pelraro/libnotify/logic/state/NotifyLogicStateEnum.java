package ru.pelraro.libnotify.logic.state;

/** The stages a notification goes through, from its arrival to its end. */
public enum NotifyLogicStateEnum {
    INITIAL,
    WAITING_FOR_CONTENT_AND_EVENT,
    WAITING_FOR_CONTENT,
    PRE_SHOW,
    NOTIFIED,
    LANDED,
    COMPLETED
}
