package requisites

import lj.o_2

interface RequisitesStorage {

    fun observe(): o_2<RequisitesModel>

    /**
     * Takes both fields at once, so one cannot be stored without the other.
     */
    fun save(requisitesModel: RequisitesModel)

    /** Drops the stored requisites once the server has them (app.DispatchRunnable's default kind). */
    fun clear()
}
