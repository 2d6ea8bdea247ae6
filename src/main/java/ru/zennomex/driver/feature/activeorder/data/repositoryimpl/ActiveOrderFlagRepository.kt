/*
 * Holds one Boolean flag, false at start. setFlag replaces it and observeFlag exposes it through
 * xj.f0_2.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.store.FlagStore

internal class ActiveOrderFlagRepository : FlagStore {
    private val flagSubject = jk.a_2.y0(false)

    override fun observeFlag(): lj.o_2<Boolean> = xj.f0_2(flagSubject)

    override fun setFlag(isEnabled: Boolean) {
        flagSubject.f(isEnabled)
    }
}
