/*
 * Reacts to a value passed to d on behalf of several screens. It can record a robot-set analytics
 * event, route a self-employed registration choice, turn a spin result into the next spin state,
 * pick gas or wash station marker icons by camera zoom, decide whether a marker move goes ahead,
 * or forward a distance failure, a permission error or a web page url to the presenter or view
 * model it holds. Each branch uses its three stored values plus the passed one and acts only
 * through objects it was given, so the class holds no state beyond what a constructor stores. The
 * type of the value passed to d also depends on kind: a document list, a prize, a marker list, a
 * Double distance, a Throwable or a url String.
 */
package app.request;

import android.net.Uri;

import androidx.lifecycle.v_2;

import app.pointer.ProcessActionData;

import app.map.model.MapCameraState;

import app.action.delegate.MessageStatusDelegate;

import documents.DocumentType;

import analytics.event.RobotSetEvent;

import java.util.Iterator;
import java.util.List;

import app.map.update.UpdateGasStationsMarkerListData;
import app.map.update.UpdateWashStationsMarkerListData;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import mapview.MapView2;

import app.map.marker.GasStationMarker;
import app.map.marker.Marker;
import app.map.marker.MoveMarkerData;
import app.map.marker.WashStationMarker;

import app.chat.callbacks.MapPresenter;

import app.promo.Promo;

import registration.extras.RegistrationAction2;
import registration.extras.RegistrationActionGroupModel;
import registration.extras.RegistrationActionModel;
import registration.extras.RegistrationDocument;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;
import ru.zennomex.driver.map.MapFragment;

import app.spin.SpinState;
import app.spin.SpinViewModel;

import app.webview2.WebViewAction;
import app.webview2.WebViewViewModel;

/**
 * Holds one of nine callbacks in a single class. The constructor overload fixes kind, and kind
 * decides how first, second and third are cast in d. A value built with one overload but read
 * under another kind fails with ClassCastException.
 */
