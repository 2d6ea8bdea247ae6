package notifications

/** What DocumentsDependencies hands out as its notification provider; nothing reads a member of it yet. */
interface NotificationProvider
