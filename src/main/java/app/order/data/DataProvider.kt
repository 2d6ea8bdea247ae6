/*
 * Contract for a component that supplies an a_2 result on demand, taking no input.
 */
package app.order.data

import lj.a_2

interface DataProvider {
    fun provideResult(): a_2
}
