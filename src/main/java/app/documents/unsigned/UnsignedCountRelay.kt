/*
 * Relays a progress count through countSubject, which is created with an initial 0. setProgress
 * hands each value to it, and progress() returns it wrapped in f0_2.
 */
package app.documents.unsigned

import documents.loader.ProgressSource
import jk.a_2
import lj.o_2
import xj.f0_2

class UnsignedCountRelay : ProgressSource {
    private val countSubject: a_2<Int> = a_2.y0<Int>(0)

    override fun progress(): o_2<Int> = f0_2(countSubject)

    override fun setProgress(progress: Int) = countSubject.f(progress)
}
