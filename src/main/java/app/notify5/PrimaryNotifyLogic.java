/*
 * A NotifyLogic whose states come from a BannerLogicStateFactory built on the same NotifyComponent
 * it registers with.
 */
package app.notify5;

import app.notify.NotifyComponent;
import notify.logic.BannerLogicStateFactory;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class PrimaryNotifyLogic extends NotifyLogic {
    public PrimaryNotifyLogic(NotifyLogicData logicData, NotifyComponent notifyComponent) {
        super(new BannerLogicStateFactory(notifyComponent), logicData, notifyComponent);
    }
}
