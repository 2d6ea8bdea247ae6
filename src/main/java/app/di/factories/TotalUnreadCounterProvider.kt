package app.di.factories

import riderchat.RideCache

/**
 * What app.di16.DependencyProvider kind 25 builds over the chats' unread counts (RideCache); nothing in the tree
 * reads a member of it, nor builds that kind.
 */
class TotalUnreadCounterProvider(@JvmField val unreadCounters: RideCache)
