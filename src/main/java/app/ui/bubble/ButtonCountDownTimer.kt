/*
 * Counts down a locked action button once per second and shows the remaining time on it. When time
 * runs out it restores the action's normal text and enabled state.
 */
package app.ui.bubble

import android.os.CountDownTimer
import format.time.DurationFormatter
import ru.zennomex.driver.R
import registration.extras.RegistrationAction2

class ButtonCountDownTimer(
        val holder: SingleActionTimerViewHolder,
        val action: RegistrationAction2,
        millisInFuture: Long
) : CountDownTimer(
        millisInFuture,
        1000
) {

    override fun onFinish() {
        holder.singleButton.apply {
            isEnabled = true
            text = holder.getActionText(action)
            refresh()
        }
        // Clearing the holder's reference tells its next bind that no countdown is running.
        holder.timer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        val time = DurationFormatter.format(millisUntilFinished)
        // Only RE_CHECK_STATUS_REGISTRATION wraps the time in a formatted string; other actions
        // show the formatted time alone.
        val text = when (action) {
            RegistrationAction2.RE_CHECK_STATUS_REGISTRATION -> holder.singleButton.resources.getString(
                    R.string.registration_recheck_registration_self_employed_timer,
                    time
            )
            else -> time
        }
        holder.singleButton.apply {
            this.text = text
            refresh()
        }
    }
}
