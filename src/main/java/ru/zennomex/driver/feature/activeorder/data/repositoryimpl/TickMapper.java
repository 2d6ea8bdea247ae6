package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * Turns a timer tick into a plain signal, the kind the refresh signals send (OrderReadyMapper).
 */
public final class TickMapper implements Function<Long, Unit> {
    public static final TickMapper instance = new TickMapper();

    @Override
    public Unit apply(Long tick) {
        return Unit.INSTANCE;
    }
}
