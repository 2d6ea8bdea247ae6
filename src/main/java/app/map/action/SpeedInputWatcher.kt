/*
 * Reads the typed simulation speed as an integer, stores it on the view model and passes its
 * converted value to the navigation manager's simulation settings.
 */
package app.map.action

import android.text.Editable
import android.text.TextWatcher

internal class SpeedInputWatcher(private val owner: LightMapFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrBlank()) {
            val viewModel = owner.viewModel
            // Blank or non-numeric text is ignored; a missing navigation manager is reported as an
            // exception after the speed is already stored.
            val speed = s.toString().toIntOrNull() ?: return
            viewModel.simulationSpeed = speed
            viewModel.navigationManager?.let {
                it.simulationSettings.speed = viewModel.toSimulationSpeed(speed)
            } ?: t11.a_2.a.e(NullPointerException("navigationManager is null"))
        }
    }

    /**
     * Only the changed text is used, so the other callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
