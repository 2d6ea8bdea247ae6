package app.di10

import app.ride.timer.TaskScheduler

/** What the application graph hands the permission dialogs. */
interface PermissionDialogDependencies {
    val primaryScreensPriorityManager: TaskScheduler
}
