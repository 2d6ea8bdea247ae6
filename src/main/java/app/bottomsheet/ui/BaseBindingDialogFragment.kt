/*
 * Base for dialog fragments whose content is a data-binding layout that subclasses pick through
 * getLayoutId. onCreateView inflates the binding, ties it to the view lifecycle and makes the
 * window untitled and transparent. onDestroyView detaches and drops the binding, so binding is
 * non-null only between those two calls. The window width is applied in onStart and again on each
 * configuration change.
 */
package app.bottomsheet.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sheet2.isLandscape
import app.ui.dpToPx
import app.ui.getRealScreenSize
import dialogs.BaseDialogFragment

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> : BaseDialogFragment() {
    var binding: Binding? = null
        private set

    private fun updateDialogWidth() {
        val window = dialog?.window ?: return

        // In landscape the dialog is a fixed 360 dp wide. Otherwise it spans the real screen width
        // minus 16 dp; for example, a 1080 px screen at density 3 gives 1080 − 48 = 1032 px. When
        // the screen size is unknown, it falls back to wrap-content.
        val width = when {
            context.isLandscape -> 360.dpToPx()
            else -> activity.getRealScreenSize()?.let { it.x - 16.dpToPx() }
                ?: WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<Binding>(inflater, getLayoutId(), container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        dialog?.window?.run {
            // The window feature is requested while the view is still being created, before the
            // dialog content is set.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the owner stops the binding from observing lifecycle-bound data once the view
        // is gone.
        binding!!.lifecycleOwner = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        updateDialogWidth()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDialogWidth()
    }
}
