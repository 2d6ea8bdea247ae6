/*
 * Public calls for recording events and properties, setting the user id, and reaching storage and
 * the device id. Also declares the callback types that carry query results back to the caller.
 */
package app.notify;

import android.os.Bundle;

import java.util.List;

import notify.image.DownloadManager2;

public interface NotifyApi {
	void collectEvent(String key);

	/**
	 * Like collectEvent, with a value sent beside the key.
	 */
	void trackEvent(String key, String value);
	
	void setProperty(String key, Object value);
	
	void setUserId(String userId, boolean syncMode);
	
	DownloadManager2 getStorage();
	
	String getDeviceId();
	
	interface EventsCallback {
		void onEvents(List<Bundle> events);
	}
	
	interface PushTokenCallback {
		void onPushToken(String token);
	}
	
	interface UserIdCallback {
		void onUserId(String userId, Long timestamp);
	}
}
