package app.setting

import app.settings.NotificationMode
import io.reactivex.Observable

/**
 * Holds a NotificationMode value that can be read, written and observed.
 */
interface ObjectSetting {
    fun getValue(): NotificationMode

    fun setValue(value: NotificationMode)

    fun observe(): Observable<NotificationMode>
}
