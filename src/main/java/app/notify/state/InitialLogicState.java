/*
 * First state of a notification logic, created as INITIAL. Both resolveState and handleAction
 * return WAITING_FOR_CONTENT_AND_EVENT whatever they receive, so the logic leaves this state on
 * its first resolution or action.
 */
package app.notify.state;

import android.os.Message;

import app.notify.UserStorage;

import di.providers.EventBus;
import di.providers.MessageType;

import dagger.Lazy;

import notify.ConfigurableModule;
import notify.logic.NotifyLogicState;

import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class InitialLogicState extends NotifyLogicState {
    public InitialLogicState(NotifyLogicData logicData, Lazy<EventBus> eventBus, Lazy<UserStorage> userStorage, Lazy<ConfigurableModule> configurableModule) {
        super(NotifyLogicStateEnum.INITIAL, logicData, eventBus, userStorage, configurableModule);
    }

    @Override
    public NotifyLogicStateEnum handleAction(MessageType messageType, Message message) {
        // Neither the message type nor the message is read.
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }

    @Override
    public NotifyLogicStateEnum resolveState(NotifyLogicStateEnum currentState) {
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }
}
