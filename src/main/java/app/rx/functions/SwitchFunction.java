package app.rx.functions;

import app.driver.gateway.RemoteRepository;
import app.messages.WsAppMessage;
import app.util3.AppUtils;
import driver.session.DriverSessionManager;
import registration.impl.ChatUpdatesSource;
import ru.zennomex.driver.type.ResponseType;

/**
 * Stream function bound to its owner. For DriverSessionManager it is the delay before each
 * driver-data request of the timer: none while no server error has been counted, then backing off
 * with the manager's retry count. For the GPS-pack repository (GpsPackPresenter's sending loop) it
 * is the GPS-pack request sent on each tick. For ChatUpdatesSource (camera.CallbackDispatcher 13) it
 * is a registration chat update's payload, which the source's updates pass on.
 */
public final class SwitchFunction implements oj.i_2<Object, Object> {
    public final Object owner;

    public SwitchFunction(DriverSessionManager manager) {
        this.owner = manager;
    }

    public SwitchFunction(RemoteRepository repository) {
        this.owner = repository;
    }

    public SwitchFunction(ChatUpdatesSource source) {
        this.owner = source;
    }

    @Override
    public Object apply(Object tick) {
        if (owner instanceof ChatUpdatesSource) {
            return ((WsAppMessage) tick).getMessage();
        }
        if (owner instanceof RemoteRepository) {
            return ((RemoteRepository) owner).api.addGpsPack().F();
        }
        DriverSessionManager manager = (DriverSessionManager) owner;
        return AppUtils.retryDelay((Long) tick, manager.retryCount, ResponseType.GET_DRIVER_INITIAL_DATA);
    }
}
