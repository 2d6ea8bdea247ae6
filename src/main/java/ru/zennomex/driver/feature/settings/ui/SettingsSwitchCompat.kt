/*
 * A settings switch whose toggle runs only when the canSwitch callback returns true; the default
 * callback always allows the change.
 */
package ru.zennomex.driver.feature.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import ru.zennomex.driver.R

internal class SettingsSwitchCompat : SwitchCompat {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.switchStyle)

    var canSwitch: () -> Boolean = { true }

    override fun toggle() {
        if (canSwitch()) {
            super.toggle()
        }
    }
}
