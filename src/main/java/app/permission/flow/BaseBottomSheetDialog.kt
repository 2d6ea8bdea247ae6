/*
 * Base for permission bottom sheets that have a grant button. Before attach it pulls an EventSink
 * from the application's dependency holder. It forwards grant clicks and cancel events to an
 * optional Listener and expands the sheet each time it starts. The content view is held from
 * onViewCreated to onDestroyView so onStart can pass it to expandSheet.
 */
package app.permission.flow

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.analytics5.EventSink
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.di10.PermissionDialogDependencies
import app.di26.HasComponentDependencies
import app.navigation.view.NavigationView
import ru.zennomex.driver.R

abstract class BaseBottomSheetDialog(
    @LayoutRes layoutId: Int
) : BaseBottomSheetDialogFragment(
    layoutId,
    dialogThemeRes = R.style.WilhelmCoreBottomSheetDialog
) {

    interface Listener {
        fun onDismissed()
        fun onGrantClicked(dialog: BaseBottomSheetDialog)
    }

    /**
     * Optional: with no listener, grant clicks and cancels have no effect.
     */
    var dialogListener: Listener? = null
    private var contentView: View? = null
    lateinit var supportLog: EventSink

    /**
     * Casts the application to HasComponentDependencies and its dependencies to NavigationView, so
     * any other application type throws ClassCastException.
     */
    protected open fun injectDependencies(context: Context) {
        val appContext = context.applicationContext
        val dependencies =
            (appContext.applicationContext as HasComponentDependencies<*>).dependencies as NavigationView
        val permissionDependencies =
            (appContext.applicationContext as HasComponentDependencies<*>).dependencies as PermissionDialogDependencies
        supportLog = dependencies.routeController
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so supportLog and subclass fields are set before
        // the base fragment's attach logic.
        injectDependencies(context)
        super.onAttach(context)
    }

    /**
     * Only a cancel, such as back press or an outside tap, reports onDismissed, because a plain
     * dismiss() does not call onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogListener?.onDismissed()
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to a destroyed view.
        contentView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        expandSheet(contentView)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        // The layout must contain a view with id grantButton, otherwise findViewById yields null
        // and this call throws.
        view.findViewById<View>(R.id.grantButton).setOnClickListener {
            dialogListener?.onGrantClicked(this)
        }
    }
}
