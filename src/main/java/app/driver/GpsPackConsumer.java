/*
 * Handles the outcome of a GPS pack request and related responses for a presenter, chosen by kind.
 * Kind 0 handles a failed request: it marks the request finished, logs the error and restarts
 * coordinate sending with the stored requestId. Kind 1 handles a successful AddGpsPackData. Once
 * the response manager accepts it, kind 1 may push a robot type to the route event sender, toggle
 * tracking when the assigned-orders flag changes, turn an embedded order into an offer, and show
 * order changes in either the V2 or the legacy form. Kind 2, built by the second constructor, only
 * writes verbose server-context log entries.
 */
package app.driver;

import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.zennomex.driver.api.data.AddGpsPackData;
import ru.zennomex.driver.api.data.ApiOrderChange;
import ru.zennomex.driver.api.data.OrderChanges;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferMessage;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferType;
import ru.zennomex.driver.type.RobotType;
import ru.zennomex.driver.domain.LogLevel;

import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import app.pipeline2.ItemHandler;
import app.order.model.OrderChangedEvent;
import orderchange.ChangeSource;
import orderchange.OrderChange;
import app.message.OrderChangesV2Data;
import orderchange.OrderChangesV2;
import driver.session.ResponseHandler;
import driver.session.OrderChangeUtils;
import driver.session.CallbackDispatcher;
import retrofit2.Response;
import app.driver.profile2.ApiData;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import logging.Logger2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class GpsPackConsumer implements Consumer {

    // selects which of the bundled callbacks this instance runs
    public final int kind;

    /**
     * Holds the GpsPackPresenter for kinds 0 and 1 and a Function for kind 2; accept casts it by
     * kind, so each constructor fixes which type it holds.
     */
    public final Object target;

    /**
     * Kind 0 passes it back to startSendingCoordinates and kind 2 uses it to key the
     * server-context log entry; kind 1 does not read it.
     */
    public final int requestId;

    public GpsPackConsumer(GpsPackPresenter gpsPackPresenter, int requestId, int kind) {
        this.kind = kind;
        this.target = gpsPackPresenter;
        this.requestId = requestId;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) throws Exception {
        switch (this.kind) {
            case 0: {
                GpsPackPresenter presenter = (GpsPackPresenter) this.target;
                // The flag is set first, then sending restarts with this consumer's requestId, so
                // a restart after failure reuses the id the consumer was created with.
                presenter.requestFinished = true;
                Logger2.logger.e(new Exception((Throwable) obj));
                presenter.startSendingCoordinates(this.requestId);
                return;
            }
            case 1: {
                GpsPackPresenter presenter = (GpsPackPresenter) this.target;
                AddGpsPackData data = (AddGpsPackData) obj;
                presenter.requestFinished = true;
                Logger2.Delegate log = Logger2.logger;
                log.i(":: success : %s", data);
                ResponseHandler responseManager = presenter.responseManager;
                // Processing goes on only when handleErrorResponse returns true; on false only the
                // response's error message is logged, wrapped twice, and nothing else in the pack
                // is applied.
                if (!responseManager.handleErrorResponse(data, new CallbackDispatcher(responseManager))) {
                    String errorMessage = data.getErrorMessage();
                    log.e(new Exception(new Throwable(errorMessage)));
                } else {
                    // The pack's robot type is applied only while the polling-robot-V3 flag is
                    // false, and only when the pack carries one.
                    if (!(Boolean) presenter.lifecycleNotifier.getPollingRobotV3().value) {
                        RobotType robotType = data.getRobotType();
                        if (robotType != null) {
                            log.i("Receive robot type [%s] over addGpsPack", robotType.name());
                            ItemHandler robotStateManager = presenter.routeEventSender;
                            RobotType2 robotType2;
                            // Maps each RobotType to its RobotType2 counterpart, with ROBOT_QUEUE
                            // becoming PORT_QUEUE; a constant with no branch throws
                            // NoWhenBranchMatchedException out of accept.
                            switch (robotType) {
                                case ROBOT_REQUIRED:
                                    robotType2 = RobotType2.REQUIRED;
                                    break;
                                case ROBOT_OFF:
                                    robotType2 = RobotType2.OFF;
                                    break;
                                case ROBOT_OFFLINE:
                                    robotType2 = RobotType2.OFFLINE;
                                    break;
                                case ROBOT_QUEUE:
                                    robotType2 = RobotType2.PORT_QUEUE;
                                    break;
                                case ROBOT_HOME:
                                    robotType2 = RobotType2.HOME;
                                    break;
                                case ROBOT_ALMOST_FINISHING:
                                    robotType2 = RobotType2.ALMOST_FINISHING;
                                    break;
                                case ROBOT_DESTINATION:
                                    robotType2 = RobotType2.DESTINATION;
                                    break;
                                case ROBOT_HOT_ORDERS:
                                    robotType2 = RobotType2.HOT_ORDERS;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // The change is tagged with ADD_GPS_PACK_REQUEST as its source.
                            robotStateManager.handle(new SourcedRobot(robotType2, RobotChangeSource.ADD_GPS_PACK_REQUEST));
                        }
                    }
                    // All remaining steps are skipped while the presenter's current robot state is
                    // ROBOT_OFFLINE; this reads presenter.robotState, not the type from this pack.
                    if (presenter.robotState.robotType != RobotType.ROBOT_OFFLINE) {
                        boolean hasAssignedOrders = data.hasAssignedOrders();
                        // Only a change restarts sending. Example: with trackingEnabled false and
                        // hasAssignedOrders true, the field becomes true and
                        // startSendingCoordinates(0) runs, while a repeated true does nothing.
                        if (presenter.trackingEnabled != hasAssignedOrders) {
                            presenter.trackingEnabled = hasAssignedOrders;
                            presenter.startSendingCoordinates(0);
                            log.d("hasActiveOrder value is [%b]", presenter.trackingEnabled);
                        }
                        // An offer is handled only while the new offer manager is off (it takes
                        // offers from its own stream), and only when both an order and a
                        // recognised offer type are present.
                        if (!presenter.driverStatusRepository.isAvailable()) {
                            Order order = data.getOrder();
                            if (order != null) {
                                String orderOfferType = data.getOrderOfferType();
                                // find returns null for a type string it cannot resolve, and the
                                // offer is then dropped without a log entry.
                                OrderOfferType type = OrderOfferType.Companion.find(orderOfferType);
                                if (type != null) {
                                    OrderOfferMessage offerMessage = data.getOfferMessage();
                                    List<OrderOfferBooster> orderOfferBoosters = data.getOrderOfferBoosters();
                                    OrderOffer offer = new OrderOffer(type, order, offerMessage, orderOfferBoosters);
                                    presenter.robotRepository.addOffer(offer, "AddGpsPack", Collections.emptyMap());
                                }
                            }
                        }
                        // This flag chooses between the V2 order-changes payload and the legacy
                        // list; each pack reads only one of the two.
                        if ((Boolean) presenter.lifecycleNotifier.getNewOrderChangesDialogEnabled().value) {
                            OrderChangesV2Data orderChangesV2 = data.getOrderChangesV2();
                            if (orderChangesV2 != null) {
                                OrderChangedEvent event = presenter.orderChangeMapper.map(orderChangesV2);
                                // A null mapping is logged as a NullPointerException, yet the
                                // changes are still mapped and shown through showOrderChangedV2
                                // below.
                                if (event == null) {
                                    String message = String.format("orderChangedEvent is null for orderChanges: %s",
                                            orderChangesV2);
                                    log.e(new NullPointerException(message));
                                } else {
                                    presenter.robotStatusListener.execute(event);
                                }
                                OrderChangesV2 changes = presenter.robotStatusMapper.invoke(orderChangesV2);
                                presenter.statusConfig.showOrderChangedV2(changes, ChangeSource.ADD_GPS_PACK);
                            }
                        } else {
                            OrderChanges orderChanges = data.getOrderChanges();
                            if (orderChanges != null) {
                                log.i("Received order changes from server [%s]", orderChanges);
                                List<ApiOrderChange> changes = orderChanges.getChanges();
                                // Changes are mapped and executed one by one; a change that maps
                                // to null is logged and skipped without stopping the loop.
                                if (changes != null && !changes.isEmpty()) {
                                    for (ApiOrderChange change : changes) {
                                        OrderChangedEvent event = presenter.orderChangeMapper.map(change);
                                        if (event == null) {
                                            String message = String.format("orderChangedEvent is null for apiOrderChange: %s",
                                                    change);
                                            Logger2.logger.e(new NullPointerException(message));
                                            continue;
                                        }
                                        presenter.robotStatusListener.execute(event);
                                    }
                                } else {
                                    // A null or empty list is logged as an
                                    // IllegalArgumentException, but toOrderChanges still runs on
                                    // the same payload.
                                    String message = String.format("Empty changes received: %s", orderChanges);
                                    log.e(new IllegalArgumentException(message));
                                }
                                List<OrderChange> list = OrderChangeUtils.toOrderChanges(orderChanges, ChangeSource.ADD_GPS_PACK);
                                if (list == null) {
                                    Logger2.logger.e(new NullPointerException("changeList is null"));
                                } else {
                                    for (OrderChange orderChange : list) {
                                        // Each converted change is shown with the title and
                                        // message shared by the whole OrderChanges and the source
                                        // tag AddGpsPack.
                                        presenter.statusConfig.showOrderChanged(orderChange, orderChanges.getTitle(),
                                                orderChanges.getMessage(), "AddGpsPack");
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                Function robotTypeExtractor = (Function) this.target;
                Response response = (Response) obj;
                // Entries are written only when verbose action logging is on and the response
                // succeeded with a non-null body.
                if (ActionLogger.isVerboseEnabled() && response.isSuccessful()) {
                    ApiData apiData = (ApiData) response.body();
                    if (apiData != null) {
                        // Any exception from apply propagates out of accept; a null robot type is
                        // logged as the text [null].
                        RobotType type = (RobotType) robotTypeExtractor.apply(apiData);
                        LogParams logParams = new LogParams();
                        // The level is stored as the string form of the VERBOSE integer value.
                        logParams.putString("level", String.valueOf(LogLevel.VERBOSE.getIntValue()));
                        logParams.putString("response_robot", type != null ? type.name() : "[null]");
                        ActionLogger.logServerContext(this.requestId, logParams);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a kind 2 instance, whose Function extracts the robot type from a response body.
     */
    public GpsPackConsumer(Function robotTypeExtractor, int requestId) {
        this.kind = 2;
        this.target = robotTypeExtractor;
        this.requestId = requestId;
    }
}