public final class OrderActionConsumer implements oj.f_2 {
    /**
     * Selects the branch of d. Values 0, 1, 2, 4, 5, 6, 7 and 8 have their own case, and 9, set
     * only by the DocumentType constructor, falls through to default.
     */
    public final int kind;
    /**
     * The three stored values, kept in the order each constructor assigns them; for kind 8 the
     * rationale String sits in second and the Function0 in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void d(Object obj) {
        // Flag shared by case 2 and case 6. It starts at 0 on every call and becomes 1 when the
        // more-than-one-spin test or the distance range test passes.
        int i = 0;
        switch (this.kind) {
            case 0:
                OrderRepository orderRepository = (OrderRepository) this.first;
                String str = (String) this.second;
                OrderStatus orderStatus = (OrderStatus) this.third;
                nj.b_2 disposable = (nj.b_2) obj;
                // Records a RobotSetEvent built from the stored string and order status on the
                // tracker held by the stored repository.
                orderRepository.tracker.track(new RobotSetEvent(str, orderStatus));
                return;
            case 1:
                ProcessActionData processActionData = (ProcessActionData) this.first;
                MessageStatusDelegate messageStatusDelegate = (MessageStatusDelegate) this.second;
                RegistrationActionGroupModel registrationActionGroupModel = (RegistrationActionGroupModel) this.third;
                List<? extends RegistrationDocument> messages = (List) obj;
                wk.j_2.e(processActionData, "$processActionData");
                wk.j_2.e(messageStatusDelegate, "this$0");
                wk.j_2.e(registrationActionGroupModel, "$actionGroup");
                wk.j_2.d(messages, "messages");
                // Linear search that takes the first document whose details pass wk.j_2.a against
                // the stored group, or null when the list is empty or nothing matches.
                Iterator iterator = messages.iterator();
                Object matchingDocument;
                while (true) {
                    if (!iterator.hasNext()) {
                        matchingDocument = null;
                        break;
                    }
                    matchingDocument = iterator.next();
                    if (wk.j_2.a(((RegistrationDocument) matchingDocument).getDetails(), registrationActionGroupModel)) {
                        break;
                    }
                }
                RegistrationDocument registrationDocument = (RegistrationDocument) matchingDocument;
                // From here on, the group comes from the matched document, not the stored one.
                // With no match it is null, so both action searches are skipped and the check
                // below returns without routing.
                RegistrationActionGroupModel actionGroupModel = registrationDocument == null ? null : registrationDocument.getDetails();
                // The text given to the router is processActionData.data cast to String, so any
                // other data type throws ClassCastException here.
                String text = (String) processActionData.data;
                boolean z = processActionData.isSkipped;
                // Keeps the first SELF_EMPLOYED_MODE action in the group and ignores any later
                // action of that type.
                Iterable<RegistrationActionModel> actions = actionGroupModel != null ? actionGroupModel.getActions() : null;
                RegistrationActionModel selfEmployedModel = null;
                if (actions != null) {
                    Iterator<RegistrationActionModel> it = actions.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            RegistrationActionModel next = it.next();
                            if (next.getType() == RegistrationAction2.SELF_EMPLOYED_MODE) {
                                selfEmployedModel = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                RegistrationActionModel registrationActionModel = null;
                // A second pass over the same actions, this time for the first WITH_PARTNER_MODE
                // action.
                Iterable<RegistrationActionModel> partnerActions = actionGroupModel != null ? actionGroupModel.getActions() : null;
                if (partnerActions != null) {
                    Iterator<RegistrationActionModel> partnerIterator = partnerActions.iterator();
                    while (true) {
                        if (partnerIterator.hasNext()) {
                            RegistrationActionModel nextPartner = partnerIterator.next();
                            if (nextPartner.getType() == RegistrationAction2.WITH_PARTNER_MODE) {
                                registrationActionModel = nextPartner;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // The self-employed screen needs both actions. A group with a SELF_EMPLOYED_MODE
                // action but no WITH_PARTNER_MODE action, or the reverse, shows nothing.
                if (selfEmployedModel == null || registrationActionModel == null) {
                    return;
                }
                messageStatusDelegate.getActionScreenRouter().showSelfEmployedMode(selfEmployedModel, registrationActionModel, z, text);
                return;
            case 2:
                List partners = (List) this.first;
                SpinViewModel spinViewModel = (SpinViewModel) this.second;
                SpinState spinState = (SpinState) this.third;
                Promo prize = (Promo) obj;
                wk.j_2.e(partners, "$partners");
                wk.j_2.e(spinViewModel, "this$0");
                // An empty stored partner list resets the state to Idle, whatever prize was passed
                // in.
                if (partners.isEmpty()) {
                    spinViewModel.getMutableState().setValue(SpinState.Idle.INSTANCE);
                    return;
                }
                androidx.lifecycle.MutableLiveData<SpinState> stateLiveData = spinViewModel.getMutableState();
                // spinState must be a HasFreeSpins here, or these casts throw ClassCastException.
                // Both counts are copied into the new PrizeDetermined state unchanged.
                long availableSpins = ((SpinState.HasFreeSpins) spinState).getAvailableSpinsCount();
                long remainingRides = ((SpinState.HasFreeSpins) spinState).getRemainingRidesCount();
                wk.j_2.d(prize, "prize");
                // The last PrizeDetermined argument is true only when more than one spin was
                // available: 3 available gives true, 1 gives false.
                if (((SpinState.HasFreeSpins) spinState).getAvailableSpinsCount() > 1) {
                    i = 1;
                }
                stateLiveData.setValue(new SpinState.PrizeDetermined(availableSpins, remainingRides, prize, i != 0));
                return;
            case 4:
                // The wash branch pairs the stored update and camera state with the passed list of
                // visible markers. Each visible marker is re-iconed by adjustMarker, which gets
                // the same marker as both of its first two arguments.
                UpdateWashStationsMarkerListData washStationsMarkerListUpdate = (UpdateWashStationsMarkerListData) this.first;
                MapFragment mapFragment = (MapFragment) this.second;
                MapCameraState mapCameraState = (MapCameraState) this.third;
                List<? extends WashStationMarker> visibleStations = (List) obj;
                int mapZero = MapFragment.RefreshingStats;
                wk.j_2.e(washStationsMarkerListUpdate, "$washStationMarkerUpdateListData");
                wk.j_2.e(mapFragment, "this$0");
                wk.j_2.e(mapCameraState, "$mapCameraState");
                wk.j_2.d(visibleStations, "visibleStations");
                // Full-size icons apply when zoom is above 12; at 12.0 or below the mini
                // icons apply. For example, zoom 12.5 gives ic_map_marker_station_wash for an
                // available station. An unavailable mini marker uses the shared standart mini
                // unavailable icon.
                for (WashStationMarker washStationMarker : visibleStations) {
                    mapFragment.adjustMarker(washStationMarker.marker, washStationMarker.marker, ((double) mapCameraState.zoom) > 12.0d ? washStationMarker.isAvailable ? R.drawable.ic_map_marker_station_wash : R.drawable.ic_map_marker_station_wash_unavailable : washStationMarker.isAvailable ? R.drawable.ic_map_marker_station_wash_mini : R.drawable.ic_map_marker_station_standart_mini_unavailable);
                }
                for (Iterator removedIterator = CollectionsKt.plus(CollectionsKt.plus(washStationsMarkerListUpdate.getAddingList(), washStationsMarkerListUpdate.getRemovingList()), visibleStations).iterator(); removedIterator.hasNext();) {
                    WashStationMarker removedStation = (WashStationMarker) removedIterator.next();
                    MapView2 mapView = mapFragment.getMap();
                    if (mapView != null) {
                        mapView.removeMarker(removedStation.marker);
                    }
                }
                return;
            case 5:
                // The gas counterpart of the wash branch, using the same 12.0 zoom threshold and
                // the same kind of stored update and camera state.
                UpdateGasStationsMarkerListData gasStationsMarkerListUpdate = (UpdateGasStationsMarkerListData) this.first;
                MapFragment gasMapFragment = (MapFragment) this.second;
                MapCameraState gasCameraState = (MapCameraState) this.third;
                List<? extends GasStationMarker> visibleGasStations = (List) obj;
                int gasMapZero = MapFragment.RefreshingStats;
                wk.j_2.e(gasStationsMarkerListUpdate, "$gasStationMarkerUpdateListData");
                wk.j_2.e(gasMapFragment, "this$0");
                wk.j_2.e(gasCameraState, "$mapCameraState");
                wk.j_2.d(visibleGasStations, "visibleStations");
                // Above zoom 12, an available station gets the gas icon when isGas is set, else
                // the washer fluid icon when isWasherFluid is set, else the standart icon. An
                // unavailable station ignores isGas and gets either washer fluid unavailable or
                // standart unavailable. At 12.0 or below, available stations follow the same order
                // with mini icons, and every unavailable one gets standart mini unavailable. For
                // example, zoom 14, available, isGas false and isWasherFluid true gives
                // ic_map_marker_station_washer_fluid.
                for (GasStationMarker gasStationMarker : visibleGasStations) {
                    gasMapFragment.adjustMarker(gasStationMarker.marker, gasStationMarker.marker, ((double) gasCameraState.zoom) > 12.0d ? gasStationMarker.isAvailable ? gasStationMarker.isGas ? R.drawable.ic_map_marker_station_gas : gasStationMarker.isWasherFluid ? R.drawable.ic_map_marker_station_washer_fluid : R.drawable.ic_map_marker_station_standart : gasStationMarker.isWasherFluid ? R.drawable.ic_map_marker_station_washer_fluid_unavailable : R.drawable.ic_map_marker_station_standart_unavailable : gasStationMarker.isAvailable ? gasStationMarker.isGas ? R.drawable.ic_map_marker_station_gas_mini : gasStationMarker.isWasherFluid ? R.drawable.ic_map_marker_station_washer_fluid_mini : R.drawable.ic_map_marker_station_standart_mini : R.drawable.ic_map_marker_station_standart_mini_unavailable);
                }
                for (Iterator removedIterator = CollectionsKt.plus(CollectionsKt.plus(gasStationsMarkerListUpdate.getAddingList(), gasStationsMarkerListUpdate.getRemovingList()), visibleGasStations).iterator(); removedIterator.hasNext();) {
                    GasStationMarker removedGasStation = (GasStationMarker) removedIterator.next();
                    MapView2 gasMapView = gasMapFragment.getMap();
                    if (gasMapView != null) {
                        gasMapView.removeMarker(removedGasStation.marker);
                    }
                }
                return;
            case 6:
                MapPresenter mapPresenter = (MapPresenter) this.first;
                MoveMarkerData moveMarkerData = (MoveMarkerData) this.second;
                Marker targetMarker = (Marker) this.third;
                // The passed value must be a Double; anything else throws ClassCastException.
                double doubleValue = ((Double) obj).doubleValue();
                double maxDistance = 75;
                // Both bounds are inclusive. A distance of 8.3 or 75 posts the move, while 8.2 or
                // 76 ends the animation on targetMarker with false.
                if (8.3 <= doubleValue && doubleValue <= maxDistance) {
                    i = 1;
                }
                if (i != 0) {
                    mapPresenter.getMarkerStream().postValue(moveMarkerData);
                    return;
                } else {
                    mapPresenter.finishMarkerAnimation(targetMarker, false);
                    return;
                }
            case 7:
                Marker oldMarker = (Marker) this.first;
                Marker newMarker = (Marker) this.second;
                MapPresenter distancePresenter = (MapPresenter) this.third;
                Throwable throwable = (Throwable) obj;
                wk.j_2.e(newMarker, "$newMarker");
                wk.j_2.e(distancePresenter, "this$0");
                // The message names both markers through their toString, and the Throwable becomes
                // the cause of the new Exception.
                t11.a_2.a.e(new Exception("Failed to calculate distance between " + oldMarker + " and " + newMarker, throwable));
                // Ends the new marker's animation with false, as the out-of-range path of case 6
                // does.
                distancePresenter.finishMarkerAnimation(newMarker, false);
                return;
            case 8:
                MapPresenter permissionPresenter = (MapPresenter) this.first;
                String rationaleText = (String) this.second;
                kotlin.jvm.functions.Function0 retryAction = (kotlin.jvm.functions.Function0) this.third;
                Throwable error = (Throwable) obj;
                wk.j_2.e(permissionPresenter, "this$0");
                wk.j_2.e(retryAction, "$retryAction");
                wk.j_2.e(rationaleText, "$rationaleText");
                wk.j_2.d(error, "it");
                // Only forwards the values here; what happens with the error, the retry action and
                // the rationale text is up to the presenter.
                permissionPresenter.handlePermissionError(error, retryAction, rationaleText);
                return;
            default:
                DocumentType type = (DocumentType) this.first;
                String path = (String) this.second;
                WebViewViewModel webViewViewModel = (WebViewViewModel) this.third;
                String url = (String) obj;
                wk.j_2.e(type, "$type");
                wk.j_2.e(webViewViewModel, "this$0");
                // Only CABINET documents with a non-null path that StringsKt.isBlank rejects get the path
                // appended. Every other case shows the emitted url unchanged.
                if (type == DocumentType.CABINET && !(path == null || StringsKt.isBlank(path))) {
                    // Uri.withAppendedPath appends path to the parsed url as an already-encoded
                    // segment. For example, a url ending in /cab with path docs gives one ending
                    // in /cab/docs.
                    Uri withAppendedPath = Uri.withAppendedPath(Uri.parse(url), path);
                    v_2<WebViewAction> webViewActions = webViewViewModel.getActions();
                    String uri = withAppendedPath.toString();
                    wk.j_2.d(uri, "uri.toString()");
                    webViewActions.k(new WebViewAction.ShowWebPageAction(uri));
                    return;
                }
                v_2<WebViewAction> webViewActions = webViewViewModel.getActions();
                wk.j_2.d(url, "it");
                webViewActions.k(new WebViewAction.ShowWebPageAction(url));
                return;
        }
    }

    /**
     * Kind 9 stores the document type, the optional path and the view model read by the default
     * branch of d.
     */
    public OrderActionConsumer(DocumentType documentType, String path, WebViewViewModel webViewViewModel) {
        this.kind = 9;
        this.first = documentType;
        this.second = path;
        this.third = webViewViewModel;
    }

