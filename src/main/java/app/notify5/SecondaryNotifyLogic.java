/*
 * A NotifyLogic whose states come from an InAppLogicStateFactory built on the same NotifyComponent
 * it registers with.
 */
package app.notify5;

import app.notify.NotifyComponent;
import notify.logic.InAppLogicStateFactory;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class SecondaryNotifyLogic extends NotifyLogic {
    public SecondaryNotifyLogic(NotifyLogicData logicData, NotifyComponent notifyComponent) {
        super(new InAppLogicStateFactory(notifyComponent), logicData, notifyComponent);
    }
}
