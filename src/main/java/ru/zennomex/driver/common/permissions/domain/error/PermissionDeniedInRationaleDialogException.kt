/*
 * Denied subtype built from a permission alone, with no cause.
 */
package ru.zennomex.driver.common.permissions.domain.error

class PermissionDeniedInRationaleDialogException(permission: String) : PermissionDeniedException(permission)
