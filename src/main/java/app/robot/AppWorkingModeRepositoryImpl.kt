/*
 * Keeps two boolean streams, enabled and visible, each written by its own setter and read through
 * its observe method.
 */
package app.robot

import app.toggles.FlagControl
import lj.o_2
import java.util.concurrent.atomic.AtomicReference

class AppWorkingModeRepositoryImpl : FlagControl {

    private val workingMode = AtomicReference(jk.c_2.d)
    private val workingModeSubject = jk.a_2<Boolean>()
    private val foregroundSubject = jk.a_2<Boolean>()

    /**
     * Enabled is exposed through u() on its subject, while visible returns the subject itself.
     */
    override fun observeEnabled(): o_2<Boolean> = workingModeSubject.u()

    override fun observeVisible(): o_2<Boolean> = foregroundSubject

    override fun setEnabled(enabled: Boolean) {
        workingModeSubject.f(enabled)
    }

    override fun setVisible(visible: Boolean) {
        foregroundSubject.f(visible)
    }
}
