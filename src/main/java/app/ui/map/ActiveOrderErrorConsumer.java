package app.ui.map;

import io.reactivex.functions.Consumer;

import logging.Logger2;

/**
 * Logs an error of the open-active-order stream; the stream is retried after it.
 */
public final class ActiveOrderErrorConsumer implements Consumer<Throwable> {
    public static final ActiveOrderErrorConsumer INSTANCE = new ActiveOrderErrorConsumer();

    private ActiveOrderErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        Logger2.tree.error(error);
    }
}
