/*
 * Holds the notification mode in memory, seeded from AppSettings once at construction. Every
 * change goes to both the in-memory holder and the preferences.
 */
package settings3

import app.setting.ObjectSetting
import app.settings.AppSettings
import app.settings.NotificationMode
import lj.o_2

class ApplicationSettingStore(
        private val applicationPreferences: AppSettings
) : ObjectSetting {

    /**
     * Read only once, so preference changes made elsewhere after construction are not seen here.
     * It is also the fallback for getValue.
     */
    private val initialValue = applicationPreferences.getNotificationMode()
    private val valueSubject = jk.a_2.y0(initialValue)

    override fun observe(): o_2<NotificationMode> = valueSubject.u()

    override fun getValue(): NotificationMode = valueSubject.z0() ?: initialValue

    /**
     * The holder is updated before the preference is written, so observers get the new mode even
     * if the write then fails.
     */
    override fun setValue(value: NotificationMode) {
        valueSubject.f(value)
        applicationPreferences.setNotificationMode(value)
    }

}
