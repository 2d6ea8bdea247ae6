/*
 * Compares two ApiOrderChange objects by revision for the distinctBy call in ObservedOrderChanges,
 * returning the answer as a boxed Boolean.
 */
package orders.events;

import java.util.Objects;

import ru.zennomex.driver.api.data.ApiOrderChange;

import kotlin.jvm.functions.Function2;

public final class OrderRevisionComparator implements Function2 {

    public static final OrderRevisionComparator INSTANCE = new OrderRevisionComparator();

    // True when the two changes carry different revisions.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiOrderChange apiOrderChange = (ApiOrderChange) obj;
        ApiOrderChange apiOrderChange2 = (ApiOrderChange) obj2;
        // Objects.equals treats two null revisions as equal and a null against a non-null as
        // different, so null revisions never throw here. Arguments of any other type fail at the
        // casts above.
        return !Objects.equals(apiOrderChange.getRevision(), apiOrderChange2.getRevision());
    }
}
