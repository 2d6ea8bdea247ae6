package sheets

/**
 * Holds the screen-side handler that a permission request's dialogs run through: the core
 * component hands in the permission flow handler, and the requester's steps read it as current.
 */
class BottomSheetManager(val current: Any)
