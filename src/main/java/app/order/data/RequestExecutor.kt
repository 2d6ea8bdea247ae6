/*
 * Contract that executes work identified by a String tag and returns an a_2.
 */
package app.order.data

import lj.a_2

interface RequestExecutor {
    fun execute(tag: String): a_2
}
