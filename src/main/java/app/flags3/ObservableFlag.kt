package app.flags3

import app.background.DispatchCallable
import app.flags2.BooleanFlagProvider
import app.settings.AppSettings
import lj.w_2

internal class ObservableFlag(val source: AppSettings) :
    BooleanFlagProvider {

    override fun observe(): w_2<Boolean> {
        // The lambda defers reading source.getFlag() until DispatchCallable invokes it.
        return DispatchCallable({ source.getFlag() }, 1)
    }

}
