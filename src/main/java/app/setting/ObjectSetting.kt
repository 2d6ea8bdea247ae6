package app.setting

import app.settings.NotificationMode
import lj.o_2

/**
 * Declares reading and writing one NotificationMode setting, and observing it through o_2.
 */
interface ObjectSetting {
    fun getValue(): NotificationMode

    fun setValue(value: NotificationMode)

    fun observe(): o_2<NotificationMode>
}
