/*
 * Contract for storing a NavigatorChoice with save and reading choices back through observe.
 */
package navigator

import lj.o_2

interface NavigatorStore {

    fun save(choice: NavigatorChoice)

    fun observe(): o_2<NavigatorChoice>
}
