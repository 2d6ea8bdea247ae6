/*
 * Image item that also carries an observable selected flag, starting false, for editing.
 */
package app.config.items

import android.net.Uri
import androidx.databinding.ObservableBoolean

class EditableImageItem(itemId: Long, image: Uri?) : ImageItemViewModel(itemId, image), SelectableItem {
    override val selected = ObservableBoolean(false)
}
