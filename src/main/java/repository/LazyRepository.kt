package repository

import javax.inject.Provider

/** An API resolved anew on each request (TaskCallable kind 2). */
class LazyRepository(@JvmField val lazyApi: Provider<Api>) {
    fun interface Api {
        fun request(): Any?
    }
}
