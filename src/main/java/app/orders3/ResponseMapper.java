/*
 * RxJava mapping function with two shared instances, chosen by kind. ORDERS (kind 0) unwraps
 * GetOrdersData into its order list. STATIONS (any other kind) converts a StationsResponse into a
 * list of Station, one per StationResponse in the same order, turning the raw location, status,
 * icon and products into app types.
 */
package app.orders3;

import android.location.Location;

import app.station.PriceValue;
import app.station.Station;
import app.station.StationIcon;
import app.station.StationProduct;
import app.station.StationStatus;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.functions.Function;

import ru.zennomex.driver.api.data.GetOrdersData;
import ru.zennomex.fuelsdk.stations.data.LocationResponse;
import ru.zennomex.fuelsdk.stations.data.StationProductResponse;
import ru.zennomex.fuelsdk.stations.data.StationResponse;
import ru.zennomex.fuelsdk.stations.data.StationsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper implements Function {

    public static final ResponseMapper ORDERS = new ResponseMapper(0);

    public static final ResponseMapper STATIONS = new ResponseMapper(1);
    public final int kind;

    public ResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((GetOrdersData) obj, "it");
                // The order list is returned as GetOrdersData supplies it, with no further mapping
                // here.
                return ((GetOrdersData) obj).getOrderList();
            default:
                StationsResponse stationsResponse = (StationsResponse) obj;
                Intrinsics.checkNotNullParameter(stationsResponse, "stations");
                List<StationResponse> list = stationsResponse.stations;
                int b0 = CollectionUtils.sizeOrDefault(list, 10);
                ArrayList arrayList = new ArrayList(b0);
                for (StationResponse stationResponse : list) {
                    String id = stationResponse.id;
                    String name = stationResponse.name;
                    String address = stationResponse.address;
                    LocationResponse locationResponse = stationResponse.location;
                    // A station without a location throws NullPointerException, which fails the
                    // whole mapping rather than skipping that station.
                    Objects.requireNonNull(locationResponse);
                    Location location = new Location("");
                    location.setLatitude(locationResponse.latitude);
                    location.setLongitude(locationResponse.longitude);
                    String brand = stationResponse.brand;
                    // Status is lower-cased with Locale.ROOT, so "AVAILABLE" and "Available" both
                    // map to AVAILABLE. Any other text, such as "closed", maps to UNAVAILABLE.
                    String lowerCase = stationResponse.status.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    StationStatus stationStatus = Intrinsics.areEqual(lowerCase, "available") ? StationStatus.AVAILABLE : StationStatus.UNAVAILABLE;
                    String icon = stationResponse.icon;
                    // Icon matching is exact and case-sensitive: "gas" gives GAS and
                    // "washer_fluid" gives WASHER_FLUID. Anything else, including "Gas" or null,
                    // gives DEFAULT.
                    StationIcon stationIcon = Intrinsics.areEqual(icon, "gas") ? StationIcon.GAS : Intrinsics.areEqual(icon, "washer_fluid") ? StationIcon.WASHER_FLUID : StationIcon.DEFAULT;
                    // minZoom is a boxed Float and is passed on as is, null included.
                    Float minZoom = stationResponse.minZoom;
                    List<StationProductResponse> list2 = stationResponse.products;
                    int b02 = CollectionUtils.sizeOrDefault(list2, 10);
                    ArrayList arrayList2 = new ArrayList(b02);
                    for (StationProductResponse stationProductResponse : list2) {
                        // Each product keeps its id, displayName and fuelGunGame, with
                        // clientPrice.value and stationPrice.value each wrapped in a new
                        // PriceValue.
                        arrayList2.add(new StationProduct(stationProductResponse.id, stationProductResponse.displayName, stationProductResponse.fuelGunGame, new PriceValue(stationProductResponse.clientPrice.value), new PriceValue(stationProductResponse.stationPrice.value)));
                    }
                    arrayList.add(new Station(id, name, address, location, brand, stationStatus, stationIcon, minZoom, arrayList2));
                }
                return arrayList;
        }
    }
}
