/*
 * Handles values from three streams of a PreorderInfoPresenter, with the stream chosen by kind. A
 * loaded DorraTor2 is stored on the presenter and mapped into one OrderDetailStaticContentModel,
 * which is set on the presenter's robot state live data. After that, the car reclassification
 * state becomes LOADED. A failed ETA fetch is logged and puts an empty time slot into the time
 * state. A failed assign is logged with the cached order for order type 1, and then the loading
 * state is cleared. Every result is written into the owner's state objects; nothing is returned.
 */
package app.order2;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.order.view.CollectionTimeState;
import app.order7.DorraTor2;
import app.order7.OrderOption;
import app.order7.PickupAddress;
import app.order7.RideBooster2;
import app.order7.TariffInfo;
import app.order.detail.OrderDetailServerOption;
import app.order.detail.OrderDetailComments;
import app.order.detail.OrderDetailDestinations;
import app.order.detail.OrderDetailHint;
import app.order.detail.OrderDetailLoadState;
import app.order.detail.OrderDetailState;
import app.order.detail.OrderDetailRideBooster;
import app.order.detail.OrderDetailStaticContentModel;
import app.order.detail.OrderDetailTimeSlot;
import app.order.detail.OrderDetailRiderOption;
import app.order.detail.OrderDetailStartPointAddress;
import app.order.detail.OrderDetailHeaderState;

import kotlin.text.StringsKt;
import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;

/**
 * kind is fixed at construction, so each instance serves exactly one of the three handlers for its
 * owner presenter.
 */
public final class OrderAssignmentHandler implements oj.f_2 {
    public final int kind;
    public final PreorderInfoPresenter owner;

    public OrderAssignmentHandler(PreorderInfoPresenter preorderInfoPresenter, int i) {
        this.kind = i;
        this.owner = preorderInfoPresenter;
    }

    // kind selects which subscription of the presenter this consumer serves
    @Override
    public final void d(Object obj) {
        // Kind 0 must receive a DorraTor2, and every other kind must receive a Throwable; any
        // other value type fails the cast with a ClassCastException.
        switch (kind) {
            case 0:
                onDorraTorLoaded((DorraTor2) obj);
                return;
            case 1:
                onEtaFetchFailed((Throwable) obj);
                return;
            default:
                onAssignFailed((Throwable) obj);
                return;
        }
    }

