/*
 * Puts string resource lookup, plain or with format arguments, behind an interface.
 */
package app.ui

import androidx.annotation.StringRes

interface ResourceProvider {
    fun format(@StringRes id: Int, vararg formatArguments: Any?): String
    fun getString(@StringRes id: Int): String
}
