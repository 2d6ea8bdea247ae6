/*
 * Handles the outcome of order requests for PreorderInfoPresenter, where callbackId picks the
 * handler. Id 0 only marks car reclassification as in progress. Any other id reads an
 * AssignOrderData result. Result 1 logs success, brings the local robot mode in line with the one
 * the server returned, starts a location permission request when that mode is not on, and passes
 * the order id to the close event. Any other result removes the order id from the offered set
 * stored in preferences. It then either shows and logs a car reclassification banner or logs the
 * API error and publishes the data as the assigned order, and both paths end with a server error
 * log.
 */
package app.order2;

import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;

import app.order.detail.OrderDetailLoadState;
import app.pipeline2.ItemHandler;
import app.analytics.AnalyticsAction;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.message.ActionLinkData;
import app.ui.map.ErrorLogger;
import app.tracker.handlers.ErrorLogConsumer;
import app.banner.ActionBanner;
import driver.session.OrderOfferManager;
import robot.state.RobotChangeSource;
import robot.state.RobotType2;
import robot.state.SourcedRobot;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.order.AssignOrderData;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.model.data.log.OrderLog;
import ru.zennomex.driver.model.data.log.UserLog;
import ru.zennomex.driver.type.RobotType;

public final class AssignOrderResponseCallback implements oj.f_2 {
    /**
     * 0 selects the in-progress marker. Every other value treats the argument as AssignOrderData.
     */
    public final int callbackId;
    public final PreorderInfoPresenter viewModel;

    public AssignOrderResponseCallback(PreorderInfoPresenter preorderInfoPresenter, int i) {
        this.callbackId = i;
        this.viewModel = preorderInfoPresenter;
    }

