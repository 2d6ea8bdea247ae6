/*
 * Declares a contract that maps a query string to an array of CellScanner items.
 */
package app.contracts2

import text.mask.cell.CellScanner as Item

interface ArrayLoader {
    fun execute(query: String): Array<Item>
}
