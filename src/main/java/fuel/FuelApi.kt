package fuel

/** The fuel service's API, as MultiTypeHolder (kind 0) holds it: no member is called on it. */
interface FuelApi
