/*
 * Implementers provide a TaskScheduler, exposed under the name router.
 */
package app.di10

import app.ride.timer.TaskScheduler

interface RouterHolder {
    val router: TaskScheduler
}
