package app.order2;

import androidx.lifecycle.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.inject2.ActionLogger;
import app.inject2.LogParams;
import detailstate.OrderDetailStates;
import dorrator.DorraTor;
import app.order7.OrderOption;
import app.order7.PickupAddress;
import dorrator.RideBooster;
import app.order7.TariffInfo;
import app.order.detail.OrderDetailServerOption;
import app.order.detail.OrderDetailComments;
import app.order.detail.OrderDetailDestinations;
import app.order.detail.OrderDetailHint;
import app.order.detail.OrderDetailLoadState;
import orderdetail.OrderDetailPrice;
import app.order.detail.OrderDetailRideBooster;
import app.order.detail.OrderDetailStaticContentModel;
import app.order.detail.OrderDetailTimeSlot;
import orderdetail.RiderOption;
import orderdetail.StartPointAddressModel;
import orderdetail.TariffDetailModel;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.Order;

/**
 * Consumer shared by several subscriptions of PreorderInfoPresenter. Kind 0 handles a loaded hot
 * order and kind 1 a failed start-point eta fetch. Any other kind handles a failed assign.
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
        switch (kind) {
            case 0:
                onDorraTorLoaded((DorraTor) obj);
                return;
            case 1:
                onEtaFetchFailed((Throwable) obj);
                return;
            default:
                // Every kind other than 0 and 1 lands here, so its argument must be a Throwable.
                onAssignFailed((Throwable) obj);
                return;
        }
    }

    private void onDorraTorLoaded(DorraTor dorraTor) {
        PreorderInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        wk.j_2.d(dorraTor, "actualDorraTor");
        // The order is stored on the presenter before the detail model is built and published.
        presenter.dorraTor = dorraTor;
        v_2<OrderDetailStaticContentModel> staticContent = presenter.staticContent;
        OrderToOrderDetailMapper mapper = presenter.mapper;
        Objects.requireNonNull(mapper);
        OrderDetailStates.FlatFieldState widgetState = OrderDetailStates.FlatFieldState.instance;
        TariffInfo tariffInfo = dorraTor.tariff;
        String backgroundColorDay;
        // Missing tariff data falls back field by field. Background colors become "#00000000",
        // text colors stay null and the name becomes an empty string.
        if (tariffInfo == null || (backgroundColorDay = tariffInfo.backgroundColorDay) == null) {
            backgroundColorDay = "#00000000";
        }
        String backgroundColorNight;
        if (tariffInfo == null || (backgroundColorNight = tariffInfo.backgroundColorNight) == null) {
            backgroundColorNight = "#00000000";
        }
        String tariffName;
        TariffDetailModel.DetailTariff detailTariff = new TariffDetailModel.DetailTariff(backgroundColorDay,
                backgroundColorNight, tariffInfo == null ? null : tariffInfo.textColorDay,
                tariffInfo == null ? null : tariffInfo.textColorNight,
                (tariffName = tariffInfo == null ? null : tariffInfo.name) == null ? "" : tariffName);
        TariffDetailModel.Visible visible = new TariffDetailModel.Visible(detailTariff, false);
        PickupAddress pickupAddress = dorraTor.pickupAddress;
        String address;
        if (pickupAddress == null) {
            address = null;
        } else {
            address = pickupAddress.address;
        }
        // A missing pickup address or address text becomes an empty string, never null.
        StartPointAddressModel startPointAddressModel = new StartPointAddressModel(address == null ? "" : address, 0);
        List<OrderOption> options = dorraTor.options;
        // Rider options always come out in this fixed order, whatever order dorraTor.options has.
        // Null options give an empty list.
        ArrayList riderOptions;
        if (options == null) {
            riderOptions = new ArrayList<>();
        } else {
            riderOptions = new ArrayList<>();
            if (options.contains(OrderOption.BABY_SEAT)) {
                riderOptions.add(RiderOption.BabySeat.instance);
            }
            if (options.contains(OrderOption.ANIMAL)) {
                riderOptions.add(RiderOption.Animal.instance);
            }
            if (options.contains(OrderOption.NO_SMOKING_DRIVER)) {
                riderOptions.add(RiderOption.NoSmokingDriver.instance);
            }
            if (options.contains(OrderOption.DEDICATED_LINE_ALLOWED)) {
                riderOptions.add(RiderOption.DedicatedLine.instance);
            }
            if (options.contains(OrderOption.SKI_TRANSPORTATION)) {
                riderOptions.add(RiderOption.SkiTransportation.instance);
            }
        }
        // Coefficients are looked at only when options is non-null. With null options even a
        // coefficient above 1.0 is dropped.
        ArrayList coefficients = new ArrayList<>();
        List<OrderOption> coefficientOptions = dorraTor.options;
        if (coefficientOptions != null) {
            if (coefficientOptions.contains(OrderOption.AIRPORT)) {
                coefficients.add(OrderDetailServerOption.DeliveryAddressMenu.instance);
            }
            Double coefficient = dorraTor.coefficient;
            double coefficientValue;
            // A null coefficient counts as 1.0, so it is never shown.
            if (coefficient == null) {
                coefficientValue = 1.0;
            } else {
                coefficientValue = coefficient;
            }
            // Only coefficients above 1.0 are shown
            if (Double.compare(coefficientValue, 1.0) > 0) {
                // Two decimals in the default locale, e.g. 1.5 gives "1.50". The decimal separator
                // follows the locale.
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{dorraTor.coefficient}, 1));
                wk.j_2.d(format, "format(format, *args)");
                coefficients.add(new OrderDetailServerOption.Coefficient(format));
            }
        }
        String destination = dorraTor.destination;
        OrderDetailDestinations destinations;
        // The label is joined from eta and distance only when there is a destination.
        if (destination == null || jn.k_2.S(destination)) {
            destinations = OrderDetailDestinations.NoDestinations.instance;
        } else {
            String etaLabel = dorraTor.hotEtaToDestinationDistance;
            if (etaLabel == null) {
                etaLabel = "";
            }
            String eta = dorraTor.hotEtaToDestination;
            if (eta == null) {
                eta = "";
            }
            // Joins eta and distance, skipping the blank ones
            if (jn.k_2.S(etaLabel) && jn.k_2.S(eta)) {
                etaLabel = "";
            } else if (jn.k_2.S(etaLabel)) {
                etaLabel = eta;
            } else if (!jn.k_2.S(eta)) {
                // E.g. eta "12 min" and distance "5 km" give "12 min | 5 km", with eta first.
                etaLabel = eta + " | " + etaLabel;
            }
            // Whether the destination is shown depends on the joined label as well as on the
            // destination itself.
            destinations = jn.k_2.S(etaLabel) ? OrderDetailDestinations.NoDestinations.instance
                    : new OrderDetailDestinations.Destinations(destination, etaLabel);
        }
        String price = dorraTor.price;
        if (price == null) {
            price = "";
        }
        List<OrderOption> paymentOptions = dorraTor.options;
        // Card payment only when options contains PAYMENT_METHOD_CARD. Null options or any other
        // set is shown as cash.
        OrderDetailPrice orderDetailPrice = (paymentOptions == null ? false
                : paymentOptions.contains(OrderOption.PAYMENT_METHOD_CARD)) ? new OrderDetailPrice.CardPayment(price)
                : new OrderDetailPrice.CashPayment(price);
        OrderDetailHint.Hidden hint = OrderDetailHint.Hidden.instance;
        String comment;
        // Only the third field is filled from the order. The first two are always empty here.
        OrderDetailComments orderDetailComments = new OrderDetailComments("", "",
                (comment = dorraTor.comment) == null ? "" : comment);
        RideBooster rideBooster = dorraTor.rideBooster;
        String rideBoosterText;
        if (rideBooster == null) {
            rideBoosterText = null;
        } else {
            rideBoosterText = rideBooster.text;
        }
        // The booster needs the feature toggle on and a non-null booster text. Otherwise the model
        // gets null.
        OrderDetailRideBooster orderDetailRideBooster = ((Boolean) mapper.featureToggles.rideBoosterEnabled().value)
                .booleanValue() && rideBoosterText != null && !jn.k_2.S(rideBoosterText)
                ? new OrderDetailRideBooster(rideBoosterText) : null;
        Integer waypointsCount = dorraTor.waypointsCount;
        // A null waypoints count is passed as 0.
        int waypoints = waypointsCount == null ? 0 : waypointsCount.intValue();
        staticContent.k(new OrderDetailStaticContentModel(widgetState, visible, false, startPointAddressModel,
                waypoints, destinations, orderDetailComments, riderOptions, coefficients, orderDetailPrice, hint,
                orderDetailRideBooster));
        // The load state becomes LOADED only after the static content has been handed over.
        presenter.loadState.k(OrderDetailLoadState.LOADED);
    }

    private void onEtaFetchFailed(Throwable throwable) {
        PreorderInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        // The failure is only logged. The time slot is then set to Empty.
        t11.a_2.a.e(new Exception("Distance and time to start point fetch failed", throwable));
        presenter.timeSlot.k(OrderDetailTimeSlot.Empty.instance);
    }

    private void onAssignFailed(Throwable throwable) {
        PreorderInfoPresenter presenter = this.owner;
        wk.j_2.e(presenter, "this$0");
        wk.j_2.d(throwable, "throwable");
        int orderType = presenter.orderType;
        // An orderType of 0 never reaches assignResult. This branch always ends in an exception.
        if (orderType == 0) {
            wk.j_2.l("orderType");
            throw null;
        }
        // Only orderType 1 is logged together with the cached order. Other nonzero types go
        // straight to the null result.
        if (orderType == 1) {
            t11.a_2.a.e(new Exception("Error assign order", throwable));
            LogParams params = new LogParams();
            params.putThrowable(throwable);
            Order cachedOrder = presenter.order;
            // For orderType 1 a missing cached order ends in an exception before assignResult is
            // set.
            if (cachedOrder == null) {
                wk.j_2.l("order");
                throw null;
            }
            params.putMap("order_cached_", ActionLogger.orderToMap(cachedOrder));
            ActionLogger.log(R.string.log_order_assign_failed, params);
        }
        // Every failure that gets this far posts null as the assign result.
        presenter.assignResult.k(null);
    }
}
