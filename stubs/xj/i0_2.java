package xj;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * RxJava 2's ObservableInternalHelper.ItemDelayFunction under its shortened name: what
 * Observable.delay(itemDelay) flat-maps each item with. The item is re-emitted when the source its
 * itemDelay function gives for it emits first or completes.
 */
public final class i0_2<T> implements oj.i_2<T, ObservableSource<T>> {
    private final Function itemDelay;

    public i0_2(Function itemDelay) {
        this.itemDelay = itemDelay;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ObservableSource<T> apply(T item) throws Exception {
        return Observable.wrap((ObservableSource<Object>) itemDelay.apply(item)).take(1).map(v -> item).defaultIfEmpty(item);
    }
}
