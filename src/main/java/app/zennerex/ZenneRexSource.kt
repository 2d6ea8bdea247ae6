package app.zennerex

import app.urlmodels.UrlValue
import lj.w_2

/**
 * Exposes receive URLs without revealing which repository supplies them.
 */
interface ZenneRexSource {
    fun getZenneRex(): w_2<UrlValue>
}
