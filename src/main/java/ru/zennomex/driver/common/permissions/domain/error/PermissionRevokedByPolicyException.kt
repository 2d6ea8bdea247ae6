/*
 * Forbidden subtype built from a permission alone, with no cause.
 */
package ru.zennomex.driver.common.permissions.domain.error

class PermissionRevokedByPolicyException(permission: String) : PermissionForbiddenException(permission)
