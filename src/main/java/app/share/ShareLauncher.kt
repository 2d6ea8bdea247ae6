/*
 * Declares six launch variants that open share content through a FragmentManager, aliased here as
 * y_2. They differ in what identifies the content (url, type, or type plus path) and in extras
 * such as a container id, a close flag, pull-to-refresh, a source and a WebLogConfig. Every
 * variant accepts a null activity but requires the fragment manager.
 */
package app.share

import android.app.Activity
import androidx.fragment.app.FragmentManager as y_2
import app.snapshot.Snapshot

interface ShareLauncher {
    fun launchWithSource(
        activity: Activity?, fragmentManager: y_2, containerId: Int,
        title: String, url: String, payload: Snapshot?, source: WebLogConfig?
    )

    /**
     * Default values declared here also apply to every override, so callers omitting close get
     * true and omitting weblogEventsConfig get null.
     */
    fun launchShare(
        activity: Activity?,
        fragmentManager: y_2,
        containerId: Int,
        title: String,
        type: Int,
        path: String,
        payload: Snapshot,
        close: Boolean = true,
        weblogEventsConfig: WebLogConfig? = null
    )

    fun launchTypeShare(
        activity: Activity?,
        fragmentManager: y_2,
        title: String,
        type: Int,
        payload: Snapshot? = null,
        close: Boolean = true,
        source: String? = null
    )

    /**
     * No parameter has a default, so callers must pass every argument, including the nullable
     * payload and source.
     */
    fun launchFileShare(
        activity: Activity?,
        fragmentManager: y_2,
        title: String,
        type: Int,
        path: String,
        payload: Snapshot?,
        pullToRefreshEnabled: Boolean,
        source: String?
    )

    fun launchPlainShare(
        activity: Activity?,
        fragmentManager: y_2,
        containerId: Int,
        title: String,
        type: Int
    )

    fun launchUrlShare(
        activity: Activity?,
        fragmentManager: y_2,
        title: String,
        url: String,
        payload: Snapshot? = null,
        pullToRefreshEnabled: Boolean = true,
        backupUrl: String? = null
    )
}
