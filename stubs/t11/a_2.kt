// Stand-in: timber.log.Timber under its shortened name (t11.a_2, its Forest a, its Tree a_3).
// Every member hands on to Timber: a v, d d, i i, o w, q e, t wtf (message and arguments);
// e u e, j w, r wtf (throwable); b c f e, s w (throwable, message and arguments); v plant.
package t11

import timber.log.Timber

class a_2 {
    open class a_3 {
        fun a(message: String?, vararg args: Any?) = Timber.v(message, *args)
        fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
        fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)
        fun o(message: String?, vararg args: Any?) = Timber.w(message, *args)
        fun q(message: String?, vararg args: Any?) = Timber.e(message, *args)
        fun t(message: String?, vararg args: Any?) = Timber.wtf(message, *args)
        fun e(t: Throwable?) = Timber.e(t)
        fun u(t: Throwable?) = Timber.e(t)
        fun j(t: Throwable?) = Timber.w(t)
        fun r(t: Throwable?) = Timber.wtf(t)
        fun f(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
        fun b(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
        fun c(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
        fun s(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
        fun v(tree: Timber.Tree) = Timber.plant(tree)
    }

    companion object a : a_3()
}
