package map

import androidx.lifecycle.h0_2
import schedulers.SchedulerProvider

class BaseViewModel(
        private val baseSchedulerProvider: SchedulerProvider
) : h0_2()
