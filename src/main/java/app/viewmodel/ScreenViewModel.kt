/*
 * ViewModel keeping one nullable label, which stays null until setLabel replaces it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class ScreenViewModel : ViewModel() {

    private var label: String? = null

    fun getLabel(): String? {
        return label
    }

    fun setLabel(value: String?) {
        label = value
    }

}
