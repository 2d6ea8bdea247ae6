/*
 * Provides the floating text-selection menu for the phone field, holding only a Paste item. Any
 * item click closes the fragment's current action mode. It then hands the item id to the edit
 * text's own context-menu handler and returns false when the field is absent.
 */
package app.auth.phone

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import ru.zennomex.driver.R

class PhoneActionModeCallback(private val fragment: PhoneAuthFragment) : ActionMode.Callback2() {

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        fragment.actionMode?.finish()
        return fragment.phoneInputEditText?.onTextContextMenuItem(item.itemId) ?: false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The cast selects the CharSequence overload of setTitle rather than the resource-id one.
        mode.title = null as CharSequence?
        mode.subtitle = null
        mode.setTitleOptionalHint(true)
        menu.add(0, android.R.id.paste, 0, R.string.input_phone_context_menu_paste)
            .setAlphabeticShortcut('v')
            .setShowAsAction(2)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }

    /**
     * Returning true keeps the mode shown with the menu built in onCreateActionMode unchanged.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }
}
