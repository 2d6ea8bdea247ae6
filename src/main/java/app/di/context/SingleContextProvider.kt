package app.di.context

import android.content.Context

class SingleContextProvider(private val context: Context) : (bq.a_2, yp.a_2) -> Context {
    /**
     * Both arguments are ignored, and every call returns the same Context instance.
     */
    override fun invoke(scope: bq.a_2, it: yp.a_2): Context {
        return context
    }
}
