package app.order;

import activeorder.domain.OrderStatusRepository;
import activeorder.events.ActiveOrderEventsRepository;
import api.response.GetActiveOrderResponse;
import app.api.driver.OrderApi;
import app.blocking4.BlockingFlagSource;
import app.common.Optional;
import app.data.FlagStore;
import app.mapper.NetworkToDomainOrderMapper;
import app.order.flow.Cancellable;
import app.order.model.ActiveOrderData;
import app.pipeline2.ItemsSource;
import app.store.ScreenState2;
import driver.logging.EventLogger;
import io.reactivex.subjects.BehaviorSubject;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import ru.zennomex.driver.R;
import schedulers.SchedulerProvider;

/**
 * The active order's data and id store (ScreenState2): while the robot is online it holds the driver's active order as
 * the driver server's getactiveorder gives it (RobotStateListener: kind 0 starts it when the on-order flag is false,
 * kind 1 starts it when the robot goes online and stops it, publishing an empty state, when it goes offline).
 * OrderFeatureFactory kind 0 builds it from the nine providers in the first commit's order; the graph injects the
 * orders' API (orderApi), as Dagger injects members.
 */
public final class ActiveOrderMonitor implements ScreenState2 {
    public final EventLogger eventLogger;
    /** Whether the driver is on an order (set by RobotStateListener kind 0). */
    public final AtomicBoolean onOrder = new AtomicBoolean(false);
    /** Whether the robot is online (flipped by RobotStateListener kind 1). */
    public final AtomicBoolean online = new AtomicBoolean(false);
    /** The running monitoring; null until it first starts. */
    public nj.b_2 monitoringDisposable;
    /** The driver server's order calls (getactiveorder). */
    public dagger.Lazy<OrderApi> orderApi;

    private final FlagStore isOnOrderRepository;
    private final NetworkToDomainOrderMapper orderMapper;
    private final SchedulerProvider schedulers;
    private final BehaviorSubject<ActiveOrderData> state = BehaviorSubject.createDefault(new ActiveOrderData(null, 0, false));

    public ActiveOrderMonitor(OrderStatusRepository orderStatusRepository, BlockingFlagSource blockingFlagSource,
                              NetworkToDomainOrderMapper orderMapper, SchedulerProvider schedulers,
                              FlagStore isOnOrderRepository, ItemsSource robotStates, Cancellable cancellable,
                              ActiveOrderEventsRepository activeOrderEvents, EventLogger eventLogger) {
        this.orderMapper = orderMapper;
        this.schedulers = schedulers;
        this.isOnOrderRepository = isOnOrderRepository;
        this.eventLogger = eventLogger;
        robotStates.items().subscribe(new RobotStateListener(this, 1), error -> eventLogger.logMessage(
            R.string.log_is_on_order_monitoring_error, new TreeMap<>()));
    }

    /**
     * (Re)starts monitoring: on each value of the on-order flag the active order is loaded from the driver server and
     * published; a failure is logged.
     */
    public void startMonitoring() {
        if (monitoringDisposable != null) {
            monitoringDisposable.b();
        }
        monitoringDisposable = nj.b_2.of(isOnOrderRepository.observeFlag()
            .switchMapMaybe(isOnOrder -> orderApi.get().getActiveOrder().toMaybe()
                .doOnError(error -> eventLogger.logMessage(R.string.log_is_on_order_monitoring_error, new TreeMap<>()))
                .onErrorComplete())
            .subscribeOn(schedulers.ioScheduler())
            .subscribe(
                response -> publishState(toData(response)),
                error -> eventLogger.logMessage(R.string.log_is_on_order_monitoring_error, new TreeMap<>())));
    }

    private ActiveOrderData toData(GetActiveOrderResponse response) {
        return new ActiveOrderData(response.getOrder() == null ? null : orderMapper.apply(response.getOrder()),
            response.getCount(), response.isOnOrder());
    }

    public void publishState(ActiveOrderData data) {
        state.onNext(data);
    }

    @Override
    public lj.o_2<ActiveOrderData> itemsStream() {
        return lj.o_2.of(state.hide());
    }

    /** The active order's id, empty without one. */
    @Override
    public lj.o_2<Optional<String>> errorStream() {
        return lj.o_2.of(state.map(data -> new Optional<>(data.getOrder() == null ? null : data.getOrder().getId()))
            .distinctUntilChanged());
    }

    @Override
    public void clear() {
        publishState(new ActiveOrderData(null, 0, false));
    }

    @Override
    public lj.w_2<ActiveOrderData> selectionStream() {
        return lj.w_2.of(state.firstOrError());
    }

    /** Whether the driver has an active order. */
    @Override
    public boolean isEnabled() {
        return state.getValue().getOrder() != null;
    }
}
