package app.di11;

import app.order.state.OfferData;
import dagger.internal.Factory;

public final class DefaultMessageProvider implements Factory {

    public static final class Holder {
        public static final DefaultMessageProvider INSTANCE = new DefaultMessageProvider();
    }

    @Override
    public Object get() {
        // Each call returns a new OfferData with no offer yet (the arguments were Kotlin's default-argument form).
        return new OfferData();
    }

}
