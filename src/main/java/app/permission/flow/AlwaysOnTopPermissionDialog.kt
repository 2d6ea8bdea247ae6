/*
 * Bottom sheet for the always-on-top permission. On attach it takes a TaskScheduler from the
 * application's dependencies and installs AlwaysOnTopDialogListener, and on dismiss it removes an
 * IntervalTask from that scheduler.
 */
package app.permission.flow

import android.content.Context
import android.content.DialogInterface
import app.di10.PermissionDialogDependencies
import app.di26.HasComponentDependencies
import app.navigation.view.NavigationView
import app.ride.timer.IntervalTask
import app.ride.timer.TaskScheduler
import ru.zennomex.driver.R

class AlwaysOnTopPermissionDialog : BaseBottomSheetDialog(layoutId = R.layout.dialog_permission_always_on_top) {

    lateinit var primaryScreensPriorityManager: TaskScheduler

    override fun injectDependencies(context: Context) {
        val dependencies = (context.applicationContext as HasComponentDependencies<*>).dependencies as NavigationView
        val permissionDependencies =
            (context.applicationContext as HasComponentDependencies<*>).dependencies as PermissionDialogDependencies
        primaryScreensPriorityManager = permissionDependencies.primaryScreensPriorityManager

        // If a listener was already set, the base injection and the listener creation are skipped,
        // but the scheduler is still refreshed.
        if (dialogListener != null) return
        super.injectDependencies(context)
        // Created after super.injectDependencies so supportLog is assigned before it is handed to
        // the listener.
        dialogListener = AlwaysOnTopDialogListener(supportLog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        primaryScreensPriorityManager.removeTask(IntervalTask())
    }
}
