/*
 * Base for bottom sheet dialogs whose content comes from a data-binding layout named by
 * getLayoutId. onCreate selects the transparent theme, onCreateDialog builds the BottomSheetDialog
 * with a show listener, onCreateView inflates the binding tied to the view lifecycle, and
 * onDestroyView releases it. Sheet state changes reach stateChangeListener through
 * SheetCallbackForwarder once attachSheetCallback installs it on a behavior.
 */
package bottomsheet3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.bottomsheet.ui.DialogHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zennomex.driver.R

@Suppress("unused")
abstract class BindingBottomSheetFragment<Binding : ViewDataBinding> : BottomSheetDialogFragment() {

    /**
     * Null by default, in which case state changes are dropped; subclasses override it to receive
     * them.
     */
    open val stateChangeListener: ((bottomSheet: View, state: Int) -> Unit)? = null
    protected val sheetCallback = SheetCallbackForwarder()
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Non-null only between onCreateView and onDestroyView; subclasses can read it but not replace
     * it.
     */
    protected var binding: Binding? = null
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun attachSheetCallback(behavior: BottomSheetBehavior<*>) {
        behavior.setBottomSheetCallback(sheetCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DEFAULT_STYLE is 0, the value of DialogFragment.STYLE_NORMAL; the theme set here is what
        // onCreateDialog reads back as theme.
        setStyle(DEFAULT_STYLE, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached.
        return BottomSheetDialog(context!!, theme).apply {
            setOnShowListener(
                BottomSheetShowListener(
                    this@BindingBottomSheetFragment,
                    this
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<Binding>(inflater, getLayoutId(), container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // binding!! throws if onCreateView never produced a binding; the lifecycle owner is
        // cleared before the reference is dropped.
        binding!!.lifecycleOwner = null
        binding = null
        bottomSheetBehavior = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        DialogHelper.applyTabletLayout(dialog, dialog?.findViewById(R.id.design_bottom_sheet))
    }

    inner class SheetCallbackForwarder : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            stateChangeListener?.invoke(bottomSheet, newState)
        }
    }

    companion object {        const val DEFAULT_STYLE = 0    }
}
