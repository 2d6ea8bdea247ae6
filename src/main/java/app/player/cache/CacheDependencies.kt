/*
 * Lists what a component needs from its host, each through a parameterless getter: an ExoPlayer
 * Cache, an analytics Tracker, a TaskScheduler, and use cases for stories deeplinks, soft
 * updating, marking stories shown, loading stories and preloading neighboring images.
 */
package app.player.cache

import analytics4.Tracker
import com.google.android.exoplayer2.upstream.cache.Cache
import app.di26.ComponentDependencies
import stories.usecase.LoadStoryUseCase
import stories.usecase.MarkStoryAsShownUseCase
import app.stories.ObserveStoriesDeeplinkUseCase
import stories.usecase.PreloadNeighboringImagesUseCase
import stories.StoriesSoftUpdatingUseCase
import app.ride.timer.TaskScheduler

interface CacheDependencies : ComponentDependencies {

    fun getHttpSource(): ObserveStoriesDeeplinkUseCase

    fun getPreloadManager(): StoriesSoftUpdatingUseCase

    fun getAnalytics(): Tracker

    fun getEventLogger(): MarkStoryAsShownUseCase

    fun getCache(): Cache

    fun getCacheKeyFactory(): LoadStoryUseCase

    fun getNetworkConfig(): TaskScheduler

    fun getStorageSettings(): PreloadNeighboringImagesUseCase
}
