package storage

/**
 * Holds the one collaborator it is built with; each user casts source back to the type it gave
 * (DashboardMenuFragment: the Trigger that reports the assigned-orders menu press).
 */
class SettingsStorage(@JvmField val source: Any)
