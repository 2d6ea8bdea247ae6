package app.order;

import activeorder.domain.OrderStatusRepository;
import activeorder.events.ActiveOrderEventsRepository;
import app.blocking4.BlockingFlagSource;
import app.data.FlagStore;
import app.mapper.NetworkToDomainOrderMapper;
import app.order.flow.Cancellable;
import app.order.model.ActiveOrderData;
import app.pipeline2.ItemsSource;
import driver.logging.EventLogger;
import io.reactivex.subjects.BehaviorSubject;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import ru.zennomex.driver.R;
import schedulers.SchedulerProvider;

/**
 * Watches whether the driver is on an order while the robot is online, and publishes it as the active order's data
 * (RobotStateListener: kind 0 starts it when the on-order flag is false, kind 1 starts it when the robot goes online
 * and stops it, publishing an empty state, when it goes offline). OrderFeatureFactory kind 0 builds it from the nine
 * providers in the first commit's order.
 */
public final class ActiveOrderMonitor {
    public final EventLogger eventLogger;
    /** Whether the driver is on an order (set by RobotStateListener kind 0). */
    public final AtomicBoolean onOrder = new AtomicBoolean(false);
    /** Whether the robot is online (flipped by RobotStateListener kind 1). */
    public final AtomicBoolean online = new AtomicBoolean(false);
    /** The running monitoring; null until it first starts. */
    public nj.b_2 monitoringDisposable;

    private final FlagStore isOnOrderRepository;
    private final SchedulerProvider schedulers;
    private final BehaviorSubject<ActiveOrderData> state = BehaviorSubject.createDefault(new ActiveOrderData(null, 0, false));

    public ActiveOrderMonitor(OrderStatusRepository orderStatusRepository, BlockingFlagSource blockingFlagSource,
                              NetworkToDomainOrderMapper orderMapper, SchedulerProvider schedulers,
                              FlagStore isOnOrderRepository, ItemsSource robotStates, Cancellable cancellable,
                              ActiveOrderEventsRepository activeOrderEvents, EventLogger eventLogger) {
        this.schedulers = schedulers;
        this.isOnOrderRepository = isOnOrderRepository;
        this.eventLogger = eventLogger;
    }

    /** (Re)starts monitoring: each value of the on-order flag is published; a failure is logged. */
    public void startMonitoring() {
        if (monitoringDisposable != null) {
            monitoringDisposable.b();
        }
        monitoringDisposable = nj.b_2.of(isOnOrderRepository.observeFlag()
            .subscribeOn(schedulers.ioScheduler())
            .subscribe(
                isOnOrder -> publishState(new ActiveOrderData(null, 0, isOnOrder)),
                error -> eventLogger.logMessage(R.string.log_is_on_order_monitoring_error, new TreeMap<>())));
    }

    public void publishState(ActiveOrderData data) {
        state.onNext(data);
    }
}
