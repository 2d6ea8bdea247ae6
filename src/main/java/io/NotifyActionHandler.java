/*
 * Handles user interaction with a shown notification landing, choosing the work by message type:
 * dismiss, open, button press, URL click, landing close, render failure and data request. The
 * dismiss, open, button and URL-click cases call prepare first. The dismiss, open and button cases
 * then read an "activity_id" from the message bundle, look it up in getLandings, and act only on
 * an ACTIVITY landing. Follow-up work goes to executeActions, openLanding and openMainActivity,
 * inherited from NotifyLandingHandler, and analytics go through tracker2. Each case returns either
 * COMPLETED, the state from openLanding, or null.
 */
package io;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.core2.EventStore;
import app.notify.UserStorage;
import dagger.Lazy;
import di.providers.EventFactory;
import di.providers.EventBus;
import di.providers.MessageType;

import java.util.Map;

import appinfo.AppInfo;
import notify2.MessageListener;
import notify.ConfigurableModule;
import api.DeviceInfo2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public abstract class NotifyActionHandler extends NotifyLandingHandler {

    /**
     * Holds the same Lazy passed to the superclass as its tracker, so events sent through tracker2
     * or tracker reach the same EventStore.
     */
    public final Lazy<EventStore> tracker2;
    /**
     * The same Context that the superclass keeps as context; it is used here only to start the
     * URL-click intent.
     */
    public final Context context3;

    public NotifyActionHandler(NotifyLogicStateEnum id,
                               NotifyLogicData data,
                               Lazy<EventBus> thread,
                               Lazy<EventStore> storage,
                               AppInfo callbackRunner,
                               DeviceInfo2 callbackParser,
                               Context context,
                               Lazy<UserStorage> config,
                               Lazy<ConfigurableModule> helper) {
        super(id, data, thread, storage, callbackRunner, callbackParser, context, config, helper);

        this.tracker2 = storage;
        this.context3 = context;
    }

    /**
     * Called before any landing lookup or URL handling in the dismiss, open, button and URL-click
     * cases; the landing-closed, render-failed and data-request cases never call it.
     */
    public abstract void prepare();

    /**
     * Maps an activity id string to its landing. handleAction looks up the message's "activity_id"
     * here and also passes the whole map to resolveLanding; an IllegalContentException thrown here
     * propagates out of handleAction.
     */
    public abstract Map<String, NotifyGcmMessage.Notification.Landing> getLandings()
            throws NotifyGcmMessage.IllegalContentException;

    @Override
    public NotifyLogicStateEnum handleAction(MessageType messageType, Message message) throws NotifyGcmMessage.IllegalContentException {
        switch (messageType) {
            case NOTIFY_MANAGER_DISMISS_ACTION: {
                // For a dismiss message, the dismiss event, dismiss actions and follow-up landing
                // are all tied to the activity landing named in the bundle.
                final Bundle bundle = EventFactory.getData(message);
                prepare();
                final String id = bundle.getString("activity_id");
                // A missing or empty id skips all the work below, but the case still returns
                // COMPLETED, so a dismiss always ends the notification.
                if(!TextUtils.isEmpty(id)) {
                    final Map<String, NotifyGcmMessage.Notification.Landing> landings = getLandings();
                    final NotifyGcmMessage.Notification.Landing landing = landings.get(id);
                    // An unknown id or a non-ACTIVITY landing does nothing. Only an ACTIVITY
                    // landing provides the Activity whose dismiss actions and dismiss landing are
                    // read.
                    if(landing != null
                            && landing.getType() == NotifyGcmMessage.Notification.Landing.LandingType.ACTIVITY) {
                        final NotifyGcmMessage.Notification.Landing.Activity activity = landing.getActivity();
                        tracker2.get().sendMessage("NotifyMessageDismissed",
                                "ActivityClose",
                                getEventDetails(),
                                logicData.message.getMetadataJson(),
                                getEventProperties());
                        // A null dismiss_actions is replaced by EMPTY_ACTIONS because
                        // executeActions reads the array length directly.
                        executeActions(activity.dismiss_actions == null ? NotifyGcmMessage.EMPTY_ACTIONS : activity.dismiss_actions);
                        // The dismiss_landing is resolved against a fresh getLandings map. Only an
                        // OPEN_MAIN result launches the main activity; any other resolved type is
                        // ignored, and the case returns COMPLETED either way.
                        final NotifyGcmMessage.Notification.Landing next = NotifyGcmMessage.Notification.resolveLanding(activity.dismiss_landing, getLandings());
                        if(next.getType() == NotifyGcmMessage.Notification.Landing.LandingType.OPEN_MAIN) {
                            openMainActivity();
                        }
                    }
                }
                return NotifyLogicStateEnum.COMPLETED;
            }
            // Open runs the activity's open actions. Unlike dismiss, it returns null rather than
            // COMPLETED.
            case NOTIFY_MANAGER_OPEN_ACTION: {
                final Bundle bundle = EventFactory.getData(message);
                prepare();
                final String id = bundle.getString("activity_id");
                if(!TextUtils.isEmpty(id)) {
                    final Map<String, NotifyGcmMessage.Notification.Landing> landings = getLandings();
                    final NotifyGcmMessage.Notification.Landing landing = landings.get(id);
                    if(landing != null
                            && landing.getType() == NotifyGcmMessage.Notification.Landing.LandingType.ACTIVITY) {
                        final NotifyGcmMessage.Notification.Landing.Activity activity = landing.getActivity();
                        executeActions(activity.open_actions == null ? NotifyGcmMessage.EMPTY_ACTIONS : activity.open_actions);
                    }
                }
                return null;
            }
            case NOTIFY_MANAGER_BUTTON_ACTION: {
                final Bundle bundle = EventFactory.getData(message);
                prepare();
                final String id = bundle.getString("activity_id");
                if(!TextUtils.isEmpty(id)) {
                    final Map<String, NotifyGcmMessage.Notification.Landing> landings = getLandings();
                    final NotifyGcmMessage.Notification.Landing landing = landings.get(id);
                    if(landing != null
                            && landing.getType() == NotifyGcmMessage.Notification.Landing.LandingType.ACTIVITY) {
                        final NotifyGcmMessage.Notification.Landing.Activity activity = landing.getActivity();

                        // The button index defaults to -1 when absent, which fails the lower
                        // bound. For example, with 2 buttons an index of 2 fails the upper bound,
                        // so an out-of-range press falls through to return null.
                        final int index = bundle.getInt("button_index", -1);
                        if(index >= 0 && index < activity.getButtons().length) {
                            final NotifyGcmMessage.Notification.Button button = activity.getButtons()[index];

                            // The button's landing is resolved first, then requireAlias checks
                            // that the button actually named a landing, before anything is opened.
                            final NotifyGcmMessage.Notification.Landing next = NotifyGcmMessage.Notification.resolveLanding(button.landing, getLandings());
                            NotifyGcmMessage.requireAlias(button.landing, "Landing");
                            // openLanding both opens the target and supplies the next state. The
                            // button's actions run only after that and only when the state is
                            // non-null, and that state is then returned.
                            final NotifyLogicStateEnum state = openLanding(next);
                            if(state != null) {
                                executeActions(button.actions == null ? NotifyGcmMessage.EMPTY_ACTIONS : button.actions);
                                return state;
                            }
                        }
                    }
                }
                return null;
            }
            case NOTIFY_MANAGER_URL_CLICK_ACTION: {
                final Bundle bundle = EventFactory.getArg(message, 0);
                // The url is the second argument of the message; the first argument is the bundle.
                final String url = EventFactory.getArg(message, 1);
                prepare();
                // Any Throwable from parsing the url or starting the activity is caught and logged
                // as NotifyMessageContentUrlError with the url. The case returns COMPLETED whether
                // or not the start worked.
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a non-Activity
                    // Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context3.startActivity(intent);

                    // The click event is logged only after startActivity returns, so a failed
                    // start records only the error event.
                    tracker2.get().sendMessage("NotifyMessageContentUrlClicked",
                            url,
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                } catch (Throwable e) {
                    tracker2.get().sendMessage("NotifyMessageContentUrlError",
                            url,
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                }
                return NotifyLogicStateEnum.COMPLETED;
            }
            case NOTIFY_MANAGER_LANDING_CLOSED: {
                // A closed landing is recorded as ActivityHide through hideActivity, not as the
                // ActivityClose used for dismiss.
                return hideActivity();
            }
            case NOTIFY_MANAGER_LANDING_RENDER_FAILED: {
                // A landing that failed to render is logged as LandingRenderError and ends the
                // notification.
                tracker2.get().sendMessage("NotifyMessageErrorType",
                        "LandingRenderError",
                        getEventDetails(),
                        logicData.message.getMetadataJson(),
                        getEventProperties());
                return NotifyLogicStateEnum.COMPLETED;
            }
            case NOTIFY_MANAGER_REQUEST_DATA: {
                // The listener is the second message argument and receives the current
                // notification message directly; the case then breaks to the final return null.
                final MessageListener listener = EventFactory.getArg(message, 1);
                listener.onMessage(logicData.message);
                break;
            }
        }
        // Reached by the data-request case and by any message type that has no case above.
        return null;
    }

    /**
     * Logs a dismiss event with ActivityHide as its value and always reports COMPLETED.
     */
    public NotifyLogicStateEnum hideActivity() {
        tracker2.get().sendMessage("NotifyMessageDismissed",
                "ActivityHide",
                getEventDetails(),
                logicData.message.getMetadataJson(),
                getEventProperties());
        return NotifyLogicStateEnum.COMPLETED;
    }

}
