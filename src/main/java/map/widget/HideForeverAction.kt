package map.widget

import android.view.WindowManager
import mapwidget.HideForeverDialog

/**
 * The button was dropped on the close target. With the hide-forever dialog feature on, the dialog
 * asks whether to hide it once (ClickRouter) or for good (ClickDispatcher2); otherwise the widget
 * closes at once.
 */
class HideForeverAction(val manager: OverlayWidgetManager) : () -> Unit {
    override fun invoke() {
        val presenter = manager.presenter as FloatingButtonPresenter
        val widget = manager.widget
        if (widget == null || !presenter.experiments.floatingButtonHideForeverDialog.value) {
            presenter.router.close()
            return
        }
        val dialog = HideForeverDialog(manager.context)
        dialog.temporaryButton.setOnClickListener(ClickRouter(manager))
        dialog.permanentButton.setOnClickListener(ClickDispatcher2(manager))
        val params = widget.createBaseLayoutParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        manager.overlayHandle = dialog
        manager.windowManager.addView(dialog.rootView, params)
    }
}
