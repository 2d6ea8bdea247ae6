package contracts

import api.model.TrackerDriverStatus
import lj.o_2

/**
 * Implementations supply the tracker's driver statuses through observeItems, their only required member.
 */
interface ObservableProvider {
    fun observeItems(): o_2<TrackerDriverStatus>
}