    @Override
    public final void d(Object obj) {
        switch (this.callbackId) {
            case 0: {
                PreorderInfoPresenter presenter = this.viewModel;
                presenter.getCarReclassificationState().setValue(OrderDetailLoadState.IN_PROGRESS);
                return;
            }
            default: {
                PreorderInfoPresenter presenter = this.viewModel;
                AssignOrderData data = (AssignOrderData) obj;
                LogParams params = new LogParams();
                // Only type 1 adds the cached order to the log parameters, and type 0 ends in
                // throw null.
                int orderType = presenter.getOrderType();
                if (orderType == 0) {
                    wk.j_2.l("orderType");
                    throw null;
                }
                if (orderType == 1) {
                    Order order = presenter.getOrder();
                    if (order == null) {
                        wk.j_2.l("order");
                        throw null;
                    }
                    params.putMap("order_cached_", ActionLogger.orderToMap(order));
                }
                // Only result 1 counts as accepted. Every other value goes to the else branch,
                // including refusals that carry reclassification data.
                if (data.getResult() == 1) {
                    ActionLogger.logServerContext(R.string.log_accept_order_success, params);
                    RobotType robotType = data.getRobotType();
                    // сервер вернул другой режим робота - обновляем его локально
                    if (robotType != presenter.getAppData().robotState.robotType) {
                        ItemHandler robotManager = presenter.getSetRobotUseCase();
                        RobotType2 newType;
                        // Each RobotType maps to one RobotType2, for example ROBOT_QUEUE becomes
                        // PORT_QUEUE. A value without a case throws NoWhenBranchMatchedException,
                        // so any new server type needs a case here.
                        switch (robotType) {
                            case ROBOT_REQUIRED:
                                newType = RobotType2.REQUIRED;
                                break;
                            case ROBOT_OFF:
                                newType = RobotType2.OFF;
                                break;
                            case ROBOT_OFFLINE:
                                newType = RobotType2.OFFLINE;
                                break;
                            case ROBOT_QUEUE:
                                newType = RobotType2.PORT_QUEUE;
                                break;
                            case ROBOT_HOME:
                                newType = RobotType2.HOME;
                                break;
                            case ROBOT_ALMOST_FINISHING:
                                newType = RobotType2.ALMOST_FINISHING;
                                break;
                            case ROBOT_DESTINATION:
                                newType = RobotType2.DESTINATION;
                                break;
                            case ROBOT_HOT_ORDERS:
                                newType = RobotType2.HOT_ORDERS;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // The source marks the change as coming from the assign response.
                        RobotChangeSource source = RobotChangeSource.ASSIGN_ORDER_REQUEST;
                        robotManager.handle(new SourcedRobot(newType, source));
                    }
                    // isOn is checked on the returned type even when it matched the local one. The
                    // permission request therefore starts whenever the resulting mode has isOn
                    // false.
                    if (!robotType.isOn()) {
                        // The permission request is subscribed with qj.a_2.c and
                        // ErrorLogConsumer.ROBOT_REFRESH_ERROR, and its disposable joins the
                        // presenter's composite.
                        nj.b_2 disposable = nj.b_2.of(presenter.getRequestLocationPermissionInteractor().requestLocationPermission().subscribe(qj.a_2.c, ErrorLogConsumer.ROBOT_REFRESH_ERROR));
                        nj.a_2 compositeDisposable = presenter.compositeDisposable;
                        compositeDisposable.c(disposable);
                    }
                    // The close event gets the order id last, after the robot update and the
                    // permission request have started.
                    presenter.getCloseEvent().k(presenter.getOrderHashId());
                } else {
                    ActionLinkData carReclassificationData = data.getCarReclassificationData();
                    OrderOfferManager offerManager = presenter.getOrdersManager();
                    String orderId = presenter.getOrderHashId();
                    // The set may be null. In that case nothing is removed and nothing is saved.
                    LinkedHashSet<String> offeredOrderIds = offerManager.addedOrderIds;
                    if (offeredOrderIds != null) {
                        offeredOrderIds.remove(orderId);
                        // The whole remaining set is written as JSON under this preferences key,
                        // so the stored list matches memory after the removal. The key text must
                        // stay unchanged for data already saved to be read back.
                        offerManager.preferences.putString("offeded_orders_ids", offerManager.gson.toJson(offerManager.addedOrderIds));
                    }
                    if (carReclassificationData != null) {
                        // The price state is cleared before the banner is built from the
                        // reclassification data.
                        presenter.getPriceState().l(null);
                        ActionBanner banner = presenter.getCarReclassificationMapper().invoke(carReclassificationData);
                        presenter.addDisposable(nj.b_2.of(presenter.getUpdateCarReclassificationUseCase().request(banner).subscribe(AnalyticsAction.CAR_RECLASSIFICATION_UPDATED, ErrorLogger.EXCEPTION_LOGGER_0)));
                        lk.e_2[] pairs = new lk.e_2[4];
                        String url = carReclassificationData.getUrl();
                        // Missing fields become empty strings, so none of the four pairs has a
                        // null value; for example, a null url gives the pair (url, "").
                        String urlValue = url == null ? "" : url;
                        pairs[0] = new lk.e_2<>("url", urlValue);
                        String title = carReclassificationData.getTitle();
                        String titleValue = title == null ? "" : title;
                        pairs[1] = new lk.e_2<>("title", titleValue);
                        String text = carReclassificationData.getText();
                        String textValue = text == null ? "" : text;
                        pairs[2] = new lk.e_2<>("text", textValue);
                        String actionName = carReclassificationData.getActionName();
                        String actionNameValue = actionName != null ? actionName : "";
                        pairs[3] = new lk.e_2<>("actionName", actionNameValue);
                        params.putMap("car_reclassification_data_", mk.g0_2.d0(pairs));
                    } else {
                        // Without reclassification data, the failure is logged against an OrderLog
                        // that carries the API error, and the raw data is set on the
                        // assigned-order state.
                        String failedOrderId = presenter.getOrderHashId();
                        UserLog log = new OrderLog(failedOrderId);
                        log.setApiError(data);
                        ActionLogger.logServerErrorUserLog(R.string.log_accept_order_fail, log);
                        presenter.getAssignedOrder().setValue(data);
                    }
                    // Runs for both failure kinds, after any reclassification fields have been
                    // added to params.
                    ActionLogger.logServerError(R.string.log_order_assign_failed, params);
                }
                return;
            }
        }
    }
}
