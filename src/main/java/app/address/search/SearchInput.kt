/*
 * Describes what to search: either text the user typed or a picked suggestion with its analytic.
 */
package app.address.search

import robot.analytics.SearchAnalytic

sealed class SearchInput {

    abstract val text: String

    data class ByUser(
        override val text: String
    ) : SearchInput()

    data class Suggest(
        val suggest: AddressItem.Suggest,
        val analytic: SearchAnalytic
    ) : SearchInput() {
        /**
         * A suggestion is searched by its title.
         */
        override val text: String
            get() = suggest.title
    }
}
