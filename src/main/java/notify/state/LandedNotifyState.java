/*
 * State for a banner whose landings are present. resolveState keeps it only while the current
 * session is in the foreground and every icon's landingId has a landing; otherwise it falls back
 * to waiting. handleAction handles icon actions itself: it finds the landing named by the bundle's
 * activity_id, opens it if its type is supported, and runs the matching icon's open actions. It
 * passes every other message type to NotifyActionHandler and remaps that result.
 */
package notify.state;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.core2.EventStore;
import app.core2.SessionTracker;
import app.notify.UserStorage;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageType;

import io.NotifyActionHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import notify.ConfigurableModule;
import appinfo.AppInfo;
import api.DeviceInfo2;

import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.IllegalContentException;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Landing;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage.Notification.Landing.LandingType;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public class LandedNotifyState extends NotifyActionHandler {

    /**
     * Only these three landing types are opened from an icon action. Any other type makes
     * handleAction return null.
     */
    public static final List<LandingType> SUPPORTED_LANDINGS = Arrays.asList(
            LandingType.DEEPLINK,
            LandingType.WEBLINK,
            LandingType.OPEN_MAIN
    );

    /**
     * Supplies the SessionTracker whose current session's foreground flag gates resolveState.
     */
    public final dagger.Lazy<SessionTracker> settingsProvider;

    public LandedNotifyState(
            NotifyLogicData logicData,
            Context context,
            dagger.Lazy<EventBus> eventBusProvider,
            dagger.Lazy<SessionTracker> settingsProvider,
            dagger.Lazy<EventStore> eventStoreProvider,
            AppInfo appInfo,
            DeviceInfo2 deviceInfo,
            dagger.Lazy<UserStorage> userStorageProvider,
            dagger.Lazy<ConfigurableModule> moduleProvider) {
        super(NotifyLogicStateEnum.LANDED, logicData, eventBusProvider, eventStoreProvider, appInfo, deviceInfo,
                context, userStorageProvider, moduleProvider);
        this.settingsProvider = settingsProvider;
    }

    @Override
    public NotifyLogicStateEnum handleAction(final MessageType type, final Message message) throws IllegalContentException {
        // icon actions are handled here, all other messages go to the super class
        if (type == MessageType.NOTIFY_MANAGER_ICON_ACTION) {

            // Argument 0 must be a Bundle, and its activity_id key names the landing.
            Bundle data = (Bundle) EventFactory.getArgument(message, 0);

            final String activityId = data.getString("activity_id");
            // A missing id, an unknown landing or an unsupported type each return null rather than
            // a state.
            if (TextUtils.isEmpty(activityId)) {
                return null;
            }

            Landing expected = getLandings().get(activityId);
            if (expected == null) {
                return null;
            }

            if (!SUPPORTED_LANDINGS.contains(expected.getType())) {
                return null;
            }

            // The icon's actions run only when openLanding returns a state. A null result skips
            // them and is returned as it is.
            final NotifyLogicStateEnum nextState = openLanding(expected);
            if (nextState != null) {

                Notification.Icon[] icons = logicData.message.getBanner().getIcons();
                Notification.Icon expectedData = null;
                // requireAlias is applied to each landingId up to the first one equal to
                // activityId. Icons after that match are not checked.
                for (Notification.Icon icon : icons) {
                    NotifyGcmMessage.requireAlias(icon.landingId, "Landing");
                    if (activityId.equals(icon.landingId)) {
                        expectedData = icon;
                        break;
                    }
                }

                if (expectedData != null) {
                    // Missing open_actions become EMPTY_ACTIONS, so executeActions always receives
                    // an array.
                    Notification.Action[] actions = expectedData.open_actions != null
                            ? expectedData.open_actions
                            : NotifyGcmMessage.EMPTY_ACTIONS;
                    executeActions(actions);
                }
            }
            // COMPLETED becomes LANDED, so an icon tap keeps this state. For example, COMPLETED
            // gives LANDED, null stays null, and any other state passes through.
            return nextState == NotifyLogicStateEnum.COMPLETED ? NotifyLogicStateEnum.LANDED : nextState;
        }

        final NotifyLogicStateEnum nextState = super.handleAction(type, message);
        // Null from the superclass keeps this state, COMPLETED goes back to waiting, and any other
        // state is returned unchanged.
        if (nextState == null) {
            return NotifyLogicStateEnum.LANDED;
        }

        if (nextState == NotifyLogicStateEnum.COMPLETED) {
            return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
        }

        return nextState;
    }

    /**
     * Empty override: this state does nothing before use.
     */
    @Override
    public void prepare() {
    }

    @Override
    public NotifyLogicStateEnum resolveState(final NotifyLogicStateEnum previousState) throws IllegalContentException {

        // проверяем, активирован ли сервис
        final boolean active = settingsProvider.get().getCurrentSession().foreground;
        // In the background, the state goes back to waiting without checking icons.
        if (!active) {
            return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
        }

        // необходимо проверить, что все лендинги прогружены
        // если что-то не загружено, то переходим назад
        Notification.Icon[] icons = logicData.message.getBanner().getIcons();
        // One missing landing is enough to go back. For example, icons with landingIds a and b but
        // a landing only for a give WAITING_FOR_CONTENT_AND_EVENT.
        for (Notification.Icon icon : icons) {
            NotifyGcmMessage.requireAlias(icon.landingId, "Landing");
            Landing expected = logicData.message.getBanner().getLandings().get(icon.landingId);
            if (expected == null) {
                return NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT;
            }
        }
        return NotifyLogicStateEnum.LANDED;
    }

    @Override
    public Map<String, Landing> getLandings() throws IllegalContentException {
        // handleAction uses this map to resolve activity_id to a landing.
        return logicData.message.getBanner().getLandings();
    }
}
