package app.inject

/**
 * A screen of the spin-the-city promo that the promo's sheet asks first on back: true when it handled the press.
 */
interface SpinRouterHost {
    fun onBackPressed(): Boolean
}
