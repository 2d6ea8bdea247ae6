package app.permission.flow

/**
 * What shows and closes the permission flow's screens (PermissionFlowHandler); nothing calls a member
 * of it by this type yet.
 */
interface Continuation2
