/*
 * Bottom-sheet dialog about the run-in-background permission. On first injection it registers a
 * RunInBackgroundInjector factory built from the application's ScreenComponent in the
 * application's component dependencies. It passes itself to onPermissionChanged and then takes the
 * injected listener as its dialogListener. Its view shows the run-in-background description text.
 */
package backgroundpermission

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.di10.ControllerFactory
import app.di10.RunInBackgroundInjector
import app.di10.ScreenComponent
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import app.permission.flow.BaseBottomSheetDialog
import app.permissions2.PermissionDialogListener
import javax.inject.Inject
import ru.zennomex.driver.R

class RunInBackgroundDialog : BaseBottomSheetDialog(R.layout.dialog_permission_always_on_top) {

    @Inject
    lateinit var listener: PermissionDialogListener

    override fun injectDependencies(context: Context) {
        // A set dialogListener means injection already ran, so everything is skipped, including
        // the superclass step.
        if (dialogListener != null) {
            return
        }
        super.injectDependencies(context)
        val appContext = context.applicationContext
        // The graph keeps the ScreenComponent in its registry (its names clash with its own).
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<ScreenComponent>(appContext)
        (appContext.applicationContext as HasComponentDependencies<*>)
                .getComponentDependencies()
                .registerInjector(
                        RunInBackgroundInjector::class.java,
                        ControllerFactory(appContext, dependencies)
                )
                .onPermissionChanged(this)
        // Assigned last, so any later call returns early at the check above.
        dialogListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialogDescription).text =
            getString(R.string.permission_run_in_background_dialog_description)
    }

    companion object {
        /**
         * Tag used by RunInBackgroundPermissionHandler to replace or remove this dialog;
         * simpleName is non-null for a named class.
         */
        val TAG = RunInBackgroundDialog::class.simpleName!!
    }
}
