/*
 * Shows goal notes beside an attention icon tinted with the informative colour, either as a single
 * note or as bulleted notes. The type given at construction picks both the layout and how bind
 * reads the item.
 */
package dormetix

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import dormetix.details.DormeTixItem
import ui.dormetix.DormeTixViews
import ru.zennomex.driver.R

/**
 * [type]: 1 - single note, otherwise bulleted notes.
 */
internal class NotesViewHolder(
    parent: ViewGroup,
    private val type: Int
) : BaseGoalViewHolder<DormeTixItem>(
    parent,
    if (type == 1) R.layout.personal_goal_single_note_view_holder else R.layout.personal_goal_bulleted_notes_view_holder
) {

    private val iconView: ImageView = itemView.findViewById(R.id.iconImageView)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionTextView)

    override fun bind(item: DormeTixItem) {
        // Type 1 expects a SingleNote and any other type expects a BulletedNotes, so an item of
        // the other kind throws ClassCastException at the cast.
        if (type == 1) {
            val singleNote = item as DormeTixItem.SingleNote
            bindIcon()
            descriptionView.text = singleNote.note
        } else {
            val goalNotes = item as DormeTixItem.BulletedNotes
            bindIcon()
            descriptionView.text = kotlinx.coroutines.a_2.l(goalNotes.notes, DormeTixViews.lineIndent(descriptionView))
        }
    }

    private fun bindIcon() {
        // The icon and its tint are set again on every bind, whichever kind of note is shown.
        iconView.setImageResource(R.drawable.wilhelm_attention)
        iconView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, R.color.wilhelm_icons_informative)
        )
    }
}
