/*
 * Keeps one subject for dialog data. onNewEvent pushes each item into it, and observe returns f0_2
 * wrapped around that same subject, so every observer shares a single source of events.
 */
package ru.zennomex.driver.feature.blocking.presentation.selfemployed

import lj.o_2
import jk.c_2 as ResultSubject
import app.selfemployed.dialog.BlockingDialogEvents
import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import xj.f0_2

class SelfEmployedBlockingInteractorImpl : BlockingDialogEvents {

    private val selfEmployedBlockingSubject = ResultSubject<SelfEmployedBlockingDialogData>()

    override fun observe(): o_2<SelfEmployedBlockingDialogData> =
        f0_2(selfEmployedBlockingSubject)

    override fun onNewEvent(data: SelfEmployedBlockingDialogData) {
        selfEmployedBlockingSubject.onNext(data)
    }
}
