package activeorders

import lj.o_2

/** Follows how many active orders the driver has (ActiveOrderCounter answers from the repository). */
interface ActiveOrdersCountNotifier {
    fun observeCount(): o_2<Int>
}
