/*
 * Keeps at most one StatusInfoData as current and parks every other item in a queue ordered by
 * BY_PRIORITY. Each change of current goes to stateSubject as an Add, Replace or Remove
 * DataChange. An item becomes current only while its screen set holds the active screen. remove
 * and setScreen refill current through pollNext, while add compares numeric priorities with the
 * current item.
 */
package app.issues2

import app.mappers.ResultMapper
import app.sliderstate.SliderState
import app.statuses.DataChange
import jk.c_2
import lj.o_2
import ru.zennomex.driver.wilhelm.design.system.component.statusinfo.StatusInfoType
import sorting.StatusInfoComparators
import statusinfo.StatusInfoData
import xj.f0_2
import java.util.TreeSet

class StatusInfoControllerImpl : StatusInfoController {

    private val stateSubject = c_2<DataChange>()
    /**
     * A TreeSet treats items that BY_PRIORITY ranks equal as one, so adding an item ranked equal
     * to a queued one leaves the queue unchanged.
     */
    private val queue = TreeSet(StatusInfoComparators.BY_PRIORITY)
    private var current: StatusInfoData? = null
    private var screen: StatusInfoType = StatusInfoType.MAIN

    override fun observeState(): o_2<DataChange> {
        return f0_2(stateSubject)
    }

    /**
     * Drops only the first queued item with this id. If current has it, the next eligible queued
     * item replaces it, or Remove is sent when none is left.
     */
    override fun remove(id: String) {
        queue.firstOrNull { it.id == id }
            ?.also { queue.remove(it) }
        // With no current item the fallback id is only compared; the let block below skips a null
        // current.
        val currentId = current?.id ?: "-1"
        if (currentId == id) {
            current?.let { currentNotNull ->
                val newCurrent = pollNext()
                if (newCurrent != null) {
                    current = newCurrent
                    stateSubject.f(DataChange.Replace(currentNotNull, newCurrent))
                } else {
                    current = null
                    stateSubject.f(DataChange.Remove(currentNotNull))
                }
            }
        }
    }

    /**
     * Sends no DataChange to stateSubject.
     */
    override fun reset() {
        current = null
        screen = StatusInfoType.MAIN
        queue.clear()
    }

    override fun observeBanner(): o_2<SliderState> {
        return stateSubject
            .R(ResultMapper.SHOW_EVENT_STATE as oj.i_2<DataChange, SliderState>)
    }

    override fun add(statusInfo: StatusInfoData) {
        if (statusInfo == current) return

        // Off-screen items wait in the queue until pollNext finds them eligible.
        if (screen !in statusInfo.screen) {
            queue.add(statusInfo)
            return
        }

        current?.let { currentNotNull ->
            if (currentNotNull.priority < statusInfo.priority) {
                queue.add(currentNotNull)

                current = statusInfo
                stateSubject.f(DataChange.Replace(currentNotNull, statusInfo))
            } else {
                queue.add(statusInfo)
            }
        } ?: run {
            current = statusInfo
            stateSubject.f(DataChange.Add(statusInfo))
        }
    }

    override fun setScreen(screen: StatusInfoType) {
        if (screen == this.screen) return

        this.screen = screen

        current?.let { currentNotNull ->
            queue.add(currentNotNull)
            val newCurrent = pollNext()

            if (newCurrent == null) {
                current = null
                stateSubject.f(DataChange.Remove(currentNotNull))
            } else if (newCurrent != currentNotNull) {
                current = newCurrent
                stateSubject.f(DataChange.Replace(currentNotNull, newCurrent))
            }
        } ?: run {
            // current == null
            val newCurrent = pollNext()
            if (newCurrent != null) {
                current = newCurrent
                stateSubject.f(DataChange.Add(newCurrent))
            }
        }
    }

    private fun pollNext(): StatusInfoData? {
        // Removes and returns the first queued item in BY_PRIORITY order whose screen set holds
        // the active screen, or null if none qualifies.
        val nextPriority = queue.firstOrNull { screen in it.screen }
        if (nextPriority != null) {
            queue.remove(nextPriority)
        }

        return nextPriority
    }
}
