/*
 * Holds featureVisible, created with true, and two sheet listeners that feed it. The click handler
 * passes false to its k call and the dismiss handler passes true. Both listeners are built once,
 * when the view model is constructed.
 */
package mapoverlay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import app.listeners.CombinedListener
import app.listeners.Listener as ObservableListener
import ui.sheet.SheetEventHandler.UnitHandler.ClickHandler as FragmentClickEventHandler
import ui.sheet.SheetEventHandler.UnitHandler.DismissHandler as FragmentDismissEventHandler

class FeatureVisibilityViewModel(
    val featureMediator: CombinedListener) : ViewModel() {

    val featureVisible = v_2<Boolean>(true)

    val featureSubscriptions: List<ObservableListener> =
            listOf(
                    FragmentClickEventHandler { featureVisible.k(false) },
                    FragmentDismissEventHandler { featureVisible.k(true) })
}
