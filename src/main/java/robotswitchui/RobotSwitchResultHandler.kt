package robotswitchui

import android.content.Context
import android.widget.Toast
import app.window.Toast2
import io.reactivex.functions.Function
import ru.zennomex.driver.R

/**
 * The main screen's robot switch result: the server's robot state after the switch (on or off)
 * is handed on; when it is not the state asked for, the driver is told the mode could not be changed.
 */
class RobotSwitchResultHandler(
    private val context: Context,
    private val requestedEnabled: Boolean
) : Function<Boolean, Boolean> {

    override fun apply(isEnabled: Boolean): Boolean {
        if (isEnabled != requestedEnabled) {
            Toast2.makeText(context, context.getString(R.string.cannot_change_robot_mode), Toast.LENGTH_SHORT).toast.show()
        }
        return isEnabled
    }
}
