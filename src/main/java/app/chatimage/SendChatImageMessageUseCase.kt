package app.chatimage

import ridedata.SettingsStore

/**
 * Sends image messages into an order's chat through [repository], the chat RiderChatViewModel was
 * initialized with.
 */
class SendChatImageMessageUseCase(val repository: SettingsStore)
