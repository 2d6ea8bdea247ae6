package app.map.action

import android.text.Editable
import android.text.TextWatcher

internal class MaxSpeedInputWatcher(private val owner: LightMapFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Blank text leaves the current threshold unchanged.
        if (!s.isNullOrBlank()) {
            val viewModel = owner.viewModel
            val threshold = s.toString().toInt()
            val pushManager = viewModel.pushManager
            // Negative input is clamped to 0 and so also becomes 60, e.g. -5 → 60, 80 → 80.
            val positiveThreshold = maxOf(threshold, 0)
            // zero falls back to 60
            pushManager.pushThreshold = if (positiveThreshold == 0) 60 else positiveThreshold
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
