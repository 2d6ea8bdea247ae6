package app.rx.functions;

import app.driver.gateway.RemoteRepository;
import app.util3.AppUtils;
import driver.session.DriverSessionManager;
import ru.zennomex.driver.type.ResponseType;

/**
 * Stream function bound to its owner. For DriverSessionManager it is the delay before each
 * driver-data request of the timer: none while no server error has been counted, then backing off
 * with the manager's retry count. For the GPS-pack repository (GpsPackPresenter's sending loop) it
 * is the GPS-pack request sent on each tick.
 */
public final class SwitchFunction implements oj.i_2<Object, Object> {
    public final Object owner;

    public SwitchFunction(DriverSessionManager manager) {
        this.owner = manager;
    }

    public SwitchFunction(RemoteRepository repository) {
        this.owner = repository;
    }

    @Override
    public Object apply(Object tick) {
        if (owner instanceof RemoteRepository) {
            return ((RemoteRepository) owner).api.addGpsPack().F();
        }
        DriverSessionManager manager = (DriverSessionManager) owner;
        return AppUtils.retryDelay((Long) tick, manager.retryCount, ResponseType.GET_DRIVER_INITIAL_DATA);
    }
}
