/*
 * A permission bottom sheet for autostart that shows its own description text and receives its
 * PermissionDialogListener through injection.
 */
package app.permissions2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.di15.AppComponent
import app.di15.AppDependencyFactory
import app.di15.EventHandler
import app.di26.HasComponentDependencies
import app.permission.flow.BaseBottomSheetDialog
import javax.inject.Inject
import ru.zennomex.driver.R

class AutostartRationaleDialog : BaseBottomSheetDialog(R.layout.dialog_permission_always_on_top) {

    @Inject
    lateinit var listener: PermissionDialogListener

    /**
     * Returns early once a dialogListener is set, so later attach calls do not inject again.
     * Otherwise it takes the AppComponent from the application and gets or creates the
     * EventHandler in the component holder. It then asks that handler to handle this dialog and
     * installs listener as the dialogListener. The handleEvent call must set listener, because
     * reading the lateinit property unset throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies(context: Context) {
        if (dialogListener != null) {
            return
        }
        super.injectDependencies(context)

        val appContext = context.applicationContext
        val appComponent = (appContext.applicationContext as HasComponentDependencies<*>)
            .dependencies() as AppComponent
        (appContext.applicationContext as HasComponentDependencies<*>)
            .componentHolder()
            .getOrCreate(EventHandler::class.java, AppDependencyFactory(appContext, appComponent))
            .handleEvent(this)
        dialogListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.dialogDescription)
            .setText(getString(R.string.permission_autostart_dialog_description))
    }
}
