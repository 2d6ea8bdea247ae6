package activeorders

import lj.w_2

/** Tells whether the driver has an active order (ActiveOrderChecker answers from the cached order). */
interface ActiveOrderNotifier {
    fun observeFlag(): w_2<Boolean>
}
