/*
 * Tracks whether the app is in the foreground by keeping the set of started activities, and
 * replaces AppSession objects on foreground/background changes, API resets and overlong sessions.
 * Nothing is handled until start subscribes this tracker to the event bus for its message types.
 * Activity stops and new sessions each queue a delayed message on the dispatcher's handler: a
 * state check after ten seconds, or a duration check after 30 or 60 minutes. App opens are posted
 * and logged to the event store, and a session ending after at least ten seconds is posted as a
 * state change.
 */
package app.core2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import app.notify.support.IdGenerator;

import dagger.Lazy;

import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.MessageHandler;
import di.providers.MessageType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import notify.core.worker.NotifyDispatcher;

public final class AppStateTracker implements SessionTracker, MessageHandler
{
    /**
     * Activities started but not yet stopped; a HashSet ignores a repeated start of the same
     * activity.
     */
    public final Set<Activity> activeActivities = new HashSet();
    public final NotifyDispatcher handlerSource;
    public final EventBus eventBus;
    public final Lazy<IdGenerator> infoProvider;
    public final Lazy<EventStore> analytics;
    /**
     * Replaced rather than mutated on each transition, so a queued duration check can compare its
     * payload to this by identity.
     */
    public AppSession session;


    public AppStateTracker(NotifyDispatcher handlerSource, EventBus eventBus, Lazy<IdGenerator> infoProvider, Lazy<EventStore> analytics) {
        this.handlerSource = handlerSource;
        this.eventBus = eventBus;
        this.infoProvider = infoProvider;
        this.analytics = analytics;
        // Begins in the background, and no duration check is queued until the first call to
        // scheduleSession.
        this.session = new AppSession(infoProvider, false);
    }

    @Override
    public AppSession getCurrentSession()
    {
        return session;
    }

    @Override
    public void start()
    {
        eventBus.subscribe(Arrays.asList(MessageType.APP_STATE_TRACKER_ACTIVITY_STARTED,
                MessageType.APP_STATE_TRACKER_ACTIVITY_STOPPED,
                MessageType.APP_STATE_TRACKER_CHECK_STATE,
                MessageType.APP_STATE_TRACKER_CHECK_SESSION_DURATION,
                MessageType.API_RESET), this);
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Message types outside the cases below fall through to the final false.
        MessageType t = EventFactory.getType(msg, "AppStateTracker", 2);

        switch (t)
        {
            case APP_STATE_TRACKER_ACTIVITY_STARTED:
            {
                Activity activity = (Activity)EventFactory.getPayload(msg);
                activeActivities.add(activity);

                boolean wasBackground = !session.foreground;

                // Cancels any pending background check, so a stop followed by a start within ten
                // seconds keeps the foreground session.
                handlerSource.getHandler().removeMessages(MessageType.APP_STATE_TRACKER_CHECK_STATE.ordinal());

                if (wasBackground)
                {
                    AppSession previous = session;
                    scheduleSession(new AppSession(infoProvider, true));

                    if (!previous.foreground)
                    {
                        // The launching intent's data URI becomes the logged status when present
                        // and non-empty; otherwise status stays null.
                        String status = null;
                        Intent intent = activity.getIntent();
                        if (intent != null)
                        {
                            Uri uri = intent.getData();
                            if (uri != null && !uri.equals(Uri.EMPTY) && !TextUtils.isEmpty(uri.toString()))
                            {
                                status = uri.toString();
                            }
                        }

                        AppSession current = session;

                        eventBus.post(EventFactory.createMessage(MessageType.APP_STATE_TRACKER_APP_OPENED, current));

                        analytics.get().sendMessage("AppOpen", status, null, current.getDescription(), 1);
                    }

                    // The background session that just ended is reported only if it lasted at
                    // least 10,000 ms, e.g. 9,999 ms is not posted.
                    if (previous.getDurationMillis() >= 10000)
                    {
                        eventBus.post(EventFactory.createMessage(MessageType.APP_STATE_TRACKER_STATE_CHANGED, previous));
                    }
                }

                return true;
            }

            case APP_STATE_TRACKER_CHECK_SESSION_DURATION:
            {
                AppSession session = (AppSession)EventFactory.getPayload(msg);
                // Acts only while the payload is still the current session, so checks for replaced
                // sessions are ignored; elapsed time must exceed 1,800,000 ms in the foreground or
                // 3,600,000 ms in the background.
                if (this.session == session  && this.session.getDurationMillis() > (this.session.foreground ? 30 * 60 * 1000 : 60 * 60 * 1000))
                {
                    scheduleSession(new AppSession(infoProvider, this.session.foreground));
                    // Posts the expired session, while the new one keeps the same foreground flag.
                    eventBus.post(EventFactory.createMessage(MessageType.APP_STATE_TRACKER_STATE_CHANGED, session));
                }

                return true;
            }

            case APP_STATE_TRACKER_ACTIVITY_STOPPED:
            {
                Activity activity = (Activity)EventFactory.getPayload(msg);
                activeActivities.remove(activity);

                // The state check is queued only once no activities remain, replacing any check
                // already pending.
                if (activeActivities.isEmpty())
                {
                    handlerSource.getHandler().removeMessages(MessageType.APP_STATE_TRACKER_CHECK_STATE.ordinal());

                    Message checkState = Message.obtain();
                    checkState.what = MessageType.APP_STATE_TRACKER_CHECK_STATE.ordinal();
                    checkState.obj = null;
                    handlerSource.getHandler().sendMessageDelayed(checkState, 10000);
                }

                return true;
            }

            case API_RESET:
            {
                // Restarts the session with the same foreground flag and a fresh duration check,
                // but posts no state change.
                scheduleSession(new AppSession(infoProvider, session.foreground));
                return true;
            }

            case APP_STATE_TRACKER_CHECK_STATE:
            {
                // Does nothing if already in the background or if an activity has started since
                // the check was queued.
                if (session.foreground && activeActivities.isEmpty()) {
                    AppSession session = this.session;

                    scheduleSession(new AppSession(infoProvider, false));

                    if (session.getDurationMillis() >= 10000) {
                        eventBus.post(EventFactory.createMessage(MessageType.APP_STATE_TRACKER_STATE_CHANGED, session));
                    }
                }

                return true;
            }
        }

        return false;
    }

    // Foreground sessions are re-checked after 30 minutes, background sessions after an hour.
    public final void scheduleSession(AppSession validationSession)
    {
        // Sets the current session before queuing its check, and removing pending checks first
        // keeps at most one duration check queued.
        session = validationSession;

        handlerSource.getHandler().removeMessages(MessageType.APP_STATE_TRACKER_CHECK_SESSION_DURATION.ordinal());
        MessageType[] messageTypes = EventFactory.MESSAGE_TYPES;
        Message durationCheck = Message.obtain();
        durationCheck.what = MessageType.APP_STATE_TRACKER_CHECK_SESSION_DURATION.ordinal();
        durationCheck.obj = validationSession;
        handlerSource.getHandler().sendMessageDelayed(durationCheck, validationSession.foreground ? 30 * 60 * 1000 : 60 * 60 * 1000);
    }
}
