/*
 * Builds and sends diagnostic log reports. The constructor attaches callbacks to four streams
 * (active order id, active robot, location and auth token) that keep the mutable fields current.
 * sendLog combines those fields with device and build data in a LogParams map, merges the caller's
 * extras on top, and sends the result as an ErrorReport through OrderDomainApi. sendUserLog
 * flattens a UserLog into string extras before delegating to sendLog, while createOrderLog and
 * getPaymentActionType produce values for callers. The static table maps every ActionLogType to a
 * string resource.
 */
package driver.session;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import javax.inject.Provider;

import api.contract.TokenApi;
import app.auth2.AuthDataSource;
import app.common.Optional;
import app.data.OrderDomainApi;
import app.data.TimeSource;
import app.inject2.LogParams;
import app.offer.mapping2.OrderOfferWrapper;
import app.order.offer.OrderOffer;
import app.order4.PaymentMethod2;
import app.pipeline2.ItemsSource;
import robotmessage.MessageRobotType;
import app.StatusMapper;
import location3.LocationProvider;
import robot.converter.RobotStatusConverter;
import ru.zennomex.api.offers.v1.model.Offer;
import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.OrderCoefficient;
import ru.zennomex.driver.domain.ErrorReport;
import ru.zennomex.driver.gps.pack.GpsPackService;
import ru.zennomex.driver.model.data.log.OrderLog;
import ru.zennomex.driver.model.data.log.UserLog;
import ru.zennomex.driver.type.ActionLogType;
import schedulers.SchedulerProvider;

public class ActionLogger {
    /**
     * Filled only in the static block below; getStringResId reads it.
     */
    public static final EnumMap<ActionLogType, Integer> logStringIds = new EnumMap<>(ActionLogType.class);

