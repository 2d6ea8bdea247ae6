package app.notify;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.DeviceInfo2;
import dagger.Lazy;
import ru.pelraro.libnotify.requests.response.NotifyUserPropertiesResponse;

public class UserPropertiesSenderImpl implements UserPropertiesSender {
	private static final long SEND_USER_PROPS_DELAY;
	public final Lazy<DeviceInfo2> apiProvider;
	
	static {
		SEND_USER_PROPS_DELAY = TimeUnit.SECONDS.toMillis(10L);
	}
	
	public UserPropertiesSenderImpl(final Lazy<DeviceInfo2> apiProvider) {
		this.apiProvider = apiProvider;
	}
	
	@Override
	public void sendUserProperties(final List<ServiceConfig> list, final ResultCallback callback) {
		boolean succeeded = false;
		try {
			final NotifyUserPropertiesResponse notifyUserPropertiesResponse = (NotifyUserPropertiesResponse) this.apiProvider.get().createUserPropertyRequest(list).execute();
			// A false isSuccessful() is reported as an error with the three status fields, e.g. "Status: X,
			// DetailStatus: Y, Description: Z".
			if (notifyUserPropertiesResponse.isSuccessful()) {
				succeeded = true;
			} else {
				callback.onError(new Exception(String.format("Status: %s, DetailStatus: %s, Description: %s", notifyUserPropertiesResponse.getStatus(), notifyUserPropertiesResponse.getDetailStatus(), notifyUserPropertiesResponse.description)));
			}
		} catch (Throwable t) {
			// Anything thrown by the request is passed to onError; onSuccess is called outside
			// this block, so only one callback fires.
			callback.onError(t);
		}
		if (succeeded) {
			callback.onSuccess();
		}
	}
}
