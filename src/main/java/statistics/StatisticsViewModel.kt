package statistics

import androidx.lifecycle.v_2
import base.viewmodel.BaseViewModel

/** The statistics screen's state; a refresh keeps the chart period the driver picked (SwitchedFunction kind 21). */
class StatisticsViewModel : BaseViewModel() {

    @JvmField val state = v_2<StatisticsState>()
}
