package app.layout

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activeorder.ui.ActiveOrderControlsFragment
import app.map.model.MapScale
import mapoverlay.MapLogoViewModel

/**
 * Keeps the map's logo clear of the active order's controls: each layout of the controls'
 * container hands its height to the logo padding as the upper bound.
 */
class FragmentLayoutChangeListener(private val fragment: ActiveOrderControlsFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val viewModel = ViewModelProvider(fragment, fragment.viewModelFactory)[MapLogoViewModel::class.java]
        viewModel.mapLogoPaddingInteractor.setMode(MapScale.RangeScale.MaxScale(bottom - top))
    }
}
