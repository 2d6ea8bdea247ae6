package app.chatmessages

import ridedata.SettingsStore

/**
 * Loads an order's rider chat: RiderChatViewModel calls [repository]'s getChatMessages, the chat
 * it was initialized with.
 */
class GetRiderChatMessagesUseCase(val repository: SettingsStore)
