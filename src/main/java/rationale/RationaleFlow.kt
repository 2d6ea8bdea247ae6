/*
 * Holds a replaceable permission request with resultSubject, flowSubscriptions and an optional
 * dialogFactory; the first two default to new instances.
 */
package rationale

import driver.contracts.ResultCallback
import app.permission2.PermissionRequest
import jk.b_2 as ResultSubject

class RationaleFlow(
    var source: PermissionRequest,
    @JvmField val resultSubject: ResultSubject = ResultSubject(),
    @JvmField val flowSubscriptions: nj.a_2 = nj.a_2(),
    val dialogFactory: ResultCallback?
)
