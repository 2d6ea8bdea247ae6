/*
 * Stateless singleton that hands its Long argument, unchanged, to lj.o_2.Q.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

object LongToObservableLambda : (Long) -> lj.o_2<Long> {

    override fun invoke(units: Long): lj.o_2<Long> {
        return lj.o_2.Q(units)
    }
}
