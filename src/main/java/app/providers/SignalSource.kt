/*
 * Exposes one private subject through observeCompletion and passes Unit to it each time execute
 * runs.
 */
package app.providers

import app.trigger.Trigger
import jk.c_2
import lj.o_2
import xj.f0_2

class SignalSource : Trigger {

    private val subject = c_2<Unit>()

    override fun observeCompletion(): o_2<Unit> = f0_2(subject)

    override fun execute() {
        subject.f(Unit)
    }
}
