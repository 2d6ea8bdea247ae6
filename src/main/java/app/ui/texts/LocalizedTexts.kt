/*
 * Exposes three texts that are read on demand and three o_2 streams for the image, the description
 * and the footer.
 */
package app.ui.texts

import app.common.Optional
import lj.o_2

interface LocalizedTexts {
    val title: String
    val subtitle: String
    val hint: String
    fun observeImage(): o_2<Optional<String>>
    fun observeDescription(): o_2<String>
    fun observeFooter(): o_2<String>
}
