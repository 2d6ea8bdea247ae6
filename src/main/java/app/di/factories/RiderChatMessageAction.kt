package app.di.factories

import ridedata.SettingsStore

/**
 * What app.di16.DependencyProvider kind 24 builds over the rider chat's repository (the order chat that messages are
 * put into); nothing in the tree reads a member of it, nor builds that kind.
 */
class RiderChatMessageAction(@JvmField val riderChatRepository: SettingsStore)
