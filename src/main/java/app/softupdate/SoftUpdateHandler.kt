/*
 * Publishes update signals through a Boolean subject. It emits true when the repository says an
 * update is required, or when an update event with id 527 arrives. That event also marks the
 * repository as updated.
 */
package app.softupdate

import app.errorlog.TaskRunnable
import softupdating.SoftUpdatingRepository
import stories.StoriesSoftUpdatingUseCase

public class SoftUpdateHandler(
    public val softUpdatingRepository: SoftUpdatingRepository
) : StoriesSoftUpdatingUseCase {
    public var updateSubject: jk.a_2<Boolean> = jk.a_2()
    override fun updateCompletable(): lj.a_2 {
        return tj.e_2(TaskRunnable(this))
    }

    override fun onUpdateEvent(id: Long) {
        // Any other id leaves both the subject and the repository untouched.
        if (id == 527L) {
            updateSubject.f(true)
            softUpdatingRepository.markUpdated()
        }
    }

    override fun updateStream(): lj.o_2<Boolean> {
        return xj.f0_2(updateSubject)
    }

    override fun checkUpdate() {
        if (softUpdatingRepository.isUpdateRequired()) {
            updateSubject.f(true)
        }
    }
}
