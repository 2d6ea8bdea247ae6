package dsat

import androidx.appcompat.app.AppCompatActivity
import dsat.ui.DsatFragment

/**
 * Opens the satisfaction survey sheet over the activity, under the tag SwitchedFunction kind 24
 * looks it up by.
 */
class DsatLauncher {

    fun show(activity: AppCompatActivity) {
        DsatFragment().show(activity.supportFragmentManager, "DsatFragment")
    }
}
