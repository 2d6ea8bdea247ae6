package registration.chat

/**
 * The registration chat as the welcome screen opens it with the new bottom sheets on: the chat itself,
 * TorsaNoFragment2, added to the auth screen's container as a sheet with the arguments the welcome screen gives it.
 */
class TorsaNoSheetFragment : TorsaNoFragment2()
