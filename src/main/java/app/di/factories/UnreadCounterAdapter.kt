package app.di.factories

import riderchat.RideCache

/**
 * What app.di16.DependencyProvider kind 26 builds over the chats' unread counts (RideCache); nothing in the tree
 * reads a member of it, nor builds that kind.
 */
class UnreadCounterAdapter(@JvmField val unreadCounters: RideCache)
