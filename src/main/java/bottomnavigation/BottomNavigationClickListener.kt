package bottomnavigation

import android.view.View
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

/**
 * A bottom navigation button: opens the page [tab] on the main screen that hosts the bar.
 */
class BottomNavigationClickListener(
    private val fragment: BottomNavigationFragment,
    private val tab: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        (fragment.activity as? WilhelmActivity)?.openTab(tab)
    }
}
