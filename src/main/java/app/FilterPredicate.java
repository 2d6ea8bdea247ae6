/*
 * Keeps or drops stream items by a kind fixed at construction: test casts the value to the type
 * its case expects and returns whether the item passes. Kinds 2, 6 and 8 (the default) all pass
 * only Optionals that hold a value. Kind 1 logs the error it receives and then always lets it
 * pass.
 */
package app;

import app.common.Optional;
import kotlin.Pair;
import app.driver.profile2.ActiveOrderData;
import io.reactivex.functions.Predicate;
import app.messages.Result;
import driver.navigation.EstimatedRouteData;
import app.settings.model.SettingsChildModel;
import app.settings.model.SettingsItem;

import logging.Logger2;

import ru.zennomex.driver.api.data.register.RegisterTypeExtKt;

/**
 * Implements the raw RxJava Predicate, so a value of the wrong type for the chosen kind throws
 * ClassCastException from test.
 */
public final class FilterPredicate implements Predicate {

    public static final FilterPredicate FILTER_0 = new FilterPredicate(0);
    public static final FilterPredicate FILTER_1 = new FilterPredicate(1);
    public static final FilterPredicate FILTER_2 = new FilterPredicate(2);
    public static final FilterPredicate FILTER_3 = new FilterPredicate(3);
    public static final FilterPredicate FILTER_4 = new FilterPredicate(4);
    public static final FilterPredicate FILTER_5 = new FilterPredicate(5);
    public static final FilterPredicate FILTER_6 = new FilterPredicate(6);
    public static final FilterPredicate FILTER_7 = new FilterPredicate(7);
    public static final FilterPredicate FILTER_8 = new FilterPredicate(8);

    // Selects which of the checks below this instance runs.
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                final ActiveOrderData profile = (ActiveOrderData) obj;
                return RegisterTypeExtKt.isRegistrationPassed(profile);
            }
            case 1: {
                final Throwable error = (Throwable) obj;
                // Logs a wrapped copy of the error as a side effect, then returns true so that
                // every error passes the filter.
                final Exception getConfirmationStatusFailed = new Exception(error);
                Logger2.logger.error(getConfirmationStatusFailed);

                return true;
            }
            case 2: {
                final Optional it = (Optional) obj;

                return it.present;
            }

            case 3: {
                final Result it = (Result) obj;
                // Passes every Result that is not a Result.Success, including null, since
                // instanceof is false for null.
                return !(it instanceof Result.Success);
            }
            case 4: {
                final Pair pair = (Pair) obj;

                // The first component tells whether the order payment is in progress.
                return !((Boolean) pair.getFirst()).booleanValue();
            }
            case 5: {
                final EstimatedRouteData it = (EstimatedRouteData) obj;

                // Passes routes with at least one entry. A null routeList throws
                // NullPointerException.
                return !it.routeList.isEmpty();
            }
            case 6: {
                final Optional it;

                it = (Optional) obj;

                return it.present;
            }
            case 7: {
                final SettingsItem it = (SettingsItem) obj;
                {
                    // Passes only SettingsChildModel items. Other SettingsItem types and null are
                    // dropped.
                    return it instanceof SettingsChildModel;
                }
            }
            // FILTER_8 and every kind outside 0 to 7 reach here, repeating the Optional check of
            // kinds 2 and 6.
            default:
                final Optional it = (Optional) obj;

                return it.present;
        }
    }

}