    /**
     * Kind 1 stores the action data, the delegate whose router shows the screen, and the group
     * that passed documents are matched against.
     */
    public OrderActionConsumer(ProcessActionData processActionData, MessageStatusDelegate messageStatusDelegate, RegistrationActionGroupModel registrationActionGroupModel) {
        this.kind = 1;
        this.first = processActionData;
        this.second = messageStatusDelegate;
        this.third = registrationActionGroupModel;
    }

    /**
     * Kind 7 stores both markers. The old marker only appears in the failure message; the new one
     * is the marker whose animation is ended.
     */
    public OrderActionConsumer(Marker oldMarker, Marker newMarker, MapPresenter mapPresenter) {
        this.kind = 7;
        this.first = oldMarker;
        this.second = newMarker;
        this.third = mapPresenter;
    }

    /**
     * Kind 0 stores the repository for its tracker, plus the string and status placed in the
     * event.
     */
    public OrderActionConsumer(OrderRepository orderRepository, String str, OrderStatus orderStatus) {
        this.kind = 0;
        this.first = orderRepository;
        this.second = str;
        this.third = orderStatus;
    }

    /**
     * Kind 2 stores the partner list, the view model and a state that must be a HasFreeSpins by
     * the time d runs.
     */
    public OrderActionConsumer(List list, SpinViewModel spinViewModel, SpinState spinState) {
        this.kind = 2;
        this.first = list;
        this.second = spinViewModel;
        this.third = spinState;
    }

