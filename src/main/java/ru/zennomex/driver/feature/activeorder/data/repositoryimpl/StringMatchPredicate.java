/*
 * Predicate that compares a stored string with each item. Case 0 matches an incoming string
 * against an order id. Any other case matches a Country's code against a target country code.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import app.country.Country;

public final class StringMatchPredicate implements Predicate {
    public final int caseIndex;
    /**
     * Holds the order id in case 0 and the country code in every other case.
     */
    public final String objectToFetch;

    @Override
    public final boolean test(Object obj) {
        switch (caseIndex) {
            case 0: {
                String orderId = this.objectToFetch;
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses null-safe equality, so only an exact string match passes.
                return Intrinsics.areEqual(it, orderId);
            }
            default: {
                String countryCode = this.objectToFetch;
                Country country = (Country) obj;
                Intrinsics.checkNotNullParameter(countryCode, "$targetCountryCode");
                Intrinsics.checkNotNullParameter(country, "it");
                // A null code from the Country compares unequal, because the target was checked to
                // be non-null above.
                return Intrinsics.areEqual(country.getCode(), countryCode);
            }
        }
    }

    public StringMatchPredicate(String obj, int caseId) {
        this.caseIndex = caseId;
        this.objectToFetch = obj;
    }
}
