/*
 * Wraps a given stream with ObservableExtensionsKt.distinctBy, using OrderRevisionComparator to
 * compare ApiOrderChange items by revision; a single shared INSTANCE serves every caller.
 */
package orders.events;

import lj.o_2;
import lj.s_2;
import lj.t_2;

import app.rx.helpers.ObservableExtensionsKt;

public final class ObservedOrderChanges implements t_2 {

    public static final ObservedOrderChanges INSTANCE = new ObservedOrderChanges();

    @Override
    public final s_2 a(o_2 observable) {
        return ObservableExtensionsKt.distinctBy(
                observable,
                OrderRevisionComparator.INSTANCE
        );
    }
}
