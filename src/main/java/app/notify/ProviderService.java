/*
 * Describes a push provider service: its name, the provider's name, token and version for a
 * context, setup, an availability check, and a token request that takes an app id and a callback.
 */
package app.notify;

import android.content.Context;

import services.BaseService;

public interface ProviderService extends BaseService {
	interface TokenCallback<T> {
	}
	
	String getName();
	
	String getProviderName(Context context);
	
	String getProviderToken(Context context);
	
	String getProviderVersion(Context context);
	
	void initProvider(Context context);
	
	boolean isAvailable(Context context);
	
	void requestToken(Context context, String appId, TokenCallback<String> callback);
}
