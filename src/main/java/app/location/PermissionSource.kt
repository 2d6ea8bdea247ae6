/*
 * Declares one method that returns an o_2 of Boolean values.
 */
package app.location

import lj.o_2

interface PermissionSource {
    fun observePermission(): o_2<Boolean>
}
