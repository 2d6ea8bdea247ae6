package offerdi

import app.orderoffer.OrderOfferFragment

/** The offer screen's graph; the application's component registry keeps it. */
interface OrderOfferComponent {
    fun inject(fragment: OrderOfferFragment)
}
