package navigation

/**
 * The route to the sheet that edits the address's locality line. InputAddressFragment opens the
 * sheet itself (openEditAddressSheet) and only requires the router to be injected.
 */
class EditAddressRouter
