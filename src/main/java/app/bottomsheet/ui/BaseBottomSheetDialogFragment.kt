/*
 * Base for Material bottom-sheet dialog fragments that inflate a given layout, follow a shared top
 * margin and offer helpers for the sheet's behavior. onAttach copies the margin notifier and sheet
 * state from the application component into a BottomSheetHolder. onViewCreated applies the
 * notifier's current margin type and registers the fragment, and onDestroyView unregisters it.
 * onStart looks up the sheet container, applies the tablet layout and reapplies the margin; onStop
 * drops the container, so helpers that use it act only while the fragment is started. The custom
 * dialog hands outside touches and back presses to overridable hooks.
 */
package app.bottomsheet.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.view.updateLayoutParams
import app.di26.HasComponentDependencies
import app.sheet2.MarginTarget
import app.sheet2.SheetDimens
import app.sliderstate.SliderState
import bottomsheet.BottomSheetHolder
import bottomsheet.DependencyComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import orderfilter.getColorCompat
import ru.zennomex.driver.R

abstract class BaseBottomSheetDialogFragment(
    private val layoutRes: Int,
    @StyleRes
    private val dialogThemeRes: Int = R.style.WilhelmCoreBottomSheetDialog
) : BottomSheetDialogFragment(), MarginTarget {

    /**
     * The design_bottom_sheet frame, set in onStart and cleared in onStop.
     */
    private var bottomSheetContainer: FrameLayout? = null
    /**
     * The last margin chosen by changeTopMargin, kept so that onStart and resetSheetHeight can
     * reapply it.
     */
    private var topMargin: Int = SMALL_TOP_MARGIN
    private val dependencies = BottomSheetHolder()

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(sheet: View, state: Int) {
            // Hiding the sheet, by a drag or by hideSheet, dismisses the whole dialog.
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                dialog?.dismiss()
            }
        }

        override fun onSlide(sheet: View, xpos: Float) {}
    }

    companion object {
        private val SMALL_TOP_MARGIN = SheetDimens.dpToPx(16)
        private val LARGE_TOP_MARGIN = SheetDimens.dpToPx(64)
    }

    override fun onAttach(context: Context) {
        // The application context must implement HasComponentDependencies, and its component must
        // be a DependencyComponent; otherwise these casts throw ClassCastException.
        val dependencies = (context
            .applicationContext
            .applicationContext as HasComponentDependencies<*>)
            .applicationComponent as DependencyComponent

        this.dependencies.apply {
            bottomSheetMarginNotifier = dependencies.bottomSheetMarginNotifier
            bottomSheetState = dependencies.bottomSheetState
        }
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), dialogThemeRes) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Only the start of a gesture is checked. A press outside the fragment view's
                // visible bounds, in screen coordinates, calls dismissOnOutsideTouch.
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    val view = view
                    if (view != null) {
                        val outRect = Rect()
                        view.getGlobalVisibleRect(outRect)
                        if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            this@BaseBottomSheetDialogFragment.dismissOnOutsideTouch()
                        }
                    }
                }
                // Once onDismiss has set dismissed, events are reported as handled without
                // reaching the dialog.
                return dismissed || super.dispatchTouchEvent(ev)
            }

            override fun onBackPressed() {
                // A subclass returns true to consume the press; false keeps the default back
                // handling.
                if (!this@BaseBottomSheetDialogFragment.onBackPressed()) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dependencies = dependencies.bottomSheetMarginNotifier
        // The resulting margin is also stored, so onStart reapplies it once the dialog views
        // exist.
        changeTopMargin(dependencies.marginType)
        dependencies.margins.add(this)
    }

    override fun onStart() {
        super.onStart()
        bottomSheetContainer = dialog?.findViewById(R.id.design_bottom_sheet)

        DialogHelper.applyTabletLayout(dialog, bottomSheetContainer)
        applyTopMargin(topMargin)
    }

    override fun onStop() {
        bottomSheetContainer = null
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dependencies.bottomSheetMarginNotifier.margins.remove(this)
    }

    override fun changeTopMargin(type: SliderState) {
        // Idle gives 16 dp and sliding gives 64 dp. A PositionState's position is used as the
        // margin as it is.
        topMargin = when (type) {
            SliderState.IdleState -> SMALL_TOP_MARGIN
            SliderState.SlidingState -> LARGE_TOP_MARGIN
            is SliderState.PositionState -> type.position
        }
        applyTopMargin(topMargin)
    }

    fun applyTopMargin(topMargin: Int) {
        (dialog?.findViewById<View>(R.id.coordinator))?.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> { this.topMargin = topMargin }
        }
    }

    /* Раскрытие шита */
    fun expandSheet(rootView: View?) {
        rootView ?: return
        // rootView's parent must carry a BottomSheetBehavior, or BottomSheetBehavior.from throws.
        val dialogBottomSheetBehavior = BottomSheetBehavior.from(rootView.parent as View)
        dialogBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Сброс высоты контейнера.
     */
    fun resetSheetHeight() {
        // With the container matching its parent, the sheet fills the coordinator, which sits
        // below the reapplied top margin.
        bottomSheetContainer?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        applyTopMargin(topMargin)
    }

    /* Скрытие шита */
    fun hideSheet(rootView: View?) {
        rootView ?: return
        val dialogBottomSheetBehavior = BottomSheetBehavior.from(rootView.parent as View)
        dialogBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /* Перетаскивание шита */
    fun setDraggable(rootView: View?, data: Boolean) {
        rootView ?: return
        val dialogBottomSheetBehavior = BottomSheetBehavior.from(rootView.parent as View)
        dialogBottomSheetBehavior.isDraggable = data
    }

    open fun onBackPressed(): Boolean = false

    open fun dismissOnOutsideTouch() {}

    @SuppressLint("ClickableViewAccessibility")
    fun configureDialogWindow() {
        val window = dialog?.window ?: return
        window.apply {
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it,
            // and clearing FLAG_DIM_BEHIND removes the dimming. Touches on the touch_outside area
            // go to a DialogTouchListener.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            findViewById<View>(R.id.touch_outside)?.setOnTouchListener(DialogTouchListener(this@BaseBottomSheetDialogFragment))
        }
    }

    @JvmField
    var dismissed: Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is set before the parent dismissal runs, so dispatchTouchEvent swallows events
        // during teardown.
        dismissed = true
        super.onDismiss(dialog)
    }

    /**
     * This needs bottomSheetContainer, so call it only between onStart and onStop. The defaults
     * expand the sheet with a 120 px peek height and dismiss the dialog when the sheet is hidden.
     */
    protected fun applyBottomSheetBehavior(
        callback: BottomSheetBehavior.BottomSheetCallback = bottomSheetCallback,
        peekHeight: Int = 120,
        state: Int = BottomSheetBehavior.STATE_EXPANDED,
        draggable: Boolean = true,
        hideable: Boolean = true
    ): BottomSheetBehavior<FrameLayout> {
        return BottomSheetBehavior.from(bottomSheetContainer!!).apply {
            this.peekHeight = peekHeight
            this.state = state
            this.isDraggable = draggable
            this.isHideable = hideable
            addBottomSheetCallback(callback)
        }
    }

    /**
     * Makes the sheet container transparent; does nothing while the container is unset.
     */
    protected fun updateBackground() {
        bottomSheetContainer?.setBackgroundColor(requireContext().getColorCompat(R.color.colorTransparent))
    }

    /** The same with the given colour resource behind the sheet. */
    protected fun updateBackground(colorRes: Int) {
        bottomSheetContainer?.setBackgroundColor(requireContext().getColorCompat(colorRes))
    }
}
