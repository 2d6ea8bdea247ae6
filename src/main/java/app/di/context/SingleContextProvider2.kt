package app.di.context

import android.content.Context

class SingleContextProvider2(private val applicationContext: Context) : (bq.a_2, yp.a_2) -> Context {
    /**
     * Both arguments are ignored, and the constructor's context is always returned.
     */
    override fun invoke(scope: bq.a_2, it: yp.a_2): Context {
        return applicationContext
    }
}
