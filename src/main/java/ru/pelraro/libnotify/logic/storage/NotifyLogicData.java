/*
 * Stored wrapper that pairs a push message with its logic state, which starts as INITIAL. As a
 * Clock, it reports the receive timestamp that NotifyGcmHandler writes on the message.
 */
package ru.pelraro.libnotify.logic.storage;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.notify.core.utils.Gsonable;

import app.device2.Clock;

public class NotifyLogicData implements Clock, Gsonable {
    public NotifyGcmMessage message;

    public NotifyLogicStateEnum state;

    public NotifyLogicData() {
        this.state = NotifyLogicStateEnum.INITIAL;
    }

    public NotifyLogicData(final NotifyGcmMessage message) {
        this();
        this.message = message;
    }

    @Override
    public long getTimeMillis() {
        // The result depends on message being set. Instances made with the no-arg constructor have
        // none until it is assigned.
        return message.timestamp;
    }

    public NotifyLogicStateEnum getState() {
        // state is a public field and can be null, so the getter falls back to INITIAL and stores
        // that value.
        if (state == null) {
            state = NotifyLogicStateEnum.INITIAL;
        }
        return state;
    }

    public String getMessageId() {
        return message.getMessageId();
    }
}
