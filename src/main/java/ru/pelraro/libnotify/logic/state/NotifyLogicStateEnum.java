package ru.pelraro.libnotify.logic.state;

/** The states a notification's logic passes through, from arrival until it is done. */
public enum NotifyLogicStateEnum {
    INITIAL,
    WAITING_FOR_CONTENT,
    WAITING_FOR_CONTENT_AND_EVENT,
    PRE_SHOW,
    NOTIFIED,
    LANDED,
    COMPLETED
}
