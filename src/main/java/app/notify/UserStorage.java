/*
 * Startable store of user and session state: launch, session and sync times, app version, the user
 * id with its timestamp, counters, and flags for debug, enabled and device id tracking.
 */
package app.notify;

import android.util.Pair;

import notify.core.worker.Startable;

public interface UserStorage extends Startable {
	void clearAll();
	
	void flushPending();
	
	void resetSession();
	
	boolean isFirstSession();
	
	Integer getAppVersionCode();
	
	Long getFirstLaunchTime();
	
	Long getLastLaunchTime();
	
	Long getStartTime();
	
	Long getLastUpdateTime();
	
	Long getEndTime();
	
	void setUserId(final String userId);
	
	/**
	 * The result may be null, and NotifyApiImpl answers a null with onUserId(null, null).
	 */
	Pair<String, Long> getUserIdPair();
	
	Pair<String, Long> getUserIdWithTime();
	
	boolean hasKey(String key);
	
	Long getLastSyncTime();
	
	long getCounterValue(final long value);
	
	boolean isWithinInterval(final long start, final long end);
	
	String getDeviceId();
	
	Integer getPriority();
	
	boolean isDebugMode();
	
	boolean isEnabled();
	
	void setTrackingAllowed(final boolean allowed);
	
	boolean isTrackingAllowed();
}
