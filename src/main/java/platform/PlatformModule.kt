package platform

/** A merged Dagger module of the application graph; [a] says which of its modules this instance is. */
class PlatformModule(@JvmField val a: Int)
