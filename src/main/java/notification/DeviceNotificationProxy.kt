package notification

import android.content.Context
import android.media.RingtoneManager
import android.os.Vibrator
import app.lifecycle.ActivityGate

/**
 * The settings screen's device actions on this device: the flashlight row switches the torch on and off in turn, a
 * vibration change vibrates once and a sound notification event plays the notification sound, so the driver
 * feels, sees or hears what the setting does.
 */
class DeviceNotificationProxy(private val context: Context, private val torch: ActivityGate) : NotificationManagerProxy {
    private var torchOn = false

    override fun toggleFlashlight() {
        torchOn = !torchOn
        if (torchOn) torch.start() else torch.stop()
    }

    override fun handleStateChange() {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(VIBRATION_MILLIS)
    }

    override fun handleEvent() {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    private companion object {
        const val VIBRATION_MILLIS = 300L
    }
}
