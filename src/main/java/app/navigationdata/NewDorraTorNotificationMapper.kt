package app.navigationdata

/**
 * What DorraTorActionHandler is handed as its hot order notification mapper; the handler builds the notification
 * itself, so no member of it is called in the tree.
 */
interface NewDorraTorNotificationMapper
