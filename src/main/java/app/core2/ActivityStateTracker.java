/*
 * Forwards activity start and stop lifecycle events to the api manager obtained from
 * NotifyBootstrap, each as a message built by EventFactory that carries the Activity itself. The
 * other five lifecycle callbacks do nothing.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import di.providers.EventFactory;
import di.providers.MessageType;

import notify.NotifyBootstrap;

public class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Used only to look up the api manager through NotifyBootstrap on each start or stop.
	 */
	public final Context appContext;

	public ActivityStateTracker(Context context) {
		appContext = context;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// The api manager is looked up again on every start and every stop rather than kept in a
		// field.
		Message message = EventFactory.create(MessageType.APP_STATE_TRACKER_ACTIVITY_STARTED, activity);
		NotifyBootstrap.getApiManager(appContext).postMessage(message);
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		Message message = EventFactory.create(MessageType.APP_STATE_TRACKER_ACTIVITY_STOPPED, activity);
		NotifyBootstrap.getApiManager(appContext).postMessage(message);
    }

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
