/*
 * Binds a document row by showing the item's title and, for the two known sign states, a status
 * text with its color. Binding also sets a fresh click listener on the container, built from this
 * holder and the current item.
 */
package app.list2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.DispatchingClickListener
import app.documents.DocumentsListInfoItem as InfoItem
import app.documents.ListItem
import app.documents.SignState
import app.ui.util.UiHelpers.setTextColorSafe
import documents2.DocumentClickListener
import ru.zennomex.driver.R

/**
 * Holder для InfoItem
 */
class DocumentItemHolder(
    view: View,
    @JvmField val listener: DocumentClickListener
) : BaseItemHolder(view) {
    private val titleView: TextView = view.findViewById(R.id.titleTextView)
    private val descriptionView: TextView = view.findViewById(R.id.descriptionTextView)
    private val container: LinearLayout = view.findViewById(R.id.container)

    /**
     * The item must be an InfoItem, or the cast throws ClassCastException.
     */
    override fun bind(item: ListItem) {
        val itemInfo = item as InfoItem
        titleView.text = itemInfo.title
        // Only TO_SIGN and SIGNED change the description text and color; any other state leaves
        // descriptionView untouched.
        when (itemInfo.state) {
            SignState.TO_SIGN -> {
                descriptionView.text = descriptionView.context.getString(R.string.documents_list_need_sign_doc)
                descriptionView.setTextColorSafe(R.color.wilhelm_texts_accent)
            }
            SignState.SIGNED -> {
                descriptionView.text = descriptionView.context.getString(R.string.documents_list_signed_doc)
                descriptionView.setTextColorSafe(R.color.wilhelm_texts_positive)
            }
            else -> {}
        }
        // The listener is replaced on every bind, so it always carries the item bound last rather
        // than one from a recycled row.
        container.setOnClickListener(DispatchingClickListener(this, itemInfo))
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
