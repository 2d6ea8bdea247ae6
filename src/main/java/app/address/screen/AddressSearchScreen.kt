/*
 * Supplies the search screen's title, hint, button text and input value, plus its back handling.
 */
package app.address.screen

import org.threeten.bp.Instant as e_2

interface AddressSearchScreen {
    val title: String
    val hint: String
    fun onBack()
    val buttonText: String
    val input: e_2
}
