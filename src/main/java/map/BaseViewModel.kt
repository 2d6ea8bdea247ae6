/*
 * A ViewModel that only keeps a scheduler provider and has no behavior.
 */
package map

import androidx.lifecycle.ViewModel
import schedulers.SchedulerProvider

class BaseViewModel(
        private val baseSchedulerProvider: SchedulerProvider
) : ViewModel()
