package slider.api

import io.reactivex.Completable
import x40.SettingsData

/** Sends the driver's settings for the given id; completes once the server has them. */
interface SettingsUploader {
    fun upload(id: String, data: SettingsData): Completable
}
