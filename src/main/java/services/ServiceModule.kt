package services

/** A merged Dagger module of the application graph; [a] says which of its modules this instance is. */
class ServiceModule(@JvmField val a: Int)
