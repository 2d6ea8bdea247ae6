/*
 * Keeps a Boolean flag, seeded with false, that setFlag updates and observeFlag exposes as an
 * Observable.
 */
package app.factory5

import app.data.FlagStore
import jk.a_2
import lj.o_2 as Observable
import xj.f0_2

class FlagHolder : FlagStore {

    private val flag = a_2<Boolean>().also { it.f(false) }

    override fun setFlag(status: Boolean) = flag.f(status)
    override fun observeFlag(): Observable<Boolean> = f0_2(flag.u())
}
