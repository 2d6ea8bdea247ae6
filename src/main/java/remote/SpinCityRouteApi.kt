package remote

/**
 * The spin-city route API that the active order's AppComponent hands out; no caller reads a member yet.
 */
interface SpinCityRouteApi
