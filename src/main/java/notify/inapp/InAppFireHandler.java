package notify.inapp;

import app.notify.UserStorage;
import dagger.Lazy;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyFireHandlerData;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyInAppLogicData;

/**
 * Decides whether an in-app message may show now: at most show_count_limit shows within
 * show_count_period seconds (no period: in all), and min_show_timeout seconds since the last in-app
 * show of any message (the user storage's in-app show time). The show times live in the in-app
 * data's fire data, which InAppLogicState appends to when it shows.
 */
public class InAppFireHandler {
    public final NotifyFireHandlerData fireData;
    public final Lazy<UserStorage> storage;
    public final NotifyGcmMessage message;

    public InAppFireHandler(NotifyInAppLogicData data, NotifyGcmMessage message, Lazy<UserStorage> storage) throws NotifyGcmMessage.IllegalContentException {
        this.message = message;
        this.storage = storage;
        if (data.notifyFireHandlerData == null) {
            final NotifyFireHandlerData fresh = new NotifyFireHandlerData();
            final Integer limit = message.getInApp().show_count_limit;
            fresh.limit = limit != null && limit > 0 ? limit : 0;
            data.notifyFireHandlerData = fresh;
        }
        this.fireData = data.notifyFireHandlerData;
    }

    public boolean canFire() throws NotifyGcmMessage.IllegalContentException {
        final NotifyGcmMessage.InApp inApp = message.getInApp();
        final long now = System.currentTimeMillis();
        if (inApp.min_show_timeout != null && inApp.min_show_timeout > 0) {
            final Long lastShow = storage.get().getStartTime();
            if (lastShow != null && now - lastShow < inApp.min_show_timeout * 1000L) {
                return false;
            }
        }
        if (fireData.limit == 0) {
            return true;
        }
        int shows = 0;
        for (final Long shown : fireData.timestamps) {
            if (inApp.show_count_period == null || inApp.show_count_period <= 0
                    || now - shown < inApp.show_count_period * 1000L) {
                shows++;
            }
        }
        return shows < fireData.limit;
    }
}
