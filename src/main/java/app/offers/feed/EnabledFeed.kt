/*
 * Exposes an observable stream of Boolean enabled states.
 */
package app.offers.feed

import lj.o_2

interface EnabledFeed {
    fun observeEnabled(): o_2<Boolean>
}
