/*
 * Declares two members: observeEnabled over Boolean values, and getOfferState.
 */
package app.offer.source

interface OfferSource {

    fun observeEnabled(): lj.o_2<Boolean>

    fun getOfferState(): lj.a_2
}
