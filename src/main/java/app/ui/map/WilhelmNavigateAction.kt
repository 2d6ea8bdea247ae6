/*
 * Each call only runs updateBottomPadding on the held WilhelmActivity.
 */
package app.ui.map

import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

class WilhelmNavigateAction(private val activity: WilhelmActivity) : () -> Unit {

    override fun invoke() {
        val wilhelm = activity
        wilhelm.updateBottomPadding()
    }
}
