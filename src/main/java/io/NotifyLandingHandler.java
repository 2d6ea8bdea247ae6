/*
 * A base for notification states that open landings and run message actions. openLanding turns a
 * landing type into a side effect and a next state. ACTIVITY and WEBVIEW just return LANDED,
 * DEEPLINK and WEBLINK start VIEW intents, OPEN_MAIN starts the app's launch activity, and DISMISS
 * only logs; every type except ACTIVITY and WEBVIEW returns COMPLETED. Link and launch failures
 * are caught and logged as error events rather than thrown. executeActions runs an action array in
 * order, with callbacks built by callbackParser and sent by callbackRunner, and events logged
 * through tracker.
 */
package io;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import app.core2.EventStore;
import app.notify.UserStorage;
import dagger.Lazy;
import di.providers.EventBus;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo;
import notify.ConfigurableModule;
import api.DeviceInfo2;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

public abstract class NotifyLandingHandler extends notify.logic.NotifyLogicState {

    /**
     * get() is called only at the moment an event is sent.
     */
    public final Lazy<EventStore> tracker;
    /**
     * Sends the callback requests that callbackParser builds; both are used only by CALLBACK
     * actions in executeActions.
     */
    public final AppInfo callbackRunner;
    public final DeviceInfo2 callbackParser;
    /**
     * Used for package manager queries and for every startActivity call in this class.
     */
    public final Context context;

    public NotifyLandingHandler(NotifyLogicStateEnum id,
                                NotifyLogicData data,
                                Lazy<EventBus> thread,
                                Lazy<EventStore> storage,
                                AppInfo callbackRunner,
                                DeviceInfo2 callbackParser,
                                Context context,
                                Lazy<UserStorage> config,
                                Lazy<ConfigurableModule> helper) {
        // The EventStore Lazy is kept here as tracker and is not passed to the superclass, which
        // receives the bus, UserStorage and module lazies.
        super(id, data, thread, config, helper);

        this.tracker = storage;
        this.callbackRunner = callbackRunner;
        this.callbackParser = callbackParser;
        this.context = context;
    }

