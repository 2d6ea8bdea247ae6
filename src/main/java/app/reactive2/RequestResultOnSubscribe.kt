package app.reactive2

import app.permission2.PermissionRequest
import app.permission3.PermissionRequester
import driver.contracts.ResultCallback

/**
 * The source of PermissionRequester.requestForResult: runs the request, handing its steps to the
 * callback, and once the flow ends emits whether every permission the request checks is granted.
 * An error in the flow fails the Single.
 */
class RequestResultOnSubscribe(
    private val requester: PermissionRequester,
    private val permissionRequest: PermissionRequest,
    private val callback: ResultCallback
) : lj.z_2<Boolean> {

    override fun d(emitter: lj.x_2<Boolean>) {
        requester.request(permissionRequest, callback).subscribe(
            { if (!emitter.e()) emitter.onSuccess(requester.isAllGranted(permissionRequest)) },
            { error -> emitter.a(error) }
        )
    }
}
