/*
 * Reports whether the app may draw over other apps. Settings.canDrawOverlays is read each time the
 * returned Single is subscribed, not once at creation.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import android.content.Context
import android.provider.Settings
import app.store.ToggleStore
import io.reactivex.Single
import lj.w_2

/**
 * Репозиторий права отображения поверх других приложений
 */
class OverlayPermissionRepository(private val context: Context) : ToggleStore {

    override fun observeToggle(): w_2<Boolean> {
        return w_2.of(Single.fromCallable { Settings.canDrawOverlays(context) })
    }
}
