package notify;

import android.content.Context;

import java.util.List;

import app.notify.ProviderService;

/**
 * The push providers NotifyComponent can use, found by class name once per process
 * (cachedManagers); EmptyPlatformManager stands in when none is present.
 */
public final class OrderOfferMapper {
    public static volatile List<ProviderService> cachedManagers;

    private OrderOfferMapper() {
    }

    /** A new instance of the named provider, or null when the class is absent or can't be made. */
    public static ProviderService loadPlatformManager(String className) {
        try {
            return (ProviderService) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            return null;
        }
    }

    /** No push provider: no token, no server id, never available. */
    public static final class EmptyPlatformManager implements ProviderService {
        @Override
        public String getName() {
            return "empty";
        }

        @Override
        public String getProviderName(Context context) {
            return null;
        }

        @Override
        public String getProviderToken(Context context) {
            return null;
        }

        @Override
        public String getProviderVersion(Context context) {
            return null;
        }

        @Override
        public void initProvider(Context context) {
        }

        @Override
        public boolean isAvailable(Context context) {
            return false;
        }

        @Override
        public void requestToken(Context context, String appId, TokenCallback<String> callback) {
        }
    }
}
