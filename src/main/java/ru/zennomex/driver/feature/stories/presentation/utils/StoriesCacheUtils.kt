/*
 * Keeps one shared ExoPlayer Cache and releases it when an observed lifecycle reaches ON_DESTROY;
 * a null cache is skipped.
 */
package ru.zennomex.driver.feature.stories.presentation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.upstream.cache.Cache

object StoriesCacheUtils : LifecycleObserver {

    var cache: Cache? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releaseCache() {
        cache?.release()
    }
}
