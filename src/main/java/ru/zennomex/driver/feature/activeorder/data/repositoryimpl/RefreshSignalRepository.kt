/*
 * Both methods act on the same subject: clear passes Unit to it through f, and observe wraps it
 * with xj.f0_2.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import event.source.EventChannel

class RefreshSignalRepository : EventChannel {
    val subject = jk.c_2<Unit>()

    override fun clear() {
        subject.f(Unit)
    }

    override fun observe(): lj.o_2<Unit> {
        return xj.f0_2(subject)
    }
}
