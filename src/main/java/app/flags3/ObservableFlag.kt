package app.flags3

import app.background.DispatchCallable
import app.flags2.BooleanFlagProvider
import app.settings.AppSettings
import lj.w_2

internal class ObservableFlag(val source: AppSettings) :
    BooleanFlagProvider {

    override fun get(): w_2<Boolean> {
        // The flag is read on subscription: DispatchCallable (kind 7) asks source.observe().
        @Suppress("UNCHECKED_CAST")
        return w_2.of(io.reactivex.Single.defer(DispatchCallable(this) as java.util.concurrent.Callable<io.reactivex.SingleSource<Boolean>>))
    }

}
