package app.viewmodel

import androidx.lifecycle.h0_2

class ScreenViewModel : h0_2() {

    /**
     * Stays null until setLabel is called.
     */
    private var label: String? = null

    fun getLabel(): String? {
        return label
    }

    fun setLabel(value: String?) {
        label = value
    }

}
