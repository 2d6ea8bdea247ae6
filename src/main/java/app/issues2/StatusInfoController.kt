/*
 * Contract for managing StatusInfoData per StatusInfoType screen: add, remove, reset and setScreen
 * change it, while observeState yields DataChange events and observeBanner yields SliderState
 * values.
 */
package app.issues2

import app.sliderstate.SliderState
import app.statuses.DataChange
import lj.o_2
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType
import statusinfo.StatusInfoData

interface StatusInfoController {
    fun observeState(): o_2<DataChange>
    fun remove(id: String)

    fun observeBanner(): o_2<SliderState>

    fun reset()

    fun add(statusInfo: StatusInfoData)

    fun setScreen(screen: StatusInfoType)
}
