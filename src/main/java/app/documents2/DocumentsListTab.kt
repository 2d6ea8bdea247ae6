/*
 * Two document list tabs, each pairing a tab position with a title string resource.
 */
package app.documents2

import ru.zennomex.driver.R

enum class DocumentsListTab(val position: Int, val title: Int) {
    TO_SIGN(position = 0, title = R.string.documents_list_to_sign),
    SIGNED(position = 1, title = R.string.documents_list_signed),
}
