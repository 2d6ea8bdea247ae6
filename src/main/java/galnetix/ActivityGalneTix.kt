/*
 * Declares opening a URL, passed as a string, from an activity.
 */
package galnetix

import android.app.Activity

interface ActivityGalneTix {
    fun openLink(activity: Activity, url: String)
}
