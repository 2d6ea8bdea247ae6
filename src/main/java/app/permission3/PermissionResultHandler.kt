/*
 * Callback contract for permission outcomes; dispatch() casts the receiver to TypedHolder, so
 * implementers that aren't one get a ClassCastException before dispatchResult runs.
 */
package app.permission3

import app.permission2.PermissionRequest
import app.rx.retrofit.TypedHolder

interface PermissionResultHandler {

    fun dispatchResult(permissionId: PermissionRequest, isPermissionGranted: Boolean, error: Exception? = null)

    fun onFlowFinalResult(rationale: PermissionRequest, allGranted: Boolean)

    fun dispatch(request: PermissionRequest, success: Boolean, error: Exception? = null) {
        this as TypedHolder
        dispatchResult(request, success, error)
    }
}
