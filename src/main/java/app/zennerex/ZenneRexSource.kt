/*
 * Declares one method that returns AppUrls wrapped in w_2.
 */
package app.zennerex

import app.urls.AppUrls
import lj.w_2

interface ZenneRexSource {
    fun getZenneRex(): w_2<AppUrls>
}
