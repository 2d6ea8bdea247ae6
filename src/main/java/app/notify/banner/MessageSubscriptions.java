/*
 * At start, subscribes the push, in-app and banner managers to their bus message types and
 * restarts the logics saved in each manager's storage. Push is always subscribed; in-app and
 * banner are subscribed only when user storage has the keys "notify_use_inapp" and
 * "notify_use_banner" respectively. For each stored entry, a COMPLETED state drops it from storage
 * and any other state starts its logic, so saved work resumes after a restart. A stored id that
 * already has a running logic aborts start with IllegalStateException.
 */
package app.notify.banner;

import static di.providers.MessageType.*;

import java.util.Arrays;
import java.util.LinkedList;

import notify.core.worker.Startable;

import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.banner.NotifyDrasaZaData;
import ru.pelraro.libnotify.logic.storage.inapp.NotifyInAppLogicData;
import ru.pelraro.libnotify.logic.storage.push.NotifyPushLogicData;

public class MessageSubscriptions implements Startable {
    public final PushNotificationManager pushManager;
    public final InAppManager inAppManager;
    public final BannerManager bannerManager;

    public MessageSubscriptions(final PushNotificationManager pushManager,
                                final InAppManager inAppManager,
                                final BannerManager bannerManager) {
        this.pushManager = pushManager;
        this.inAppManager = inAppManager;
        this.bannerManager = bannerManager;
    }

