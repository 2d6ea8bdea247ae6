/*
 * A NotifyLogic whose states come from a PushLogicStateFactory built on the same NotifyComponent
 * it registers with.
 */
package app.notify5;

import app.notify.NotifyComponent;
import notify.logic.PushLogicStateFactory;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class TertiaryNotifyLogic extends NotifyLogic {
    public TertiaryNotifyLogic(NotifyLogicData logicData, NotifyComponent notifyComponent) {
        super(new PushLogicStateFactory(notifyComponent), logicData, notifyComponent);
    }
}
