package app.devicestatus;

import dagger.internal.Factory;

/**
 * Factory that returns the OemBrandRestrictions object on each get call.
 */
public final class DeviceInfoProvider implements Factory {

    public static final class SingletonHolder {
        public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();
    }

    @Override
    public Object get() {
        return OemBrandRestrictions.INSTANCE;
    }
}
