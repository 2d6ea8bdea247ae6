/*
 * Click callback that takes the View; ProfilesFragment's ProfileSelectionHandler implements it to
 * act on the selected profile.
 */
package driver.profiles.ui

import android.view.View

internal interface ViewClickListener {

    fun onClick(view: View)
}
