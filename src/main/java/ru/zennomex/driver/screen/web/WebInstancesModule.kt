/*
 * Supplies the platform's shared cookie manager and web storage instances to the Dagger graph.
 */
package ru.zennomex.driver.screen.web

import android.webkit.CookieManager
import android.webkit.WebStorage
import dagger.Module
import dagger.Provides

@Module
class WebInstancesModule {

    @Provides
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    @Provides
    fun provideWebStorage(): WebStorage = WebStorage.getInstance()
}
