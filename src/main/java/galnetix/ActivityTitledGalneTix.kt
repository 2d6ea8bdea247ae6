/*
 * Declares opening a titled link from an activity; the URL may be null.
 */
package galnetix

import android.app.Activity

interface ActivityTitledGalneTix {
    fun openTitledLink(activity: Activity, title: String, url: String?)
}
