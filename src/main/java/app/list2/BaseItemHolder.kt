/*
 * Declares the base ViewHolder for ListItem rows, with one abstract binding method.
 */
package app.list2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.documents.ListItem

/**
 * Holder для ListItem
 */
abstract class BaseItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: ListItem)
}
