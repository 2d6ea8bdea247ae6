package app.factory

import android.view.View


import ru.zennomex.driver.wilhelm.design.system.buttons.ButtonColor
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

import app.ui.fill.ButtonView

class ButtonBinder {

    fun bindButton(
            approveButton: ButtonView?,
            buttonText: String,
            isDarkTheme: Boolean
    ) {
        // A null button is left untouched.
        approveButton?.apply {
            // The button is hidden whenever isBlank reports true for the text, but the text is still
            // set.
            visibility = if (buttonText.isBlank()) View.GONE else View.VISIBLE
            text = buttonText
            color = if (isDarkTheme) ButtonColor.PRIMARY_DAY else ButtonColor.FAB_DAY
            textColor = if (isDarkTheme) TextColor.WHITE else TextColor.BLACK
            // Called last so that all the properties above are applied.
            refresh()
        }
    }
}