    /**
     * Kind 5 serves gas station markers.
     */
    public OrderActionConsumer(UpdateGasStationsMarkerListData gasStationsMarkerListUpdate, MapFragment mapFragment, MapCameraState mapCameraState) {
        this.kind = 5;
        this.first = gasStationsMarkerListUpdate;
        this.second = mapFragment;
        this.third = mapCameraState;
    }

    /**
     * Kind 4 serves wash station markers with the same stored layout as kind 5.
     */
    public OrderActionConsumer(UpdateWashStationsMarkerListData washStationsMarkerListUpdate, MapFragment mapFragment, MapCameraState mapCameraState) {
        this.kind = 4;
        this.first = washStationsMarkerListUpdate;
        this.second = mapFragment;
        this.third = mapCameraState;
    }

    /**
     * Kind 6 stores the move data posted when the distance is in range and the marker whose
     * animation ends otherwise.
     */
    public OrderActionConsumer(MapPresenter mapPresenter, MoveMarkerData moveMarkerData, Marker targetMarker) {
        this.kind = 6;
        this.first = mapPresenter;
        this.second = moveMarkerData;
        this.third = targetMarker;
    }

    /**
     * Kind 8 puts rationaleText in second and retryAction in third, which is the order case 8
     * casts them in; swapping these assignments would make that cast throw.
     */
    public OrderActionConsumer(MapPresenter mapPresenter, kotlin.jvm.functions.Function0 retryAction, String rationaleText) {
        this.kind = 8;
        this.first = mapPresenter;
        this.third = retryAction;
        this.second = rationaleText;
    }

}
