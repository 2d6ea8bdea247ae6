/*
 * Tells Dagger which implementation to supply for the ZenneRex source, user id, URL and web-view
 * cookie interfaces.
 */
package ru.zennomex.driver.screen.web.di

import dagger.Binds
import dagger.Module
import app.zennerex.ZenneRexSource
import app.zennerex.ZenneRexSourceImpl
import ru.zennomex.driver.screen.web.DriverCabinetUrlRepositoryImpl
import ru.zennomex.driver.screen.web.SetWebViewCookiesUseCaseImpl
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase
import app.urls.UrlProvider
import app.urls.UrlResolver
import app.userid.DriverUserIdProvider
import app.userid.UserIdProvider

@Module
abstract class UrlsModule {

    /**
     * All bindings are in this nested module, and the outer class declares none of its own.
     */
    @Module
    interface Bindings {

        @Binds
        fun bindZenneRexUseCase(
                zenneRexUseCase: ZenneRexSourceImpl
        ): ZenneRexSource

        /**
         * DriverUserIdProvider backs both UserIdProvider here and UrlProvider below, so a change
         * to it affects both.
         */
        @Binds
        fun bindUrlsRepository(impl: DriverUserIdProvider): UserIdProvider

        @Binds
        fun bindZenneRexRepository(impl: DriverUserIdProvider): UrlProvider

        @Binds
        fun bindDriverCabinetUrlRepository(impl: DriverCabinetUrlRepositoryImpl): UrlResolver

        @Binds
        fun bindWebViewCookiesUseCase(impl: SetWebViewCookiesUseCaseImpl): SetWebViewCookiesUseCase
    }

}
