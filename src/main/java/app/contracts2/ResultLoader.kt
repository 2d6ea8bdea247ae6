/*
 * Declares a contract that resolves a query string to a Country wrapped in w_2.
 */
package app.contracts2

import app.country.Country as Country2
import lj.w_2

interface ResultLoader {
    fun execute(query: String): w_2<Country2>
}
