/*
 * When an animation ends, has the screen header apply its view height to the target with the
 * stored offset. Other callbacks keep the adapter's empty defaults.
 */
package app.orderdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

public class HeaderAnimationEndListener(
    val screenHeader: ScreenHeaderView,
    val target: View,
    val offset: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        screenHeader.applyViewHeight(target, offset)
    }

}
