/*
 * Single-method interface whose implementations report authorization as a Boolean.
 */
package app.issues

interface AuthChecker {
    fun isAuthorized(): Boolean
}
