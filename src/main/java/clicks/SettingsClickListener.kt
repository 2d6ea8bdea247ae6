package clicks

import android.view.View
import ru.zennomex.robotsselector.RobotsSelectorView

/** The robots selector's settings row: tells the selector's settings listener. */
class SettingsClickListener(private val view: RobotsSelectorView) : View.OnClickListener {

    override fun onClick(v: View) {
        view.onSettingsClickListener?.invoke()
    }
}
