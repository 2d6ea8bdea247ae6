/*
 * Declares a load call returning strings wrapped in o_2.
 */
package app.callbacks

import lj.o_2

interface ValueProvider {

    fun load(): o_2<String>
}
