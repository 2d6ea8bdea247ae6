package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import android.content.Context
import app.store.ToggleStore
import io.reactivex.Single

/**
 * Репозиторий права отображения поверх других приложений
 */
class OverlayPermissionRepository(private val context: Context) : ToggleStore {

    override fun observeToggle(): Single<Boolean> {
        return Single.fromCallable(context::canDrawOverlay)
    }
}
