/*
 * Sends user properties and reports the outcome to a ResultCallback.
 */
package app.notify;

import java.util.List;

public interface UserPropertiesSender {
	
	public void sendUserProperties(List<ServiceConfig> list, ResultCallback callback);
	
}
