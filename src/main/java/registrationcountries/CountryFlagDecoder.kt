package registrationcountries

/**
 * The registration countries' flag decoder that CountriesRepository holds. The Base64 flag text
 * itself is decoded where the list is mapped (DispatchingMapper), which only requires the decoder.
 */
class CountryFlagDecoder
