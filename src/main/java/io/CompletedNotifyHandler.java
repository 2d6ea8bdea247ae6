/*
 * A terminal state for a notification, built with COMPLETED as its state id. Both handleAction and
 * resolveState return COMPLETED whatever message or requested state they get, so once a
 * notification reaches this state it stays there.
 */
package io;

import android.os.Message;

import app.notify.UserStorage;
import dagger.Lazy;
import di.providers.EventBus;
import di.providers.MessageType;

import notify.ConfigurableModule;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class CompletedNotifyHandler extends notify.logic.NotifyLogicState {

    public CompletedNotifyHandler(NotifyLogicData data,
                                  Lazy<EventBus> transport,
                                  Lazy<UserStorage> storage,
                                  Lazy<ConfigurableModule> notify) {
        super(NotifyLogicStateEnum.COMPLETED, data, transport, storage, notify);
    }

    @Override
    public NotifyLogicStateEnum handleAction(MessageType messageType, Message message) {
        return NotifyLogicStateEnum.COMPLETED;
    }

    @Override
    public NotifyLogicStateEnum resolveState(NotifyLogicStateEnum state) {
        return NotifyLogicStateEnum.COMPLETED;
    }
}
