package activeorder.di

/**
 * The third contract BaseAppComponent joins; nothing reads a member of it.
 */
interface Continuation2
