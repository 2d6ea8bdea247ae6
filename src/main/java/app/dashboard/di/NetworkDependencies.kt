/*
 * Exposes an Android Context and an OkHttp client as dependencies.
 */
package app.dashboard.di

import android.content.Context
import okhttp3.OkHttpClient as c0_2

interface NetworkDependencies {
    val context: Context

    val okHttpClient: c0_2
}
