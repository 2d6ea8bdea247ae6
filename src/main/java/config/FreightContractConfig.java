package config;

import android.app.Service;

/**
 * Binding state of one service class: the class to bind, the pending bind and unbind requests
 * (set by binders under this object's lock) and the instance that registered on start.
 */
public class FreightContractConfig {
    public final Class<?> serviceClass;
    public boolean bindRequested;
    public boolean unbindRequested;
    public Service service;

    public FreightContractConfig(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public synchronized void register(Service service) {
        this.service = service;
    }
}
