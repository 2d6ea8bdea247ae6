package core

/** A merged Dagger module of the application graph; [a] says which of its modules this instance is. */
class CoreModule(@JvmField val a: Int)
