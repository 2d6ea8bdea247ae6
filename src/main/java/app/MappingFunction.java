package app;

import app.common.Optional;
import app.diagnostics2.WebSocketCheck;
import app.driver.gateway.SessionDependencies;
import app.fragments.loader.OrderFilterRepository;
import app.lanlalio.DalroMexRepository;
import app.messages.WsAppMessage;
import app.runtime.dispatch.AppMessageChannel;
import app.runtime.dispatch.GuardPredicate;
import app.runtime.dispatch.LocationTracker;
import app.search.SearchMessage;

import driver.settings.SettingsSyncController;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.offers.SyncTriggerHandler;

import orderfilter2.OrderFilterItem;

import ru.zennomex.api.v2.model.DalroMexResponse;
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig;
import ru.zennomex.driver.ab.toggles.api.tests.FloatingButtonAbTest;
import ru.zennomex.driver.ab.toggles.api.tests.FuelAbTest;
import ru.zennomex.driver.ab.toggles.api.tests.NewPriorityMotivationDialogAbTest;
import ru.zennomex.driver.ab.toggles.api.tests.OrderOfferLandmarksAbTest;
import ru.zennomex.driver.ab.toggles.api.tests.OrderOfferTimeToDestinationAbTest;
import ru.zennomex.driver.ab.toggles.api.tests.UpgradeApiVersionAbTest;
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem;
import ru.zennomex.driver.api.request.NotifyInstanceIdRequest;
import ru.zennomex.driver.gps.pack.GpsPackService;

/**
 * One Mapper that runs one of nine unrelated mapping bodies. Each constructor fixes kind together
 * with the matching target type, and the case casts target and input back to the types it expects,
 * so a wrong input fails with ClassCastException.
 */
public final class MappingFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                DalroMexResponse response = (DalroMexResponse) input;
                Intrinsics.checkNotNullParameter(response, "response");
                // The answer's test objects carry no fields, so a test is on when the server sent
                // it and off when it left it out. The motivation dialog has no test in the answer.
                return new DalroMexConfig(
                        new UpgradeApiVersionAbTest(response.getUpgradeApiVersion() != null),
                        new FuelAbTest(response.getFuel() != null, null),
                        new OrderOfferLandmarksAbTest(response.getOrderOfferShowLandmarks() != null),
                        new OrderOfferTimeToDestinationAbTest(response.getOrderOfferShowTimeToDestination() != null),
                        new FloatingButtonAbTest(response.getReturnButton() != null, 0, 0, false),
                        new NewPriorityMotivationDialogAbTest(false));
            }
            case 1: {
                List<OrderFilterItem> items = (List<OrderFilterItem>) input;
                Intrinsics.checkNotNullParameter(items, "items");
                // One request item per field, in the order the fields first appear, holding the
                // values of the selected items. An item without a value still names its field.
                Map<String, OrderFilterRequestItem> byField = new LinkedHashMap<>();
                for (OrderFilterItem item : items) {
                    OrderFilterRequestItem requestItem = byField.get(item.field);
                    if (requestItem == null) {
                        requestItem = new OrderFilterRequestItem(item.field);
                        byField.put(item.field, requestItem);
                    }
                    if (item.value != null) {
                        requestItem.getValueList().add(item.value);
                    }
                }
                return new ArrayList<>(byField.values());
            }
            case 2: {
                AppMessageChannel channel = (AppMessageChannel) target;
                String json = (String) input;
                Intrinsics.checkNotNullParameter(channel, "this$0");
                Intrinsics.checkNotNullParameter(json, "json");
                // A text that does not parse fails the shared stream with Gson's exception. The frame is the
                // whole envelope: its action picks the handler, which parses the frame's text itself.
                com.google.gson.JsonObject frame = channel.gson.fromJson(json, com.google.gson.JsonObject.class);
                frame.addProperty("message", json);
                return channel.gson.fromJson(frame, WsAppMessage.class);
            }
            case 3: {
                LocationTracker tracker = (LocationTracker) target;
                okio.ByteString frame = (okio.ByteString) input;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // A tracker frame becomes the availability it reports (BackgroundCallable kind 4
                // parses it and acknowledges a response).
                return new app.background.BackgroundCallable(frame, tracker).call();
            }
            case 4: {
                SettingsSyncController controller = (SettingsSyncController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The uploaded data is done with; what goes on is the newest entity that the
                // settings source delivered, empty when none has arrived yet.
                return new Optional<>(controller.latestSettings.get());
            }
            case 5: {
                SessionDependencies dependencies = (SessionDependencies) target;
                Boolean authorized = (Boolean) input;
                Intrinsics.checkNotNullParameter(dependencies, "this$0");
                Intrinsics.checkNotNullParameter(authorized, "it");
                // Only an authorized session gets here. The provider and the api are read on each
                // run.
                NotifyInstanceIdRequest request = new NotifyInstanceIdRequest(
                        dependencies.getLibNotifyInstanceIdProvider().get(), dependencies.getSessionId());
                return dependencies.getApiServiceLazy().get().setInstanceId(request);
            }
            case 6: {
                SearchMessage searchMessage = (SearchMessage) target;
                Pair pair = (Pair) input;
                Intrinsics.checkNotNullParameter(searchMessage, "$searchMessage");
                Intrinsics.checkNotNullParameter(pair, "$dstr$addressId$metadata");
                // The address id already matched; the message goes on with the result's metadata.
                return new Pair<>(searchMessage, new Optional<>(pair.getSecond()));
            }
            case 7: {
                SyncTriggerHandler handler = (SyncTriggerHandler) target;
                Boolean active = (Boolean) input;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                Intrinsics.checkNotNullParameter(active, "active");
                // While sync is on, the current offer is polled and only offers with both a uuid
                // and a timestamp go on; switchMap drops the polling when sync turns off.
                if (active) {
                    return handler.currentOfferRepository.getCurrentOffer().filter(new GuardPredicate(handler));
                }
                return Observable.empty();
            }
            default: {
                WebSocketCheck check = (WebSocketCheck) target;
                GpsPackService.LocalBinder binder = (GpsPackService.LocalBinder) input;
                Intrinsics.checkNotNullParameter(check, "this$0");
                Intrinsics.checkNotNullParameter(binder, "binder");
                // The connection service was bound and answered, so this check reports no issue.
                return Observable.empty();
            }
        }
    }

    public MappingFunction(DalroMexRepository repository) {
        kind = 0;
        target = repository;
    }

    public MappingFunction(OrderFilterRepository repository) {
        kind = 1;
        target = repository;
    }

    public MappingFunction(AppMessageChannel channel) {
        kind = 2;
        target = channel;
    }

    public MappingFunction(LocationTracker tracker) {
        kind = 3;
        target = tracker;
    }

    public MappingFunction(SettingsSyncController controller) {
        kind = 4;
        target = controller;
    }

    public MappingFunction(SessionDependencies dependencies) {
        kind = 5;
        target = dependencies;
    }

    public MappingFunction(SearchMessage searchMessage) {
        kind = 6;
        target = searchMessage;
    }

    public MappingFunction(SyncTriggerHandler handler) {
        kind = 7;
        target = handler;
    }

    public MappingFunction(WebSocketCheck check) {
        kind = 8;
        target = check;
    }
}
