/*
 * Entry state of the notification logic, created as INITIAL. handleAction and resolveState both
 * ignore their input and return WAITING_FOR_CONTENT_AND_EVENT, so the first message or resolution
 * moves the logic on.
 */
package notify.state;

import android.os.Message;

import app.notify.UserStorage;

import di.providers.EventBus;
import di.providers.MessageType;

import notify.ConfigurableModule;
import notify.logic.NotifyLogicState;

import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class InitialNotifyState extends NotifyLogicState {

    /**
     * Unlike the banner state, it takes no downloader, only the shared providers passed to the
     * superclass.
     */
    public InitialNotifyState(
            NotifyLogicData logicData,
            dagger.Lazy<EventBus> eventBusProvider,
            dagger.Lazy<UserStorage> userStorageProvider,
            dagger.Lazy<ConfigurableModule> moduleProvider) {
        super(NotifyLogicStateEnum.INITIAL, logicData, eventBusProvider, userStorageProvider, moduleProvider);
    }

    @Override
    public NotifyLogicStateEnum handleAction(final MessageType type, final Message message) {
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }

    @Override
    public NotifyLogicStateEnum resolveState(final NotifyLogicStateEnum previousState) {
        return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
    }
}
