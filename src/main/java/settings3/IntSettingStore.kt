/*
 * Keeps the speed-excess setting in an in-memory holder seeded once from AppSettings. Writes
 * update both the holder and the preferences.
 */
package settings3

import app.setting.IntSetting
import app.settings.AppSettings
import lj.o_2

class IntSettingStore(
    private val applicationPreferences: AppSettings
) : IntSetting {

    private val initialValue = applicationPreferences.getSpeedExcess()
    private val valueSubject = jk.a_2.y0(initialValue)

    override fun observe(): o_2<Int> = valueSubject.u()

    override fun getValue(): Int = valueSubject.z0() ?: initialValue

    /**
     * The holder receives the value first and only then is the preference written. No range check
     * is applied to the value.
     */
    override fun setValue(value: Int) {
        valueSubject.f(value)
        applicationPreferences.setSpeedExcess(value)
    }
}
