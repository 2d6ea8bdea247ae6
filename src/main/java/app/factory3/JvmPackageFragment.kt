package app.factory3

import jm.c_2
import ll.u_2
import ol.c0_2

/**
 * Adds nothing to its base except one fixed override of o().
 */
class JvmPackageFragment(
        module: u_2,
        fqName: c_2
) : c0_2(module, fqName) {

    override fun o(): tm.i_2 = tm.i_2.b_2.b
}