    @Override
    public void start() {
        {
            PushNotificationManager notifyManager = pushManager;
            // Push subscribes through config rather than a bus field, and its list includes types
            // the in-app list lacks, such as SERVER_ACTION_REMOVED, SERVER_ACTION_FAILURE,
            // API_RESET and the content state and timeout messages.
            notifyManager.config.subscribe(Arrays.asList(
                    NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED,
                    NOTIFY_MANAGER_LANDING_RENDER_FAILED,
                    NOTIFY_MANAGER_URL_CLICK_ACTION,
                    NOTIFY_MANAGER_LANDING_CLOSED,
                    NOTIFY_MANAGER_DISMISS_ACTION,
                    NOTIFY_MANAGER_OPEN_ACTION,
                    NOTIFY_MANAGER_BUTTON_ACTION,
                    NOTIFY_MANAGER_REQUEST_DATA,
                    NOTIFY_CONTENT_STATE_CHANGED,
                    NOTIFY_CHECK_TIMEOUT_NOTIFICATIONS,
                    SERVER_ACTION_RESULT, SERVER_ACTION_REMOVED, SERVER_ACTION_FAILURE,
                    NOTIFICATION_BAR_MANAGER_BLOCKED_BY_USER, API_RESET,
                    NOTIFY_MANAGER_MESSAGE_UPDATE_DATA, NOTIFY_DOWNLOAD_BATCH,
                    NOTIFY_STATE_SWITCH, NOTIFY_STATE_DELAYED_MESSAGE
            ), notifyManager);
            if (!notifyManager.storage.isEmpty()) {
                // Copied because completed entries are removed from storage inside the loop.
                LinkedList<NotifyPushLogicData> logics = new LinkedList<>(notifyManager.storage.values());
                for (NotifyPushLogicData logic : logics) {
                    // A logic already running under this id aborts start-up, so this pass must run
                    // before any push logic is started elsewhere.
                    if (notifyManager.logics.containsKey(logic.getMessageId())) {
                        throw new IllegalStateException("All notification keys must be unique");
                    }
                    // Completed entries are pruned rather than restarted.
                    if (logic.getState() == NotifyLogicStateEnum.COMPLETED) {
                        logic.getMessageId();
                        notifyManager.storage.remove(logic.getMessageId());
                    } else {
                        notifyManager.startLogic(logic);
                    }
                }
            }
        }

        {
            InAppManager inAppManager = this.inAppManager;
            if (inAppManager.settingsProvider.get().hasKey("notify_use_inapp")) {
                // Subscribes the in-app manager on its bus; its handleMessage switches cover these
                // types.
                inAppManager.messageBus.subscribe(Arrays.asList(
                        NOTIFY_INAPP_FETCH_DATA,
                        SERVER_ACTION_RESULT,
                        NOTIFY_MANAGER_MESSAGE_UPDATE_DATA,
                        NOTIFY_INAPP_LOGIC_EVENTS_HANDLER_FIRE,
                        NOTIFY_DOWNLOAD_BATCH,
                        NOTIFY_INAPP_REMOVE, NOTIFY_INAPP_UPDATED,
                        NOTIFY_API_CHANGE_USER_ID, NOTIFY_INCORRECT_SIGNATURE,
                        NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED, APP_STATE_TRACKER_APP_OPENED,
                        NOTIFY_MANAGER_BUTTON_ACTION, NOTIFY_MANAGER_URL_CLICK_ACTION,
                        NOTIFY_MANAGER_DISMISS_ACTION, NOTIFY_MANAGER_OPEN_ACTION,
                        NOTIFY_MANAGER_LANDING_CLOSED, NOTIFY_MANAGER_LANDING_RENDER_FAILED, NOTIFY_MANAGER_REQUEST_DATA,
                        NOTIFY_STATE_SWITCH, NOTIFY_STATE_DELAYED_MESSAGE
                ), inAppManager);
                // Same restore pass as for push, against InAppManager's table and logicsByKey; a
                // failing startLogic reports "Invalid" and removes the logic again.
                if (!inAppManager.storage.isEmpty()) {
                    LinkedList<NotifyInAppLogicData> logics = new LinkedList<>(inAppManager.storage.values());
                    for (NotifyInAppLogicData logic : logics) {
                        if (inAppManager.logicsByKey.containsKey(logic.getMessageId())) {
                            throw new IllegalStateException("All inapp keys must be unique");
                        }
                        if (logic.getState() == NotifyLogicStateEnum.COMPLETED) {
                            logic.getMessageId();
                            inAppManager.storage.remove(logic.getMessageId());
                        } else {
                            inAppManager.startLogic(logic);
                        }
                    }
                }

                // Reloads the in-app table once the restore pass has finished.
                inAppManager.storage.load();
                inAppManager.storage.items.size();
            }
        }

        {
            BannerManager bannerManager = this.bannerManager;
            if (bannerManager.settingsProvider.get().hasKey("notify_use_banner")) {
                // Banner subscribes through router and adds banner-only types such as
                // NOTIFY_MANAGER_BANNER_SHOW and NOTIFY_MANAGER_ICON_ACTION.
                bannerManager.router.subscribe(Arrays.asList(
                        NOTIFY_BANNER_FETCH_DATA, NOTIFY_BANNER_REMOVE, SERVER_ACTION_RESULT,
                        NOTIFY_MANAGER_MESSAGE_UPDATE_DATA, NOTIFY_DOWNLOAD_BATCH,
                        NOTIFY_API_CHANGE_USER_ID, NOTIFY_INCORRECT_SIGNATURE,
                        NOTIFY_GCM_HANDLER_MESSAGE_RECEIVED, APP_STATE_TRACKER_APP_OPENED,
                        NOTIFY_MANAGER_LANDING_RENDER_FAILED, NOTIFY_STATE_SWITCH, NOTIFY_STATE_DELAYED_MESSAGE,
                        NOTIFY_MANAGER_REQUEST_DATA, NOTIFY_MANAGER_BANNER_SHOW, NOTIFY_MANAGER_ICON_ACTION
                ), bannerManager);

                if (!bannerManager.bannerStorage.isEmpty()) {
                    LinkedList<NotifyDrasaZaData> logics = new LinkedList<>(bannerManager.bannerStorage.values());
                    for (NotifyDrasaZaData logic : logics) {
                        if (bannerManager.bannerLogics.containsKey(logic.getMessageId())) {
                            throw new IllegalStateException("All banner keys must be unique");
                        }
                        if (logic.getState() == NotifyLogicStateEnum.COMPLETED) {
                            logic.getMessageId();
                            bannerManager.bannerStorage.remove(logic.getMessageId());
                        } else {
                            // Banner logics start through startDrasaZa, with bannerLogics as the
                            // map of running logics.
                            bannerManager.startDrasaZa(logic);
                        }
                    }
                }

                // Reloads the banner table once the restore pass has finished.
                bannerManager.bannerStorage.load();
                bannerManager.bannerStorage.items.size();
            }
        }
    }
}
