package mk;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's EmptyList under its shortened name: a is the empty list. */
public final class y_2 {
    @SuppressWarnings("rawtypes")
    public static final List a = CollectionsKt.emptyList();

    private y_2() {
    }
}
