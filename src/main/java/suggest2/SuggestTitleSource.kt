package suggest2

import lj.o_2

/**
 * Offers titles as an o_2 of String from one method.
 */
interface SuggestTitleSource {
    fun observeTitle(): o_2<String>
}
