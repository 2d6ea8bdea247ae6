/*
 * Open subclass built from a permission alone, with no cause.
 */
package ru.zennomex.driver.common.permissions.domain.error

open class PermissionForbiddenException(permission: String) : PermissionException(permission)
