/*
 * Lists the four statuses a user can have, in declaration order.
 */
package app.user

enum class UserStatus {
    EMPTY, ANKETA, DRIVER, BLOCKED;
}
