/*
 * One-method callback that receives a PermissionStep; both ChangeRequestFactory methods accept it.
 */
package driver.contracts

import app.permission2.PermissionStep

interface ResultCallback {

    fun onResult(result: PermissionStep)
}
