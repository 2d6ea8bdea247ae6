package countries;

import registrationcountries.CountryFlagDecoder;

/**
 * Provides the registration countries' flag decoder to the registration component.
 */
public final class RegistrationCountriesProvider implements fj.d_2<CountryFlagDecoder> {

    public static final class Holder {
        public static final RegistrationCountriesProvider instance = new RegistrationCountriesProvider();
    }

    @Override
    public CountryFlagDecoder get() {
        return new CountryFlagDecoder();
    }
}
