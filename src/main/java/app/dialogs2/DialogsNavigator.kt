package app.dialogs2

import androidx.fragment.app.FragmentManager
import app.callbacks3.FragmentIndexCallback

/**
 * The main screen's route to its dialogs menu (WilhelmActivity.toDialogsRouter): puts the dialogs host, DialogsFragment,
 * in the container [index] once; a second call finds it by its tag and adds nothing.
 */
class DialogsNavigator : FragmentIndexCallback {

    override fun onFragmentIndexChanged(fragment: FragmentManager, index: Int) {
        if (fragment.findFragmentByTag(TAG) != null) return
        fragment.beginTransaction().add(index, DialogsFragment(), TAG).commit()
    }

    companion object {
        val TAG: String = DialogsFragment::class.java.simpleName
    }
}
