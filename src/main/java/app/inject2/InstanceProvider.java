/*
 * get() makes a new RemoteLogger on every call, while Holder.INSTANCE shares one provider that is
 * created when Holder is first loaded.
 */
package app.inject2;

import fj.d_2;

public final class InstanceProvider
    implements d_2 {

    @Override
    public Object get() {
        RemoteLogger remoteLogger = new RemoteLogger();
        return remoteLogger;
    }

    public static final class Holder {

        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }

}