    static {
        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_CARD_SUCCESS, R.string.str_log_accept_payment_card_success);
        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_CARD_FAIL, R.string.str_log_accept_payment_card_fail);

        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_CORPORATE_SUCCESS, R.string.str_log_accept_payment_corporate_success);
        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_CORPORATE_FAIL, R.string.str_log_accept_payment_corporate_fail);

        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_CASH_SUCCESS, R.string.str_log_accept_payment_cash_success);
        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_CASH_FAIL, R.string.str_log_accept_payment_cash_fail);

        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_REWARDS_SUCCESS, R.string.str_log_accept_payment_rewards_success);
        logStringIds.put(ActionLogType.ACCEPT_PAYMENT_REWARDS_FAIL, R.string.str_log_accept_payment_rewards_fail);

        logStringIds.put(ActionLogType.TRACKER_TIME_PROBLEM_BEGIN, R.string.tracker_log_time_problem_begin);
        logStringIds.put(ActionLogType.TRACKER_TIME_PROBLEM_END, R.string.tracker_log_time_problem_end);

        logStringIds.put(ActionLogType.TRACKER_ACCURACY_PROBLEM_BEGIN, R.string.tracker_log_bad_accuracy_begin);
        logStringIds.put(ActionLogType.TRACKER_ACCURACY_PROBLEM_END, R.string.tracker_log_bad_accuracy_end);

        logStringIds.put(ActionLogType.TRACKER_CONNECTION_PROBLEM_BEGIN, R.string.tracker_log_offline_begin);
        logStringIds.put(ActionLogType.TRACKER_CONNECTION_PROBLEM_END, R.string.tracker_log_offline_end);

        logStringIds.put(ActionLogType.TRACKER_LOCATION_DELIVERY_PROBLEM_BEGIN, R.string.tracker_log_location_delivery_problem_begin);
        logStringIds.put(ActionLogType.TRACKER_LOCATION_DELIVERY_PROBLEM_END, R.string.tracker_log_location_delivery_problem_end);

        logStringIds.put(ActionLogType.RECEIVE_FAKE_LOCATION, R.string.log_started_to_receive_fake_location);
        logStringIds.put(ActionLogType.RECEIVE_GOOD_LOCATION, R.string.log_started_to_receive_good_location);

        logStringIds.put(ActionLogType.LOCATION_RECEIVE_PROBLEM_BEGIN, R.string.log_location_receive_problem_begin);
        logStringIds.put(ActionLogType.LOCATION_RECEIVE_PROBLEM_END, R.string.log_location_receive_problem_end);

        // Class initialization throws if any ActionLogType constant lacks an entry, so adding a
        // constant without a resource mapping makes the first use of ActionLogger fail instead of
        // getStringResId later returning nothing.
        if (!logStringIds.keySet().containsAll(Arrays.asList(ActionLogType.values()))) {
            throw new IllegalStateException("Add missing ActionLog Types to EnumMap");
        }
    }

    public final Context context;
    public final OrderDomainApi logSender;
    public final SchedulerProvider schedulers;
    public final Gson gson;
    public final String sessionId;
    public final Provider<String> deviceIdProvider;
    /**
     * These four fields are written by the callbacks set up in the constructor and read by
     * sendLog, so a report carries whatever values arrived last. Until the first value arrives,
     * activeRobot, orderId and location stay null.
     */
    public MessageRobotType activeRobot;
    public String userId;
    public String orderId;
    public Location location;
    public final TimeSource timeSource;

    public ActionLogger(Context context,
                 OrderDomainApi logSender,
                 SchedulerProvider schedulers,
                 Gson gson,
                 ItemsSource currentSourcedRobot,
                 LocationProvider locationProvider,
                 TokenApi activeOrderIdSource,
                 String sessionId,
                 Provider<String> deviceIdProvider,
                 AuthDataSource authDataSource,
                 TimeSource timeSource) {
        this.context = context;
        this.logSender = logSender;
        this.schedulers = schedulers;
        this.gson = gson;
        this.sessionId = sessionId;
        this.deviceIdProvider = deviceIdProvider;
        // userId starts out as the current auth token and is then overwritten by each Optional
        // value from observeToken via LogFieldSetter mode 0, so an empty Optional sets it to null.
        this.userId = authDataSource.getAuthToken();
        this.timeSource = timeSource;

        // Each Optional from the active order id stream is unwrapped into the orderId field, and
        // an empty one clears it. sendLog reports this field as id_order, whatever orderId
        // argument it is given.
        lj.o_2<Optional<String>> activeOrderIds = activeOrderIdSource.observeActiveOrderId()
                .m0(schedulers.computation())
                .W(schedulers.trampoline());
        activeOrderIds.k0(
                orderId -> this.orderId = orderId.value,
                error -> logging.Logger2.INSTANCE.error(new Throwable(error)),
                qj.a_2.c,
                qj.a_2.d);

        // Robot items go through a StatusMapper built with RobotStatusConverter, and
        // LogFieldSetter mode 2 casts each result to MessageRobotType and stores it in
        // activeRobot.
        currentSourcedRobot.items()
                .R(new StatusMapper(RobotStatusConverter.INSTANCE, 0))
                .k0(
                        new LogFieldSetter(this, 2),
                        error -> logging.Logger2.logger.e(new Throwable((Throwable) error)),
                        qj.a_2.c,
                        qj.a_2.d
                );

        // LogFieldSetter mode 1 stores each Location as received, so a report shows the latest fix
        // along with that fix's own time.
        locationProvider.observeLocation()
                .k0(
                        new LogFieldSetter(this, 1),
                        app.tracker.handlers.ErrorLogConsumer.logEnumMapError,
                        qj.a_2.c,
                        qj.a_2.d
                );
        authDataSource.observeToken()
                .k0(
                        new LogFieldSetter(this, 0),
                        error -> t11.a_2.a.e(new Throwable(error)),
                        qj.a_2.c,
                        qj.a_2.d
                );
    }

    /**
     * The static check guarantees an entry for every non-null constant. A null argument finds no
     * entry, and unboxing the returned Integer then throws NullPointerException.
     */
    public static int getStringResId(ActionLogType actionLogType) {
        return logStringIds.get(actionLogType);
    }

    /**
     * extras must be non-null because its key set is iterated, and its sorted order decides the
     * order in which merges happen. The orderId argument goes only into the ErrorReport; id_order
     * inside the map comes from the orderId field.
     */
    public void sendLog(final String orderId, final SortedMap<String, String> extras, ErrorReport.ErrorSource errorSource, int logLevel) {
        String versionName;
        try {
            // If the package lookup fails, a fixed version string is reported, so the report still
            // carries an app_version entry.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            t11.a_2.a.d("package name not found");
            versionName = "6.46.0.43901";
        }

        LogParams logExtras = new LogParams();
        logExtras.putString("id", UUID.randomUUID().toString());
        logExtras.putString("app_version", versionName);
        logExtras.putString("timestamp", String.valueOf(timeSource.getElapsedMillis()));
        logExtras.putString("level", String.valueOf(logLevel));

        // activeRobot is read once into a local so the null check and the use see the same value,
        // even if the robot callback replaces the field in between. location below is read the
        // same way.
        MessageRobotType activeRobot = this.activeRobot;
        logExtras.putString("active_robot", activeRobot != null ? activeRobot.robotType.name() : "not initialized");
        logExtras.putString("id_device", deviceIdProvider.get());
        logExtras.putString("device_name", Build.DEVICE);
        logExtras.putString("device_brand", Build.MANUFACTURER);
        logExtras.putString("device_model", Build.MODEL);
        logExtras.putString("os_version", Build.VERSION.RELEASE);
        logExtras.putLong("os_api", Build.VERSION.SDK_INT);

        logExtras.putString("session_id", sessionId);
        logExtras.putString("user_id", userId);
        logExtras.putString("id_order", this.orderId);

        logExtras.putBoolean("service_gpspack_running", GpsPackService.running);

        // Without a location, the three location keys are left out entirely rather than written as
        // empty values.
        Location location = this.location;
        if (location != null) {
            logExtras.putString("latitude", String.valueOf(location.getLatitude()));
            logExtras.putString("longitude", String.valueOf(location.getLongitude()));
            logExtras.putLong("location_timestamp", location.getTime());
        }

        // rewrite fields already present in logExtras
        for (String key : extras.keySet()) {
            String value = extras.get(key);

            // Example: with userId "abc", an extra user_id=null is skipped and "abc" stays. An
            // extra level="5" with logLevel 3 replaces "3" with "5". A key absent from the base
            // fields is added as is, even when its value is null.
            if (logExtras.containsKey(key)) {
                // need save existed key-value

                String existValue = logExtras.get(key);

                if (value == null && existValue != null) {
                    // don't override not null values by null
                    t11.a_2.a.d("Trying to add null value instead of existed for %s", key);
                    continue;
                }

                if (!wk.j_2.a(value, existValue)) {
                    // log when an existing value gets rewritten by another one
                    t11.a_2.a.i("Rewrite existed value for %s", key);
                }
                logExtras.putString(key, value);
            } else {
                // write new value
                logExtras.putString(key, value);
            }
        }

        // The report pairs the orderId parameter and the error source with the merged map, and it
        // is passed to logSender.updateOrder together with schedulers.newThread().
        ErrorReport errorReportRequest = new ErrorReport(orderId, errorSource, logExtras);
        logSender.updateOrder(errorReportRequest)
                .C(schedulers.newThread())
                .y();
    }

    /**
     * A null userLog still sends a report, containing only the base fields. Otherwise gson
     * serializes the UserLog to JSON and parses it back into a Map through LogMapTypeToken. Each
     * value is turned into a string with toString and put into a sorted map, which becomes the
     * extras for sendLog. Any UserLog field that shares a name with a base field therefore
     * overrides it under sendLog's merge rules.
     */
    public void sendUserLog(final String orderId, UserLog userLog, ErrorReport.ErrorSource errorSource, int logLevel) {
        final LogParams userLogMap = new LogParams();
        if (userLog != null) {
            String json = gson.toJson(userLog);
            Type empMapType = new LogMapTypeToken(this).getType();
            Map<String, Object> map = (Map<String, Object>) gson.fromJson(json, empMapType);

            SortedMap<String, String> sortedMap = new TreeMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                sortedMap.put(entry.getKey(), entry.getValue().toString());
            }
            userLogMap.putAll(sortedMap);
        }
        sendLog(orderId, userLogMap, errorSource, logLevel);
    }

    /**
     * An OrderOfferWrapper exposes a full Order and fills every OrderLog field. Any other
     * OrderOffer is assumed to carry an Offer payload, since it is cast without a check. That
     * branch sets only the id hash, comment, fixed time, coefficient and screen state.
     */
    public OrderLog createOrderLog(OrderOffer<?> offerOrder) {
        if (offerOrder instanceof OrderOfferWrapper) {
            final OrderOfferWrapper orderWrapper = (OrderOfferWrapper) offerOrder;
            final Order order = orderWrapper.getOffer().getOrder();

            OrderLog orderLog = new OrderLog(order.getIdHash());
            orderLog.setPercent(String.valueOf(order.getPercent()));
            orderLog.setOrderComment(
                    String.format("OrderComment -> %s \n OurComment -> %s",
                            order.getOrderComment(),
                            order.getOurComment()));
            // A null fixed price falls back to the expected price text.
            orderLog.setFixedPrice(order.getFixedPrice() != null ? order.getFixedPrice() : order.getExpPriceText());
            orderLog.setFixedTime(order.getFixedTime());
            orderLog.setOrderCoefficient(order.getCoefficient());
            t11.a_2.a.i(":: isScreenOn : %s", app.ui.DeviceUtils.isScreenOn(context));
            orderLog.setScreenOn(app.ui.DeviceUtils.isScreenOn(context));
            // The payment method is left unset when the order has none.
            if (order.getPaymentMethod() != null) {
                orderLog.setPaymentMethod(order.getPaymentMethod().getType());
            }

            orderLog.setDeliveryAddrTypeMenu(String.valueOf(order.getDeliveryAddrTypeMenu()));
            orderLog.setCollAddrTypeMenu(String.valueOf(order.getCollAddrTypeMenu()));

            // Each flag equal to 1, order type "D" or NoSmoking "Y" adds one name, in the order
            // checked here. For example, needCheck 1, babySeat 1 and order type "D" give
            // [need_check, order_type, baby_seat]. With no flags set, an empty list is still
            // stored.
            ArrayList<String> additionalServices = new ArrayList<String>();
            if (order.getNeedCheck() == 1) {
                additionalServices.add("need_check");
            }

            if (order.getGWidth() == 1) {
                additionalServices.add("g_width");
            }

            if (order.getSkiTransportation() == 1) {
                additionalServices.add("ski_transportation");
            }

            if ("D".equals(order.getOrderType())) {
                additionalServices.add("order_type");
            }

            if (order.getNeedWiFi() == 1) {
                additionalServices.add("need_wifi");
            }

            if (order.getYellowRegNum() == 1) {
                additionalServices.add("yellow_reg_num");
            }

            if (order.getBabySeat() == 1) {
                additionalServices.add("baby_seat");
            }

            if (order.getAnimal() == 1) {
                additionalServices.add("animal");
            }

            if (order.getConditioner() == 1) {
                additionalServices.add("conditioner");
            }

            if ("Y".equals(order.getNoSmoking())) {
                additionalServices.add("NoSmoking");
            }

            orderLog.setAdditionalServices(additionalServices);

            return orderLog;
        } else {
            final Offer offer = (Offer) offerOrder.getPayload();

            OrderLog orderLog = new OrderLog(offer.getRequired().getOrderIdHash());
            orderLog.setOrderComment(offer.getRequired().getOrderComment());
            orderLog.setFixedTime(offer.getOptional().getExpectedDuration());
            // The coefficient is wrapped with an empty first argument and the string form of the
            // offer's coefficient.
            orderLog.setOrderCoefficient(new OrderCoefficient("", offer.getOptional().getCoefficient().toString()));
            t11.a_2.a.i(":: isScreenOn : %s", app.ui.DeviceUtils.isScreenOn(context));
            orderLog.setScreenOn(app.ui.DeviceUtils.isScreenOn(context));

            return orderLog;
        }

    }

    /**
     * Returns null without throwing when paymentMethod is null or not one of the four handled
     * values. In both cases an IllegalArgumentException is created and passed to t11.a_2.a.u.
     * Example: CARD with isSuccess false gives ACCEPT_PAYMENT_CARD_FAIL, and BONUS maps to the
     * REWARDS pair.
     */
    public ActionLogType getPaymentActionType(PaymentMethod2 paymentMethod, boolean isSuccess) {
        ActionLogType actionLogType = null;
        if (paymentMethod == null) {
            RuntimeException exception = new IllegalArgumentException("Payment method param is null");
            t11.a_2.a.u(exception);
        } else {
            switch (paymentMethod) {
                case CASH:
                    actionLogType = isSuccess ? ActionLogType.ACCEPT_PAYMENT_CASH_SUCCESS : ActionLogType.ACCEPT_PAYMENT_CASH_FAIL;
                    break;
                case CARD:
                    actionLogType = isSuccess ? ActionLogType.ACCEPT_PAYMENT_CARD_SUCCESS : ActionLogType.ACCEPT_PAYMENT_CARD_FAIL;
                    break;
                case CORPORATE:
                    actionLogType = isSuccess ? ActionLogType.ACCEPT_PAYMENT_CORPORATE_SUCCESS : ActionLogType.ACCEPT_PAYMENT_CORPORATE_FAIL;
                    break;
                case BONUS:
                    actionLogType = isSuccess ? ActionLogType.ACCEPT_PAYMENT_REWARDS_SUCCESS : ActionLogType.ACCEPT_PAYMENT_REWARDS_FAIL;
                    break;
                default:
                    String errorMsg = String.format("Unsupported payment method [%s]", paymentMethod);
                    RuntimeException exception = new IllegalArgumentException(errorMsg);
                    t11.a_2.a.u(exception);
            }
        }
        return actionLogType;
    }
}
