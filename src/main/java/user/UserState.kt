package user

/** A state that carries the user (IndexedMapper's userMapper reads it). */
class UserState(@JvmField val user: Any?)
