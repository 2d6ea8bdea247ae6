/*
 * Pairs a store operation for strings with an observe method returning o_2.
 */
package api.contract

import lj.o_2

interface ObservableStringStore {

    fun store(value: String)

    fun observe(): o_2<String>
}
