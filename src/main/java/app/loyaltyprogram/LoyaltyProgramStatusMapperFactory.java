package app.loyaltyprogram;

import javax.inject.Provider;

/** Builds a LoyaltyProgramStatusMapper, which needs nothing; one factory serves the app. */
public final class LoyaltyProgramStatusMapperFactory implements Provider<LoyaltyProgramStatusMapper> {

    @Override
    public LoyaltyProgramStatusMapper get() {
        return new LoyaltyProgramStatusMapper();
    }

    /** Holder class, so INSTANCE is created on first access. */
    public static final class InstanceHolder {
        public static final LoyaltyProgramStatusMapperFactory INSTANCE = new LoyaltyProgramStatusMapperFactory();
    }
}
