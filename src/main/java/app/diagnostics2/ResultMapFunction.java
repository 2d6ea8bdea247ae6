/*
 * Maps one input per call in one of six ways chosen by caseId, each using the single captured
 * string key. Depending on the case, it turns a socket check error into a network issue, logs and
 * returns a client phone number, pairs an id with offer details, builds an active-order navigator
 * state, or filters, sorts and dedupes city search results. The constructor stores both values,
 * apply only reads them, and nothing changes between calls.
 */
package app.diagnostics2;

import lj.o_2;

import xj.u_2;

import ru.zennomex.driver.domain.DiagnosticIssue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.inject2.ActionLogger;
import app.inject2.LogParams;

import offer.OfferDetails;

import app.order4.ActiveOrder;

import app.order3.ActiveOrderNavigatorState;
import app.order3.NavigationState;

import ru.zennomex.driver.api.v1.entity.offer.Order;

import kotlin.jvm.internal.Intrinsics;

import app.cities.CityComparator;

import app.model4.RankedEntry;
import app.model4.RegionDetails;

public final class ResultMapFunction implements oj.i_2 {
    /**
     * Any int is accepted: 0 to 4 have their own case, and every other value takes the default
     * branch.
     */
    public final int caseId;
    /**
     * Its meaning depends on caseId: a socket name, an order id, an offer id, a screen session id
     * or a search query.
     */
    public final String key;

    @Override
    public final Object apply(Object input) {
        switch (this.caseId) {
            case 0:
                String socketName = this.key;

                Throwable throwable = (Throwable)input;
                Intrinsics.checkNotNullParameter(socketName, "$socketName");
                Intrinsics.checkNotNullParameter(throwable, "it");

                // Only a TimeoutException becomes a NETWORK_ERROR value, after its message is
                // passed to t11.a_2.a.e. Any other throwable is wrapped in qj.a_2.l_2 and then
                // u_2.
                if (throwable instanceof TimeoutException) {
                    String message = "Check connection to [" + socketName + "] was timed out, emit network error";
                    t11.a_2.a.e(new Exception(message));
                    return o_2.Q(DiagnosticIssue.NETWORK_ERROR);
                }

                qj.a_2.l_2 error = new qj.a_2.l_2<>(throwable);
                return new u_2<>(error);
            case 1:
                String key1 = this.key;

                Order order1 = (Order)input;
                Intrinsics.checkNotNullParameter(key1, "$orderId");
                Intrinsics.checkNotNullParameter(order1, "order");

                // The order id and the client phone number from the input are logged together
                // under the log_get_client_phone_number_from_order resource before the phone
                // number is returned.
                LogParams params = new LogParams();
                params.putString("order_id", key1);
                params.putString("phone_number", order1.getClientPhone());

                ActionLogger.logServerContext(ru.zennomex.driver.R.string.log_get_client_phone_number_from_order, params);
                return order1.getClientPhone();
            case 2:
                String id2 = this.key;

                OfferDetails details2 = (OfferDetails)input;
                Intrinsics.checkNotNullParameter(id2, "$id");
                Intrinsics.checkNotNullParameter(details2, "it");

                // The id and the details go into lk.e_2 in that order.
                return new lk.e_2<>(id2, details2);
            case 3:
                String id3 = this.key;

                ActiveOrder order3 = (ActiveOrder)input;
                Intrinsics.checkNotNullParameter(id3, "$activeOrderScreenSessionId");
                Intrinsics.checkNotNullParameter(order3, "it");

                // Cases 3 and 4 differ only in the NavigationState: NAVIGATION_ROUTES_NOT_FOUND
                // here, NAVIGATION_NOT_REQUESTED in case 4.
                return new ActiveOrderNavigatorState(
                        order3.getOrder().getId(),
                        order3.getOrder().getStatus(),
                        NavigationState.NAVIGATION_ROUTES_NOT_FOUND,
                        id3
                );
            case 4:
                String key4 = this.key;

                ActiveOrder order4 = (ActiveOrder)input;
                Intrinsics.checkNotNullParameter(key4, "$activeOrderScreenSessionId");
                Intrinsics.checkNotNullParameter(order4, "it");

                return new ActiveOrderNavigatorState(
                        order4.getOrder().getId(),
                        order4.getOrder().getStatus(),
                        NavigationState.NAVIGATION_NOT_REQUESTED,
                        key4
                );
            default:
                String query5 = this.key;

                List<RankedEntry> rankedList5 = (List<RankedEntry>)input;
                Intrinsics.checkNotNullParameter(query5, "$query");
                Intrinsics.checkNotNullParameter(rankedList5, "list");

                List<RegionDetails> collected = new ArrayList();

                // The items of every entry are flattened into one list that keeps only names
                // containing the query.
                for (RankedEntry ranked : rankedList5) {
                    for (RegionDetails details : ranked.items) {
                        String name = details.name;
                        // The name is matched against the query ignoring case (true as the third
                        // argument).
                        if (kotlin.text.StringsKt.contains(name, query5, true)) {
                            collected.add(details);
                        }
                    }
                }

                // Sorting comes before deduplication, so the comparator decides which same-id item
                // survives. Example: matching items A (id 7), B (id 3) and C (id 7), sorted by
                // CityComparator into C, B, A, give the result C, B.
                if (collected.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(collected, new CityComparator<>());
                }

                // Keep only the first entry for each id
                HashSet<String> seen = new HashSet();
                List<RegionDetails> uniqueList = new ArrayList();

                for (RegionDetails cityItem : collected) {
                    String id = cityItem.id;
                    // HashSet.add returns false for an id already seen, so later duplicates are
                    // dropped while the sorted order is kept.
                    if (seen.add(id)) {
                        uniqueList.add(cityItem);
                    }
                }

                return uniqueList;
        }
    }

    /**
     * Every branch assigns str to key the same way, so the result does not depend on id.
     */
    public ResultMapFunction(String str, int id) {
        this.caseId = id;
        switch (this.caseId) {
            case 0:
                this.key = str;
                return;
            case 1:
                this.key = str;
                return;
            case 2:
                this.key = str;
                return;
            case 3:
                this.key = str;
                return;
            case 4:
                this.key = str;
                return;
            default:
                this.key = str;
                return;
        }
    }
}
