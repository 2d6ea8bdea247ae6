package notify.logic;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

/**
 * Builds the state object of one kind of notification logic (banner, in-app or push) for a state
 * id; NotifyLogic asks for each state it switches to.
 */
public interface LogicStateFactory {
    NotifyLogicState createState(NotifyLogicStateEnum state, NotifyLogicData data) throws NotifyGcmMessage.IllegalContentException;
}
