/*
 * Forwards each Boolean it is called with to the target's debugFlag, doing nothing while target is
 * null.
 */
package app.pointer

import app.map.action.MapScreenPresenter

internal class FlagUpdater : (Boolean) -> Unit {
    var target: MapScreenPresenter? = null
    override operator fun invoke(value: Boolean) {
        target?.debugFlag = value
    }
}
