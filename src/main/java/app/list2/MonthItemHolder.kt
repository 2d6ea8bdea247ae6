/*
 * Binds a month header row by putting the item's dateStamp into a single text view.
 */
package app.list2

import android.view.View
import android.widget.TextView
import app.documents.DocumentsListDateItem as DateItem
import app.documents.ListItem
import ru.zennomex.driver.R

/**
 * Holder для DateItem
 */
class MonthItemHolder(view: View) : BaseItemHolder(view) {
    private val monthText: TextView = view.findViewById(R.id.monthTextView)

    override fun bind(item: ListItem) {
        // The item must be a DateItem, or the cast throws.
        val dateItem = item as DateItem
        monthText.text = dateItem.dateStamp
    }
}
