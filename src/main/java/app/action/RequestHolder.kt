/*
 * Pairs a permission request with a no-argument completion callback.
 */
package app.action

import app.permission2.PermissionRequest

class RequestHolder(val request: PermissionRequest, val completion: () -> Unit)