    /**
     * The dorraTor is stored on the presenter first; the static content model is then built and
     * set, and only after that is the load state switched to LOADED.
     */
    private void onDorraTorLoaded(DorraTor2 dorraTor) {
        PreorderInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        wk.j_2.d(dorraTor, "actualDorraTor");
        presenter.setDorraTor(dorraTor);
        MutableLiveData<OrderDetailStaticContentModel> staticContent = presenter.getRobotState();
        OrderToOrderDetailMapper mapper = presenter.getOrderToOrderDetailMapper();
        Objects.requireNonNull(mapper);
        CollectionTimeState widgetState = CollectionTimeState.Hidden.INSTANCE;
        TariffInfo tariffInfo = dorraTor.getTariff();
        String backgroundColorDay;
        // A missing tariff or a missing colour falls back to the fixed string "#00000000" for each
        // day and night background separately. Text colours may stay null, and a null tariff name
        // becomes "".
        if (tariffInfo == null || (backgroundColorDay = tariffInfo.backgroundColorDay) == null) {
            backgroundColorDay = "#00000000";
        }
        String backgroundColorNight;
        if (tariffInfo == null || (backgroundColorNight = tariffInfo.backgroundColorNight) == null) {
            backgroundColorNight = "#00000000";
        }
        String tariffName;
        OrderDetailHeaderState.TariffDetailState detailTariff = new OrderDetailHeaderState.TariffDetailState(backgroundColorDay,
                backgroundColorNight, tariffInfo == null ? null : tariffInfo.textColorDay,
                tariffInfo == null ? null : tariffInfo.textColorNight,
                (tariffName = tariffInfo == null ? null : tariffInfo.name) == null ? "" : tariffName);
        // The header is built from the tariff state only, with its flag fixed to false.
        OrderDetailHeaderState.NoTimeTariff visible = new OrderDetailHeaderState.NoTimeTariff(detailTariff, false);
        PickupAddress pickupAddress = dorraTor.pickupAddress;
        String address;
        if (pickupAddress == null) {
            address = null;
        } else {
            address = pickupAddress.address;
        }
        // A null pickup address or a null address string becomes "", and the second argument is
        // always 0.
        OrderDetailStartPointAddress startPointAddressModel = new OrderDetailStartPointAddress(address == null ? "" : address, 0);
        List<OrderOption> options = dorraTor.getOptions();
        // Rider options always come out in this fixed order, whatever order dorraTor.options has.
        // Null options give an empty list.
        ArrayList riderOptions;
        if (options == null) {
            riderOptions = new ArrayList<>();
        } else {
            riderOptions = new ArrayList<>();
            if (options.contains(OrderOption.BABY_SEAT)) {
                riderOptions.add(OrderDetailRiderOption.BabySeat.INSTANCE);
            }
            if (options.contains(OrderOption.ANIMAL)) {
                riderOptions.add(OrderDetailRiderOption.Animal.INSTANCE);
            }
            if (options.contains(OrderOption.NO_SMOKING_DRIVER)) {
                riderOptions.add(OrderDetailRiderOption.NoSmoking.INSTANCE);
            }
            if (options.contains(OrderOption.DEDICATED_LINE_ALLOWED)) {
                riderOptions.add(OrderDetailRiderOption.DedicatedLine.INSTANCE);
            }
            if (options.contains(OrderOption.SKI_TRANSPORTATION)) {
                riderOptions.add(OrderDetailRiderOption.SkiTransportation.INSTANCE);
            }
        }
        // The server options stay empty when the options list is null, even if the coefficient is
        // above 1.0. Otherwise AIRPORT adds its entry before the coefficient entry.
        ArrayList coefficients = new ArrayList<>();
        List<OrderOption> coefficientOptions = dorraTor.getOptions();
        if (coefficientOptions != null) {
            if (coefficientOptions.contains(OrderOption.AIRPORT)) {
                coefficients.add(OrderDetailServerOption.DeliveryAddressMenu.INSTANCE);
            }
            Double coefficient = dorraTor.getCoefficient();
            double coefficientValue;
            // A null coefficient counts as 1.0, so it never adds an entry.
            if (coefficient == null) {
                coefficientValue = 1.0;
            } else {
                coefficientValue = coefficient;
            }
            // Only coefficients above 1.0 are shown
            if (Double.compare(coefficientValue, 1.0) > 0) {
                // For example, a coefficient of 1.234 is formatted with two decimals as "1.23".
                // String.format uses the default locale here, so some locales show "1,23" instead.
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{dorraTor.getCoefficient()}, 1));
                wk.j_2.d(format, "format(format, *args)");
                coefficients.add(new OrderDetailServerOption.Coefficient(format));
            }
        }
        // A null or blank destination gives NoDestinations straight away, without reading the ETA
        // fields.
        String destination = dorraTor.getDestinationAddress();
        OrderDetailDestinations destinations;
        if (destination == null || StringsKt.isBlank(destination)) {
            destinations = OrderDetailDestinations.NoDestinations.INSTANCE;
        } else {
            // etaLabel starts as the expected distance and eta as the expected duration; both null
            // values become "" before they are joined.
            String etaLabel = dorraTor.getExpectedDistanceToDestination();
            if (etaLabel == null) {
                etaLabel = "";
            }
            String eta = dorraTor.getExpectedDurationToDestination();
            if (eta == null) {
                eta = "";
            }
            // Joins eta and distance, skipping the blank ones
            if (StringsKt.isBlank(etaLabel) && StringsKt.isBlank(eta)) {
                etaLabel = "";
            } else if (StringsKt.isBlank(etaLabel)) {
                etaLabel = eta;
            } else if (!StringsKt.isBlank(eta)) {
                // Duration comes first: for example, "12 min" and "5 km" become "12 min | 5 km",
                // while a blank duration leaves the distance alone.
                etaLabel = eta + " | " + etaLabel;
            }
            // A destination whose duration and distance are both blank still yields
            // NoDestinations, not a destination without a label.
            destinations = StringsKt.isBlank(etaLabel) ? OrderDetailDestinations.NoDestinations.INSTANCE
                    : new OrderDetailDestinations.HasDestinationsForDorraTor(destination, etaLabel);
        }
        String price = dorraTor.getPrice();
        if (price == null) {
            price = "";
        }
        List<OrderOption> paymentOptions = dorraTor.getOptions();
        // The price is shown as a SecondaryHint only when the options contain PAYMENT_METHOD_CARD;
        // null options or any other options give a PrimaryHint. A null price becomes "".
        OrderDetailHint orderDetailPrice = (paymentOptions == null ? false
                : paymentOptions.contains(OrderOption.PAYMENT_METHOD_CARD)) ? new OrderDetailHint.SecondaryHint(price)
                : new OrderDetailHint.PrimaryHint(price);
        OrderDetailState.FailedState hint = OrderDetailState.FailedState.INSTANCE;
        String comment;
        // Only the third comments field carries data (the order comment, "" when null); the first
        // two are always "".
        OrderDetailComments orderDetailComments = new OrderDetailComments("", "",
                (comment = dorraTor.getComment()) == null ? "" : comment);
        RideBooster2 rideBooster = dorraTor.getRideBooster();
        String rideBoosterText;
        if (rideBooster == null) {
            rideBoosterText = null;
        } else {
            rideBoosterText = rideBooster.getText();
        }
        // The ride booster block appears only when the features flag is true and the booster text
        // is non-null and not blank; in every other case the model gets null.
        OrderDetailRideBooster orderDetailRideBooster = ((Boolean) mapper.getFeatures().getRideBoosterEnabled().value)
                .booleanValue() && rideBoosterText != null && !StringsKt.isBlank(rideBoosterText)
                ? new OrderDetailRideBooster(rideBoosterText) : null;
        Integer waypointsCount = dorraTor.getWaypointsCount();
        // A null waypoint count becomes 0.
        int waypoints = waypointsCount == null ? 0 : waypointsCount.intValue();
        staticContent.setValue(new OrderDetailStaticContentModel(widgetState, visible, false, startPointAddressModel,
                waypoints, destinations, orderDetailComments, riderOptions, coefficients, orderDetailPrice, hint,
                orderDetailRideBooster));
        presenter.getCarReclassificationState().setValue(OrderDetailLoadState.LOADED);
    }

    /**
     * Wraps the cause in a new Exception so the log carries both messages, then hands
     * EmptyTimeSlot to the time state so it does not keep an older slot.
     */
    private void onEtaFetchFailed(Throwable throwable) {
        PreorderInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        t11.a_2.a.e(new Exception("Distance and time to start point fetch failed", throwable));
        presenter.getTimeState().k(OrderDetailTimeSlot.EmptyTimeSlot.INSTANCE);
    }

    /**
     * Order type 0 never reaches the logging: wk.j_2.l is called, and if it returns, throw null
     * raises a NullPointerException.
     */
    private void onAssignFailed(Throwable throwable) {
        PreorderInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        wk.j_2.d(throwable, "throwable");
        int orderType = presenter.getOrderType();
        if (orderType == 0) {
            wk.j_2.l("orderType");
            throw null;
        }
        // Only order type 1 sends the error log and the action log, and that action log needs a
        // cached order; every other non-zero type skips straight to clearing the loading state.
        if (orderType == 1) {
            t11.a_2.a.e(new Exception("Error assign order", throwable));
            LogParams params = new LogParams();
            params.putThrowable(throwable);
            Order cachedOrder = presenter.getOrder();
            if (cachedOrder == null) {
                wk.j_2.l("order");
                throw null;
            }
            // The cached order is flattened by ActionLogger.orderToMap and stored under the
            // "order_cached_" key next to the throwable.
            params.putMap("order_cached_", ActionLogger.orderToMap(cachedOrder));
            ActionLogger.log(R.string.log_order_assign_failed, params);
        }
        // Null is passed to the loading state for every order type that gets past the checks
        // above.
        presenter.getLoadingState().k(null);
    }
}
