package data

/** A merged Dagger module of the application graph; [a] says which of its modules this instance is. */
class DataModule(@JvmField val a: Int)
