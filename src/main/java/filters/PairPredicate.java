package filters;

import io.reactivex.functions.Predicate;

/**
 * Passes each pair of a refresh signal and a tick (OrderReadyMapper): either one emitting is a
 * reason to read the taximeter again.
 */
public final class PairPredicate implements Predicate<Object> {
    public static final PairPredicate instance = new PairPredicate();

    @Override
    public boolean test(Object pair) {
        return true;
    }
}