    /**
     * A landing type without a case falls past the switch to the IllegalArgumentException at the
     * end.
     */
    public NotifyLogicStateEnum openLanding(NotifyGcmMessage.Notification.Landing landing) throws NotifyGcmMessage.IllegalContentException {
        switch (landing.getType()) {
            // No activity is started for ACTIVITY or WEBVIEW; the method only reports LANDED.
            case ACTIVITY: {
                return NotifyLogicStateEnum.LANDED;
            }
            case WEBVIEW: {
                return NotifyLogicStateEnum.LANDED;
            }
            case DEEPLINK: {
                try {
                    final String link = landing.getDeeplink().url;
                    // The alias check runs inside the try, so a missing url is logged as
                    // DeepLinkError instead of propagating.
                    NotifyGcmMessage.requireAlias(link, "LinkUrl");
                    final Uri uri = Uri.parse(link);
                    final Intent original = new Intent(Intent.ACTION_VIEW, uri);
                    final PackageManager pm = context.getPackageManager();
                    // Flags 0 lists every activity able to view the uri. If a browser and one of
                    // this app's activities both match, only the app's own activity is kept below.
                    final List<ResolveInfo> resolvers = pm.queryIntentActivities(original, 0);
                    final ArrayList<ActivityInfo> infos = new ArrayList<ActivityInfo>(resolvers.size());
                    // prefer activities of this application that handle the link
                    for (ResolveInfo info : resolvers) {
                        final ActivityInfo activity = info.activityInfo;
                        if (activity != null) {
                            if (TextUtils.equals(context.getPackageName(), activity.packageName)) {
                                infos.add(activity);
                            }
                        }
                    }
                    boolean found = false;
                    for (ActivityInfo info : infos) {
                        try {
                            // The activity class is loaded by name to build an explicit intent. If
                            // loading or starting it throws, the loop tries the next matching
                            // activity.
                            final Class<?> clazz = Class.forName(info.name);
                            final Intent intent = new Intent(context, clazz);
                            intent.setData(uri);
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            found = true;
                            break;
                        } catch (Throwable e) {
                            // try the next matching activity
                        }
                    }
                    // When no activity of this package could be started, the implicit intent is
                    // used instead, leaving the choice of handler to the system.
                    if(!found) {
                        original.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(original);
                    }

                    // LandingOpened is logged with the landing type only after some start call
                    // returned. Any earlier throw goes to the DeepLinkError event, and COMPLETED
                    // is returned in both cases.
                    tracker.get().sendMessage("NotifyMessageLandingOpened",
                            landing.getType(),
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                } catch (Throwable e) {
                    tracker.get().sendMessage("NotifyMessageErrorType",
                            "DeepLinkError",
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                }
                return NotifyLogicStateEnum.COMPLETED;
            }
            case WEBLINK: {
                try {
                    final String link = landing.getWeblink().url;
                    // As with deep links, a missing url is caught and logged as WebLinkError
                    // rather than thrown.
                    NotifyGcmMessage.requireAlias(link, "LinkUrl");
                    final Uri uri = Uri.parse(link);
                    final Intent original = new Intent(Intent.ACTION_VIEW, uri);
                    original.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(original);

                    tracker.get().sendMessage("NotifyMessageLandingOpened",
                            landing.getType(),
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                } catch (Throwable e) {
                    tracker.get().sendMessage("NotifyMessageErrorType",
                            "WebLinkError",
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                }
                return NotifyLogicStateEnum.COMPLETED;
            }
            case OPEN_MAIN: {
                // Returns openMainActivity's result, which is always COMPLETED.
                return openMainActivity();
            }
            case DISMISS: {
                // DISMISS starts nothing; it only records an ActivityClose dismiss event.
                tracker.get().sendMessage("NotifyMessageDismissed",
                        "ActivityClose",
                        getEventDetails(),
                        logicData.message.getMetadataJson(),
                        getEventProperties());
                return NotifyLogicStateEnum.COMPLETED;
            }
        }
        throw new IllegalArgumentException("Type is not supported: " + landing.getType());
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launch activity. That case
     * leaves success false and logs MainActivityError, the same as a thrown exception. The result
     * is COMPLETED regardless.
     */
    public NotifyLogicStateEnum openMainActivity() {
        boolean success = false;
        try {
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                tracker.get().sendMessage("NotifyMessageLandingOpened",
                        NotifyGcmMessage.Notification.Landing.LandingType.OPEN_MAIN,
                        getEventDetails(),
                        logicData.message.getMetadataJson(),
                        getEventProperties());
                success = true;
            }
        } catch (Throwable e) {
            success = false;
        }
        if (!success) {
            tracker.get().sendMessage("NotifyMessageErrorType",
                    "MainActivityError",
                    getEventDetails(),
                    logicData.message.getMetadataJson(),
                    getEventProperties());
        }
        return NotifyLogicStateEnum.COMPLETED;
    }

    public void executeActions(final NotifyGcmMessage.Notification.Action[] actions) throws NotifyGcmMessage.IllegalContentException {
        // Actions run in array order, and a thrown exception stops the rest while earlier actions
        // stay done. A null array fails here, which is why the callers above substitute
        // EMPTY_ACTIONS.
        final int length = actions.length;
        for (int i = 0; i < length; i++) {
            final NotifyGcmMessage.Notification.Action action = actions[i];
            final NotifyGcmMessage.Notification.Action.ActionType type = action.type;
            if (type == null) {
                throw new NotifyGcmMessage.IllegalContentException("ActionType cannot be null!");
            }
            switch (type) {
                case CALLBACK: {
                    // A failure either building or sending the callback is logged as
                    // ContentFormatError, and the loop continues with the next action.
                    try {
                        callbackRunner.sendRequest(callbackParser.createCallbackRequest(action.getName()));
                    } catch (Throwable e) {
                        tracker.get().sendMessage("NotifyMessageErrorType",
                                "ContentFormatError",
                                getEventDetails(),
                                logicData.message.getMetadataJson(),
                                getEventProperties());
                        action.getName();
                    }
                    break;
                }
                case EVENT: {
                    // The action's name becomes the event name and its value the event value.
                    tracker.get().sendMessage(action.getName(),
                            action.value,
                            getEventDetails(),
                            logicData.message.getMetadataJson(),
                            getEventProperties());
                    break;
                }
                // Any type other than CALLBACK or EVENT throws IllegalArgumentException naming the
                // type, aborting the remaining actions.
                default: {
                    final NotifyGcmMessage.Notification.Action.ActionType type2 = action.type;
                    if (type2 != null) {
                        throw new IllegalArgumentException("Type is not supported: " + type2);
                    }
                    throw new NotifyGcmMessage.IllegalContentException("ActionType cannot be null!");
                }
            }
        }
    }

}
