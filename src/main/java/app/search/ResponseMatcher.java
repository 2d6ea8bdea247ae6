/*
 * Filters stream items against one stored string, with kind choosing the test: kind 0 compares a
 * search response's request id, kind 1 checks that a list contains the value, and every other kind
 * compares the item itself as a string.
 */
package app.search;


import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.zennomex.driver.domain.geo.impl.entity.SearchResponse;

public final class ResponseMatcher implements Predicate {
    public final int kind;

    public final String value;

    @Override
    public final boolean test(Object obj) {

        switch (kind) {
            case 0: {
                String requestId = value;
                SearchResponse it = (SearchResponse) obj;
                // areEqual is null-safe, so a response without a request id matches only when the
                // stored id is null too.
                return Intrinsics.areEqual(it.getRequestId(), requestId);
            }
            case 1: {
                String orderId = value;
                List it = (List) obj;
                // The list's own contains is used, so an element matches only if it equals the
                // whole order id.
                return it.contains(orderId);
            }
            case 2: {
                String tag = value;
                String it = (String) obj;
                return Intrinsics.areEqual(it, tag);
            }
            default: {
                String tag = value;
                String it = (String) obj;
                return Intrinsics.areEqual(it, tag);
            }
        }
    }

    public ResponseMatcher(String value, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.value = value;
                return;
            }
            this.value = value;
            return;
        }
        this.value = value;
    }
}
