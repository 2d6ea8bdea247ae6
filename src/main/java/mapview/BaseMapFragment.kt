/*
 * Base fragment for map screens that keeps the listeners MapView2 lets callers set. It calls
 * attachView with the view right after super.onViewCreated, so a subclass's attachView runs once
 * the view exists.
 */
package mapview

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.insets.BaseBindingFragment
import app.map.marker.Marker as Marker2
import app.navigation.contract.NavigatorLauncher
import app.screens.BaseScreenPresenter

abstract class BaseMapFragment<VModel : BaseScreenPresenter, Binding : ViewDataBinding> : BaseBindingFragment<VModel, Binding, NavigatorLauncher>(), MapView2 {

    /**
     * Public fields, so subclasses and Java read them directly; passing null to a setter clears
     * them.
     */
    @JvmField var cameraListener: CameraStateListener? = null
    @JvmField var mapClickHandler: ((Marker2) -> Unit)? = null
    private var viewListener: ViewListener? = null
    private var dismissListener: DismissListener? = null

    /**
     * Tells the presenter the screen resumed before notifying the dismiss listener, if one is set.
     */
    open fun releaseView() {
        viewModel.onScreenResumed()
        dismissListener?.onResult()
    }

    override fun setMapClickHandler(callback: ((Marker2) -> Unit)?) {
        mapClickHandler = callback
    }

    override fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    override fun setViewListener(listener: ViewListener?) {
        viewListener = listener
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        attachView(view)
    }

    override fun setCameraListener(listener: CameraStateListener?) {
        cameraListener = listener
    }
}
